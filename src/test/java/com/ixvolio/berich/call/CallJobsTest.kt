/*
 * Drives the app's call screens end to end under Robolectric. Each test signs in A through
 * AppDriver with bella seeded, moves the UI by view ids and visible texts, and plays her side
 * through state.calls (place, invite, match, far). Checks read three places: the screen dump, the
 * backend request log through logged, and the current call and call records. tearDown stops the
 * driver before Koin.
 */
package com.ixvolio.berich.call

import android.view.View
import androidx.core.view.allViews
import backend.BackendState
import com.ixvolio.berich.R
import com.ixvolio.berich.shell.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The call jobs 20, 21, 23, 29, 46, 47 and 51 (notes/jobs-backend.md §3), each from the start. A (a man) is signed in
 * on the device; Bella (a woman, her prices set) is the far side of each call, which the test plays through the
 * backend stand-in (state.calls), as the start program does.
 */
@RunWith(RobolectricTestRunner::class)
class CallJobsTest {
    private val driver = AppDriver()
    private val state get() = driver.backend.state
    private val calls get() = state.calls
    /**
     * Set inside start; reading it before start throws UninitializedPropertyAccessException.
     */
    private lateinit var me: BackendState.User
    private lateinit var bella: BackendState.User

    @After
    fun tearDown() {
        driver.stop()
        stopKoin()
    }

    private fun screen() = driver.screen()

