/*
 * Drives the whole app under Robolectric through AppDriver to cover the chat jobs. These are text,
 * emoji and photo messages, the message tab and its strangers' row, quick words and common
 * phrases, chat settings, remarks, moments invitations and notices. Most tests start with
 * chatWithBella, which signs A in with Bella seeded and ends in her ConversationActivity.
 * Assertions read both the app side (the screen dump and RongIMClient) and the backend side (its
 * state, the IM mailboxes and the request log). A test that needs Bella's view calls logOutAndIn,
 * so one device plays both accounts in turn.
 */
package com.ixvolio.berich.message

import android.Manifest
import backend.BackendState
import com.ixvolio.berich.shell.AppDriver
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The messaging jobs 31, 40-44, 48, 53 and 54 (notes/jobs-backend.md §3), each from the start. The other side of a
 * chat is another account of this device: the test plays it through the backend stand-in's IM mailboxes
 * (state.messages), or logs out and in with it.
 */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    /**
     * One driver per test, since JUnit builds a fresh instance for each test method.
     */
    private val driver = AppDriver()
    /**
     * Getters, not stored values, so each read goes to the driver's backend at that moment.
     */
    private val state get() = driver.backend.state
    private val messages get() = state.messages
    /**
     * Set by chatWithBella or by the test itself. Reading one before that fails with an
     * uninitialised-property error.
     */
    private lateinit var me: BackendState.User
    private lateinit var bella: BackendState.User

    @After
    fun tearDown() {
        driver.stop()
        stopKoin()
    }

    /**
     * The driver's text dump of the current screen. Tests search it for quoted texts, #id markers
     * and "(toast)" entries.
     */
    private fun screen() = driver.screen()

    /** Signs in (A, a man unless [more] says otherwise) with Bella in the recommend list; saying hi to her opens the chat. */
    private fun chatWithBella(more: BackendState.() -> Unit = {}) {
        // startLoggedIn returns the signed-in user. Its block seeds the backend state, and bella
        // is captured inside it.
        me = driver.startLoggedIn {
            bella = newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" }
            // The one-key accost cools down for the test's length: its dialog, which opens on a timer, stays shut.
            accostAgainAt[userByPhone("13800000001")!!.uid] = System.currentTimeMillis() / 1000 + 3600
            // The caller's extra setup runs last, so it can override what was set above, as job48
            // does for A's own fields.
            more()
        }
        // Popups are closed first so the tap below reaches the list.
        closePopups()
        // A man's greeting opens the chat; a woman taps again once her greeting is said.
        driver.tap("iv_conversation")
        if (driver.current.javaClass.simpleName != "ConversationActivity") driver.tap("iv_conversation")
        driver.waitFor("ConversationActivity")
    }

    /** The main screen's popups (the daily sign-in, the one-key accost) closed. */
    private fun closePopups() {
        // Two passes, each tapping close only while the dump still shows an img_close view. This
        // closes no popup, one or two, but never more than two.
        repeat(2) { if (screen().contains("#img_close")) driver.tap("img_close") }
    }

    /** What the mailbox of [user] holds: each message's type and its content's JSON. */
    private fun box(user: BackendState.User) = messages.box(user.uid).map { it.objectName + " " + it.content }

    /** The texts in the mailbox of [user]. */
    private fun texts(user: BackendState.User) =
        messages.box(user.uid).map { com.google.gson.JsonParser.parseString(it.content).asJsonObject["content"]?.asString }

    /**
     * Types into the IM input box, then taps the button whose text is 发送.
     */
    private fun send(text: String) = driver.type("rc_edit_text", text).tap("发送")

    /**
     * Logs out through settings and back in by phone as the given account. Ends on MainActivity
     * with the popups closed.
     */
    private fun logOutAndIn(phone: String) {
        driver.tap("tv_tab_mine").tap("iv_setting").waitFor("SettingActivity").tap("tv_logout").tap("tv_confirm")
        driver.waitFor("LoginQuickActivity").tap("iv_protocol").tap("iv_phone_login")
        // codeSentTo reads the code the backend recorded for this phone. The !! fails the test if
        // tv_get_code sent none.
        driver.type("edit_phone", phone).tap("tv_get_code").type("edit_code", state.codeSentTo(phone)!!).tap("tv_login")
        // The first start after this account's login shows the label guide: the person leaves it.
        if (driver.current.javaClass.simpleName == "ExploreLabelsActivity") driver.back()
        driver.waitFor("MainActivity")
        closePopups()
    }

    @Test
    fun job42_twoAccountsChatBothWays_textEmojiAndPhoto() {
        chatWithBella { messages.setFavors(userByPhone("13800000001")!!.uid, bella.uid, 500) }
        send("你好")
        // The emoji is picked from the emoji panel by its own text, then sent with 发送.
        driver.tap("iv_emotion").tap("😀").tap("发送")
        // Grants the media and camera permissions before iv_pic opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA)
        driver.tap("iv_pic")
        // A three-byte file in the cache dir is the picked photo. Its bytes are compared with the
        // upload below.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        driver.pick(photo).waitFor("ConversationActivity")

        val sent = messages.box(bella.uid)
        // Four messages: the greeting said on opening the chat, the text, the emoji and the image.
        assertEquals(listOf("RC:TxtMsg", "RC:TxtMsg", "RC:TxtMsg", "RC:ImgMsg"), sent.map { it.objectName })
        assertEquals(listOf("你好，很高兴认识你", "你好", "😀"), texts(bella).take(3))
        // The image message's JSON holds remoteUrl with escaped slashes. Unescaping them and
        // cutting off the backend's base URL gives the key under which state.files keeps the
        // upload.
        val url = Regex("\"remoteUrl\":\"([^\"]+)\"").find(sent[3].content)!!.groupValues[1].replace("\\/", "/")
        assertEquals(listOf<Byte>(1, 2, 3), state.files[url.substringAfter(driver.backend.baseUrl)]!!.toList())

        // Bella, on this device: her message tab lists A with what he sent, unread; she reads and answers.
        driver.back().waitFor("MainActivity")
        // From here the device runs as Bella.
        logOutAndIn("13800000002")
        driver.tap("tv_tab_news")
        // Bella's row is titled A. Its summary shows the four unread as "(4)" before the last
        // message, [图片].
        assertTrue(screen(), screen().contains("#rc_conversation_title \"A\"") && screen().contains("\"(4) [图片]\""))
        driver.tap("A").waitFor("ConversationActivity")
        // Reads the stored chat through the IM client and turns each message into its summary
        // text, which is how the image becomes [图片].
        assertEquals(listOf("你好，很高兴认识你", "你好", "😀", "[图片]"), RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, me.uid)
            .map { io.rong.imkit.config.RongConfigCenter.conversationConfig().getSummary(driver.current, it.content).toString() })
        send("你好呀")
        // Bella's answer is the last entry of A's mailbox, with Bella's uid as sender.
        assertEquals("你好呀" to bella.uid, texts(me).last() to messages.box(me.uid).last().senderUserId)
    }

    @Test
    fun aControlPushFromTheBackendReachesTheOpenChat() {
        chatWithBella()
        // Pushes an UpdateIntfavors control message to A, carrying 1500 for Bella. settle lets the
        // open chat handle it.
        messages.push(me.uid, "UpdateIntfavors", mapOf("value" to 1500, "dst_uid" to bella.uid))
        driver.settle()

        // The expected text runs 1500 through the app's own thousands formatting, then adds ℃.
        assertTrue(screen(), screen().contains("#tv_intimacy \"${app.common.UserInfoStore.formatThousandsFromString("1500")}℃\""))
    }

    @Test
    fun aRotatedImTokenIsRefused_andTheAppAsksToLogInAgain() {
        // No setup block, so only the signed-in user exists.
        me = driver.startLoggedIn()
        // Changes A's IM token on the backend, so the token the app had no longer matches after
        // the restart.
        me.rcToken = "rc-rotated"
        driver.restart().waitFor("MainActivity")

        assertTrue(screen(), screen().contains("\"您的账号信息已过期，请重新登录\""))
        // The app also calls RemoveRyToken in answer.
        assertTrue(driver.backend.log.any { it.startsWith("RemoveRyToken ") })
    }

    @Test
    fun job41_messageTab_keepsSentChats_andGathersUnreadStrangers() {
        // A local lateinit, so the setup lambda can assign Cici and the test can read her
        // afterwards.
        lateinit var cici: BackendState.User
        chatWithBella { cici = newUser("13800000003").apply { fields["Sex"] = "2"; fields["Name"] = "Cici" } }
        driver.back().waitFor("MainActivity")
        // text takes sender, receiver and content, so both messages go from Cici to A, who never
        // wrote to her.
        messages.text(cici.uid, me.uid, "在吗")
        messages.text(cici.uid, me.uid, "在干嘛")
        driver.tap("tv_tab_news")

        // Bella's chat holds only the greeting A sent; Cici's two unread messages wait behind the strangers' row.
        val shown = screen()
        assertTrue(shown, shown.contains("\"Bella\"") && shown.contains("\"你好，很高兴认识你\"") && !shown.contains("\"Cici\""))
        // tv5 counts one person and tv6 shows the latest stranger message.
        assertTrue(shown, shown.contains("#tv5 \"1人给你打了招呼\"") && shown.contains("#tv6 \"在干嘛\""))
        driver.tap("tv5").waitFor("SubConversationListActivity")
        // "(2)" is Cici's unread count, placed before her last message.
        assertTrue(screen(), screen().contains("\"Cici\"") && screen().contains("\"(2) 在干嘛\""))
        driver.tap("Cici").waitFor("ConversationActivity")
        assertTrue(screen().contains("\"在干嘛\""))
    }

    @Test
    fun job43_sendAQuickWordATopicAndACommonPhrase() {
        chatWithBella()
        // Adds 晚上好 as A's phrase and passes its review at once, so the phrase list can send it.
        messages.review(me.uid, messages.newPhrase(me.uid, "晚上好").id, passed = true)
        // Tapping the quick word 你好呀 sends it straight away, as the list below shows.
        driver.tap("你好呀")
        // iv_send under 更多 sends a topic, which the test expects to be 你平时喜欢做什么？.
        driver.tap("更多").tap("iv_send")
        driver.tap("更多").tap("常用语").tap("晚上好")

        // Bella's mailbox in sending order, starting with the greeting.
        assertEquals(listOf("你好，很高兴认识你", "你好呀", "你平时喜欢做什么？", "晚上好"), texts(bella))
    }

    @Test
    fun job44_addAPhrase_itWaitsForReview_aRefusedOneIsEdited() {
        chatWithBella()
        driver.tap("更多").tap("常用语").tap("tv_add").waitFor("AddWordsActivity")
        // Adding the phrase returns to the chat.
        driver.type("editContent", "晚安").tap("btn_add").waitFor("ConversationActivity")
        val phrase = messages.phrases(me.uid).single()
        // A new phrase has status 0. The toast below shows the app will not send a phrase in that
        // state.
        assertEquals("晚安" to 0, phrase.content to phrase.status)
        driver.tap("晚安")
        assertTrue(screen().contains("(toast) \"审核中不允许发送\""))

        // The review refuses 晚安, then 早安 is added as a second phrase.
        messages.review(me.uid, phrase.id, passed = false)
        driver.tap("tv_add").waitFor("AddWordsActivity").type("editContent", "早安").tap("btn_add").waitFor("ConversationActivity")
        // tv_edit opens the editor filled with the refused 晚安.
        driver.tap("tv_edit").waitFor("AddWordsActivity")
        assertTrue(screen(), screen().contains("#editContent \"晚安\""))
        driver.type("editContent", "晚安呀").tap("btn_add").waitFor("ConversationActivity")
        // After the edit two phrases remain, with the edited one now listed after 早安.
        assertEquals(listOf("早安", "晚安呀"), messages.phrases(me.uid).map { it.content })
    }

    @Test
    fun job48_chatSettings_pinClearBlockAndHide() {
        // The extra setup makes A a woman with SuperVipState, IDStatus and HumanStatus at 1. The
        // second tap in chatWithBella then covers her greeting path.
        chatWithBella { userByPhone("13800000001")!!.fields.putAll(mapOf("Sex" to "2", "SuperVipState" to 1, "IDStatus" to 1, "HumanStatus" to 1)) }
        driver.tap("iv_more").waitFor("ConversationSettingActivity")
        driver.tap("switch_msg_top")
        // Each action that asks for confirmation is followed by tv_confirm.
        driver.tap("switch_hide_for_him").tap("tv_confirm")
        driver.tap("清空聊天记录").tap("tv_confirm")
        assertTrue(screen().contains("(toast) \"清理成功\""))
        driver.tap("拉黑").tap("tv_confirm")

        // The checks match the actions: hidden for the hide switch, hasBlocked and the 取消拉黑 text
        // for the block, and empty local messages for the clear.
        assertTrue("${me.uid}>${bella.uid}" in messages.hidden)
        assertTrue(state.social.hasBlocked(me.uid, bella.uid))
        assertTrue(screen().contains("#tv_black \"取消拉黑\""))
        assertEquals(emptyList<Any>(), RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, bella.uid))
        var top = false
        // top is read right after this call, so the assertion expects onSuccess to have run within
        // it. single fails if Bella's conversation is missing or listed twice.
        RongIMClient.getInstance().getConversationList(object : RongIMClient.SyncCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>) { top = list.single { it.targetId == bella.uid }.isTop }
            override fun onError(e: RongIMClient.ErrorCode) {}
        })
        assertTrue(top)
    }

    @Test
    fun job31_setARemarkFromTheChatSettings() {
        chatWithBella()
        driver.tap("iv_more").waitFor("ConversationSettingActivity").tap("设置备注").waitFor("UpdateNickActivity")
        // Bella's info is not in the IM cache yet (its fetch is still under way): the remark is saved all the same.
        RongUserInfoManager.getInstance().initAndUpdateUserDataBase()
        driver.type("edit_sign", "小美").tap("tv_save").waitFor("ConversationSettingActivity")

        // remarks is keyed "me>bella".
        assertEquals("小美", messages.remarks["${me.uid}>${bella.uid}"])
        assertTrue(screen(), screen().contains("#tv_nick \"小美\""))
        driver.back().waitFor("ConversationActivity").back().waitFor("MainActivity").tap("tv_tab_news")
        // The remark replaces Bella's name as the conversation title in the message tab.
        assertTrue(screen(), screen().contains("#rc_conversation_title \"小美\""))
    }

    @Test
    fun job40_askTheChatPartnerToPostMoments() {
        chatWithBella()
        // The invite is tapped by its visible text.
        driver.tap("邀请TA发布动态")

        assertTrue(screen().contains("(toast) \"已成功邀请对方上传动态\""))
        // Bella's last mailbox entry is an HTML message with a link. The entry itself is the
        // failure message.
        assertTrue(box(bella).last(), box(bella).last().startsWith("RCD:HtmlMsg") && box(bella).last().contains("href"))
        // momentsInvites records the invite as a sender>receiver pair.
        assertTrue("${me.uid}>${bella.uid}" in messages.momentsInvites)
    }

    @Test
    fun job53_officialAndAssistantNoticesHaveTheirOwnChats() {
        me = driver.startLoggedIn()
        closePopups()
        // A notice without from shows under 官方通知. The one from 100000 shows under 小管家.
        messages.notice(me.uid, "系统维护通知")
        messages.notice(me.uid, "欢迎来到这里", from = "100000")
        driver.tap("tv_tab_news")
        assertTrue(screen(), screen().contains("\"官方通知\"") && screen().contains("\"小管家\"") && screen().contains("\"(1) 系统维护通知\""))

        driver.tap("官方通知").waitFor("ConversationActivity")
        // The official chat shows the notice and has no iv_pic photo button.
        assertTrue(screen(), screen().contains("\"系统维护通知\"") && !screen().contains("#iv_pic"))
        // Opening it fetches user info for toUid=system.
        assertTrue(driver.backend.log.any { it.startsWith("GetOtherUserInfo ") && it.contains("toUid=system") })
        // A's session uid stays his own after the system chat opens.
        assertEquals(me.uid, app.user.UserSession.userId)
    }

    @Test
    fun job54_aNoticesLinkOpensItsTarget() {
        lateinit var cici: BackendState.User
        me = driver.startLoggedIn { cici = newUser("13800000003").apply { fields["Sex"] = "2"; fields["Name"] = "Cici" } }
        closePopups()
        // The link's href is built from 21* and Cici's uid.
        messages.notice(me.uid, "有人关注了你，<a href=\"21*${cici.uid}\">去看看</a>")
        driver.tap("tv_tab_news").tap("官方通知").waitFor("ConversationActivity")
        // The notice is tapped by its text with the tags stripped, and the link opens
        // PersonCenterActivity.
        driver.tap("有人关注了你，去看看").waitFor("PersonCenterActivity")

        // GetHomePage is asked for Cici's uid, the id taken from the link.
        assertTrue(driver.backend.log.any { it.startsWith("GetHomePage ") && it.contains("toUid=${cici.uid}") })
    }
}