    /** A signed in, with Bella in the lists; the person allows what the calls ask (microphone, camera, media). */
    private fun start(more: BackendState.() -> Unit = {}) {
        val app = RuntimeEnvironment.getApplication()
        // Grants every permission the manifest requests, so the call screens never stop at a
        // system permission prompt. The !! fails the test if the package requests none.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        me = driver.startLoggedIn {
            bella = newUser("13800000002").apply {
                // Sex "2" makes her the woman of each pairing. The price fields feed the call
                // dialogs: job29 expects the video price text to begin "（10" for VideoPrice 1000.
                fields += mapOf("Sex" to "2", "Name" to "Bella", "AudioPrice" to 500, "VideoPrice" to 1000, "HumanStatus" to 1)
            }
            // Seeds 500 favors between A and bella before the app first loads the chat.
            messages.setFavors(userByPhone("13800000001")!!.uid, bella.uid, 500)
            // The one-key accost cools down for the test's length: its dialog, which opens on a timer, stays shut.
            accostAgainAt[userByPhone("13800000001")!!.uid] = System.currentTimeMillis() / 1000 + 3600
            // Runs the test's own seeding last, so it can add to or override the defaults above,
            // as job21's match config and job51's record do.
            more()
        }
        // Closes at most two popups that carry img_close. It checks the screen dump before each
        // tap, so a popup that never opened is not a failure.
        repeat(2) { if (screen().contains("#img_close")) driver.tap("img_close") }
    }

    @Test
    fun job46_voiceCallFromChat_aLowBalanceOpensRecharge_thenBellaAnswersAndAHangsUp() {
        start()
        driver.tap("iv_conversation").waitFor("ConversationActivity")
        driver.tap("iv_voice_call").tap("ll_call_go_on")
        // With no coins the call does not start: the request is still logged, and the recharge
        // sheet shows a balance of "0".
        assertTrue(screen(), driver.backend.log.any { it.startsWith("CallMessageAudioVideo ") } && screen().contains("#tv_gold_num \"0\""))

        driver.back()
        // Credits 10000 coins, so the second attempt passes the balance check and reaches the
        // ringing screen.
        state.wallet.credit(me, 10000, "充值")
        driver.tap("iv_voice_call").tap("ll_call_go_on").waitFor("SingleCallActivity")
        val ringing = calls.current(bella.uid)!!
        // An activeAt of 0 marks a call that rings but has not been answered yet.
        assertEquals(listOf(me.uid, bella.uid, "AUDIO", 0L), listOf(ringing.caller, ringing.callee, ringing.media, ringing.activeAt))

        // far(me.uid, …) acts as the callee toward A. settle lets the app take in the answer
        // before the timer text is read.
        calls.far(me.uid, "answer")
        driver.settle()
        assertTrue(screen(), screen().contains("#tv_setupTime \"00:0"))
        // Lets more than a second of wall time pass between the answer and the hang-up; the record
        // checked next must come out connected.
        Thread.sleep(1100)
        driver.tap("rc_voip_call_hang_up").waitFor("ConversationActivity")
        // After the hang-up there is no current call and exactly one record: made by A, connected,
        // of type audio.
        assertTrue(calls.current(bella.uid) == null && calls.records.single().let { it.caller == me.uid && it.connected && it.callType == "audio" })
    }

    /** Lets the app run until [done] holds (the far side and the timers take their time). */
    private fun until(what: String, done: () -> Boolean) {
        // Polls for at most ten seconds of wall time, settling the app in short slices (quiet 200
        // ms, at most 500 ms each) between checks.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) driver.settle(quietMs = 200, maxMs = 500)
        // On timeout the message carries the screen, the first 120 characters of each logged
        // request and every message in bella's box, to show where the flow stopped.
        assertTrue(what + "\n" + screen() + driver.backend.log.map { it.take(120) } + state.messages.box(bella.uid).map { it.objectName + it.content + it.senderUserId }, done())
    }

    /**
     * A log line matches when it begins with the name and a space and contains every argument. For
     * example, logged("CallMessageAudioVideo", "media_type=1") needs both parts.
     */
    private fun logged(name: String, vararg args: String) = driver.backend.log.any { line -> line.startsWith("$name ") && args.all { line.contains(it) } }

    @Test
    fun job47_anIncomingVoiceCall_isAnswered_itsControlsAct_andBellaHangsUp() {
        start()
        state.wallet.credit(me, 10000, "充值")
        calls.place(bella.uid, me.uid, "voice")
        driver.waitFor("SingleCallActivity")
        assertTrue(screen(), screen().contains("#rc_voip_user_name \"Bella\"") && screen().contains("#rc_voip_call_hang_up \"挂断\""))

        driver.tap("rc_voip_call_answer_btn")
        // Answering the incoming voice call is logged with media_type=1 and is_caller=2, and the
        // call's activeAt is set above zero.
        assertTrue(logged("CallMessageAudioVideo", "media_type=1", "is_caller=2") && calls.current(bella.uid)!!.activeAt > 0)
        driver.tap("rc_voip_call_mute_btn").tap("rc_voip_handfree_btn")
        assertTrue(driver.find("rc_voip_call_mute_btn").isSelected && driver.find("rc_voip_handfree_btn").isSelected)

        calls.far(me.uid, "hangup")
        driver.settle().waitFor("MainActivity")
        // Reads the private chat with bella from the local Rong IM store. single() fails unless
        // exactly one call-termination message is there.
        val summary = io.rong.imlib.RongIMClient.getInstance().getMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, bella.uid)
            .map { it.content }.filterIsInstance<io.rong.calllib.message.CallSTerminateMessage>().single()
        assertTrue(summary.getSummary(), summary.getSummary().startsWith("[语音通话] 通话时长"))
    }

    @Test
    fun job20_aWomansVideoInvitation_isAcceptedFromTheMainScreen_andTheInvitedCallConnects() {
        start()
        state.wallet.credit(me, 10000, "充值")
        // Sends bella's video invitation; the main screen shows it as a card with her nickname.
        calls.invite(bella, me)
        driver.settle()
        assertTrue(screen(), screen().contains("#tv_nick \"Bella"))

        driver.tap("ll_accept").waitFor("SingleCallActivity")
        // Accepting answers the invitation (res=1) and starts a call from the home page with A as
        // the caller.
        assertTrue(logged("BackCallVideoResNotice", "res=1") && logged("CallMessageAudioVideo", "from=home_page", "is_caller=1"))
        val call = calls.current(bella.uid)!!
        assertEquals(listOf(me.uid, "VIDEO", "isInviteCall"), listOf(call.caller, call.media, call.extra))
        calls.far(me.uid, "answer")
        // Her first frame fills the screen; the camera turns.
        driver.settle().tap("img_camera")
        // Once answered, the large preview holds an RCRTCVideoView as its first child.
        assertTrue(screen(), (driver.find("rc_voip_call_large_preview") as android.view.ViewGroup).getChildAt(0) is cn.rongcloud.rtc.api.stream.RCRTCVideoView)
    }

    @Test
    fun job21_speedMatch_pairsAWithBellaWaiting_andHerCallConnectsWhenTheCountdownEnds() {
        // Sets man_wait to 1 in the match configuration before the app starts.
        start { calls.matchConfig["man_wait"] = 1 }
        state.wallet.credit(me, 10000, "充值")
        calls.played += bella.uid
        // Adds bella to calls.played and queues her with calls.match(type 1), before A asks for a
        // match.
        calls.match(bella.uid, 1)

        driver.tap("iv_voice").waitFor("MatchWaitActivity").tap("tv_sure")
        driver.waitFor("SingleCallActivity")
        // The pairing is pushed to bella as a MatchSuccess operation that carries A's uid.
        assertTrue(state.messages.box(bella.uid).any { it.push?.get("operation") == "MatchSuccess" && it.push?.get("uid") == me.uid })
        // The call connects only after the match countdown ends, so the test polls with until
        // instead of settling once.
        until("the matched call connects") { calls.current(bella.uid)?.activeAt ?: 0L > 0L }
        assertTrue(logged("StartSpeedMatching", "match_type=1") && logged("CallMessageAudioVideo", "media_type=3", "is_caller=2"))
    }

    @Test
    fun speedMatch_aMatchedWomansAppCallsTheManSheWasPairedWith() {
        lateinit var bob: BackendState.User
        start {
            // Turns the signed-in user into a verified woman, so the match flow takes her side.
            userByPhone("13800000001")!!.fields += mapOf("Sex" to "2", "IDStatus" to 1, "HumanStatus" to 1)
            bob = newUser("13800000003").apply { fields += mapOf("Sex" to "1", "Name" to "Bob") }
            // Her chats: more than 120 texts sent open speed matching to a woman.
            repeat(121) { messages.text(userByPhone("13800000001")!!.uid, bob.uid, "hi") }
        }
        calls.match(bob.uid, 1)

        driver.tap("iv_voice").waitFor("MatchPlayIntroduceActivity").tap("tv_confirm").waitFor("MatchWaitActivity")
        assertTrue(screen(), screen().contains("#tv_nick \"Bob\""))
        driver.tap("tv_start_call").waitFor("SingleCallActivity")
        val call = calls.current(bob.uid)!!
        // The call's extra carries matchType 3 and bob's uid as JSON.
        assertEquals(listOf(me.uid, "AUDIO", "{\"matchType\":3,\"uid\":\"${bob.uid}\"}"), listOf(call.caller, call.media, call.extra))
        assertTrue(logged("CallMessageAudioVideo", "media_type=3", "is_caller=1"))
    }

    @Test
    fun job23_theVideoListsCallButtonCallsHer_andHerVideosDetailCallsHer_BellaRefuses() {
        // A setCalls entry with bella's video puts her in the video list with a call button.
        start { prefs.setCalls += backend.PrefsState.SetCall(prefs.newId(), bella.uid, "video", "http://127.0.0.1/v.mp4", 1) }
        state.wallet.credit(me, 10000, "充值")
        driver.tap("视频").tap("iv_call").waitFor("SingleCallActivity")
        assertEquals("VIDEO", calls.current(bella.uid)!!.media)
        driver.tap("rc_voip_call_hang_up").waitFor("MainActivity")

        // Her head in the video list (the one beside its call button) opens her approved video.
        driver.current.window.decorView.allViews.first { it.id == R.id.iv_head && it.isShown && (it.parent as View).findViewById<View>(R.id.iv_call) != null }.performClick()
        driver.settle().waitFor("VideoRecommendDetailActivity")
        driver.tap("ll_video_now").waitFor("SingleCallActivity")
        calls.far(me.uid, "refuse")
        driver.settle().waitFor("VideoRecommendDetailActivity")
        // The refused video call is reported with status=3; job51 expects a busy callee as
        // status=4.
        assertTrue(logged("CallVideoToUserNotice") && logged("ReportUserCallRecord", "status=3", "call_type=video"))
    }

    @Test
    fun job29_theProfilesVideoButtonShowsHerPrice_andItsConfirmCallsHer() {
        start()
        state.wallet.credit(me, 10000, "充值")
        driver.tap("iv_head").waitFor("PersonCenterActivity").tap("iv_video")
        assertTrue(screen(), screen().contains("视频嗨聊") && screen().contains("#tv_msg_price \"（10"))
        driver.tap("ll_call_go_on").waitFor("SingleCallActivity")
        assertEquals("VIDEO", calls.current(bella.uid)!!.media)

        // A hangs up while it rings.
        driver.tap("rc_voip_call_hang_up").waitFor("PersonCenterActivity")
        // Hanging up while it rings leaves one record, not connected, with status 1.
        assertTrue(calls.current(bella.uid) == null && calls.records.single().let { !it.connected && it.status == 1 })
    }

    @Test
    fun job51_callRecords_listTheCalls_callBack_andDelete() {
        val now = System.currentTimeMillis() / 1000
        // Seeds record r1, an audio call from A to bella that started 600 s ago and ended 540 s
        // ago, so 60 seconds long.
        start { calls.records += backend.CallState.Record("r1", userByPhone("13800000001")!!.uid, bella.uid, "audio", 1, now - 600, now - 540, 60) }
        state.wallet.credit(me, 10000, "充值")
        driver.tap("tv_tab_news").tap("tv_tab_call_record")
        assertTrue(screen(), screen().contains("#tv_nick \"Bella\"") && screen().contains("去电"))

        driver.tap("iv_call_type").tap("ll_call_go_on").waitFor("SingleCallActivity")
        calls.far(me.uid, "busy")
        driver.settle().waitFor("MainActivity")
        assertTrue(logged("ReportUserCallRecord", "status=4", "call_type=audio"))

        driver.tap("删除").tap("确定")
        // Deleting hides the record for A only: r1 stays in calls.records, with A's uid in
        // deletedBy.
        assertTrue(logged("DeleteUserCallRecord", "id=r1") && me.uid in calls.records.first { it.id == "r1" }.deletedBy)
    }
}
