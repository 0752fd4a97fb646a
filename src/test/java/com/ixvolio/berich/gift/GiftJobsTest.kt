/*
 * Runs the gift, intimacy and lover-space flows against the backend state. chatWithBella signs in
 * A with bella seeded, closes the start popups and opens the chat; openSpace builds a seeding
 * block for startLoggedIn. Tests act as bella directly through LoverEndpoints or state, or change
 * state between taps, then check the screen dump, balances, the bag, favors and bella's message
 * box. The expected figures trace each gift's cost through these numbers.
 */
package com.ixvolio.berich.gift

import android.view.View
import backend.ApiError
import backend.BackendState
import backend.LoverEndpoints
import backend.WalletEndpoints
import backend.WalletState
import com.ixvolio.berich.shell.AppDriver
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Gifts, intimacy and the lover space (jobs 45, 49, 50, 52 and 91 of notes/jobs-backend.md §3), each from the start.
 * The other account is another user of the backend stand-in: the test plays it there (LoverEndpoints), or logs in as it.
 * Coins come only from a paid order: the test's own call credits them.
 */
@RunWith(RobolectricTestRunner::class)
class GiftJobsTest {
    private val driver = AppDriver()
    private val state get() = driver.backend.state
    private val messages get() = state.messages
    /**
     * Set in chatWithBella or in the test's own startLoggedIn; reading it earlier throws.
     */
    private lateinit var me: BackendState.User
    private lateinit var bella: BackendState.User

    @After
    fun tearDown() {
        driver.stop()
        stopKoin()
    }

    private fun screen() = driver.screen()

    /** Signs in (A, a man) with Bella in the recommend list ([favors] between them), and opens the chat with her. */
    private fun chatWithBella(favors: Int = 0, more: BackendState.() -> Unit = {}) {
        me = driver.startLoggedIn {
            bella = newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" }
            // Seeds intimacy between A and bella before the app loads it: job49 uses 10000 and
            // job91 uses 250.
            messages.setFavors(userByPhone("13800000001")!!.uid, bella.uid, favors)
            // The one-key accost cools down for the test's length: its dialog, which opens on a timer, stays shut.
            accostAgainAt[userByPhone("13800000001")!!.uid] = System.currentTimeMillis() / 1000 + 3600
            more()
        }
        closePopups()
        driver.tap("iv_conversation").waitFor("ConversationActivity")
    }

    private fun closePopups() {
        repeat(2) { if (screen().contains("#img_close")) driver.tap("img_close") }
    }

    /**
     * Returns a seeding block instead of running it. Run with a BackendState receiver, the block
     * opens the space between A and bella dated three days back, then runs more. bella must
     * already be set, since the block reads bella.uid.
     */
    private fun openSpace(more: BackendState.() -> Unit = {}): BackendState.() -> Unit = {
        lover.spaces[lover.pair(userByPhone("13800000001")!!.uid, bella.uid)] = System.currentTimeMillis() / 1000 - 3 * 86400
        more()
    }

    @Test
    fun job45_giftsInChat_boughtAndFromTheBag_reachBella_aShortBalanceOpensRecharge() {
        chatWithBella()
        // The server fails to give the bag: the gift sheet says so.
        driver.backend.on("GetUserPropGiftBagList") { throw ApiError("500", "背包加载失败") }
        // The failed bag load shows as a toast that carries the server's message.
        assertTrue(screen(), driver.tap("iv_gift").screen().contains("(toast) \"背包加载失败\""))
        driver.back()
        // Registers the wallet endpoints again before the bag is used; the bag then loads, so the
        // failing handler above no longer answers.
        WalletEndpoints.register(driver.backend)
        state.wallet.credit(me, 6000, "充值")
        // Puts three of gift 1 in A's bag, expiring a day from now.
        state.wallet.bag += WalletState.BagItem(me.uid, "gift", 1, 3, System.currentTimeMillis() / 1000 + 86400)
        driver.tap("iv_gift").tap("钻戒").tap("btn_send")
        driver.tap("iv_gift").tap("我的背包").tap("x3").tap("btn_send")
        assertTrue(screen(), screen().contains("#tv_intimacy \"5.3℃\"") && screen().contains("#tv_name \"钻戒\""))
        // 6000 coins minus the ring leave 800, so the ring costs 5200; the bag gift uses one of
        // three, leaving 2. The 5.3℃ shown matches 5300 favors: 5200 from the ring (as job47
        // shows) plus 100 from gift 1.
        assertEquals(800 to 2, state.wallet.balance(me) to state.wallet.bag.single().count)

        driver.tap("iv_gift").tap("钻戒").tap("btn_send")
        // With 800 coins left a third ring cannot be paid, so the recharge sheet opens instead.
        assertTrue(screen(), screen().contains("#tv_gold_num \"8\"") && screen().contains("#tv_title \"600\""))
        // The system recreates the screen (a rotation): the recharge sheet comes back.
        assertTrue(driver.recreate().screen(), screen().contains("#tv_title \"600\""))
        // Nothing is charged for the refused send.
        assertEquals(800, state.wallet.balance(me))

        // Bella's side: both gifts in her chat with A, and the intimacy they made.
        val hers = messages.box(bella.uid)
        // The messages follow the order of sending: the ring (id 3) first, then the bag gift (id
        // 1), each with cnt 1.
        assertEquals(listOf("{\"id\":3,\"cnt\":1}", "{\"id\":1,\"cnt\":1}"),
            hers.filter { it.objectName == "RCD:GiftMsg" && it.senderUserId == me.uid }.map { com.google.gson.JsonParser.parseString(it.content).asJsonObject["content"].asString })
        // The last UpdateIntfavors push to bella carries the running total, 5300.
        assertEquals(5300, hers.last { it.push?.get("operation") == "UpdateIntfavors" }.push?.get("value"))
    }

    @Test
    fun job47_aGiftFromTheCallScreen_reachesBellaAndRaisesTheIntimacy() {
        chatWithBella()
        // Only microphone and camera are granted, which is enough for the voice call screen to
        // answer.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        state.wallet.credit(me, 10000, "充值")
        state.calls.place(bella.uid, me.uid, "voice")
        driver.waitFor("SingleCallActivity").tap("rc_voip_call_answer_btn")
        driver.tap("iv_gift").tap("钻戒").tap("btn_send")
        // The ring raises favors from 0 to 5200, as in job45.
        assertEquals(5200, messages.favors(me.uid, bella.uid))
        // One gift given, to bella, gift 3, paid for rather than taken from the bag.
        assertTrue(state.gifts.given.single().let { it.to == bella.uid && it.giftId == 3 && !it.fromBag })
    }

    @Test
    fun chatGifts_aMembersGiftAndADayPastTheLimitAreRefused_nothingIsTaken() {
        chatWithBella()
        state.wallet.credit(me, 20000, "充值")
        driver.tap("iv_gift").tap("皇冠").tap("btn_send")
        // The member-only gift opens a prompt instead of being sent.
        assertTrue(screen(), screen().contains("\"VIP专享礼物。是否前往开通？\""))

        // A daily limit of 5000 is below the ring's 5200, so the send asks for confirmation first.
        state.gifts.dailyLimit = 5000
        driver.tap("iv_gift").tap("钻戒").tap("btn_send")
        assertTrue(screen(), screen().contains("\"本次送礼消耗较多，确定要赠送吗？\""))
        // Neither refused send moved a coin or a favor.
        assertEquals(20000 to 0, state.wallet.balance(me) to messages.favors(me.uid, bella.uid))
    }

    @Test
    fun job49_inviteToALoverSpace_bellaRefuses_thenInvitesAndAIsAccepts() {
        chatWithBella(favors = 10000)
        driver.tap("img_lover_zone").tap("发起邀请")
        assertTrue(screen().contains("(toast) \"邀请成功，等待对方处理\""))
        // Invites are keyed as "from>to".
        assertTrue("${me.uid}>${bella.uid}" in state.lover.invites)

        // bella refuses from her side; settle lets the result reach the app.
        LoverEndpoints.answer(state, bella, me, accept = false)
        driver.settle()
        assertTrue(screen(), screen().contains("\"很遗憾~Bella拒绝了您的情侣邀请\""))
        driver.tap("确认")

        // Now bella invites A, and A accepts in the app.
        LoverEndpoints.invite(state, bella, me)
        driver.settle()
        driver.tap("接受邀请")
        assertTrue(screen(), screen().contains("\"您和Bella成为情侣啦～\""))
        driver.tap("进入情侣空间").waitFor("LoverZoneActivity")
        // since gives the space's start time; a value above zero means the pair is bound.
        assertTrue(LoverEndpoints.since(state, me.uid, bella.uid) > 0)
        // bella receives an AlertPop whose extra carries status "2".
        assertTrue(messages.box(bella.uid).any { it.push?.get("operation") == "AlertPop" && it.push?.get("extra").toString().contains("\"status\":\"2\"") })
    }

    @Test
    fun job50_loverSpace_tasksMedalsCheckInAndUnbinding() {
        chatWithBella(favors = 12000, more = openSpace())
        driver.tap("img_lover_zone").waitFor("LoverZoneActivity")
        assertTrue(screen(), screen().contains("\"今日互送礼物增加10℃亲密度\""))
        driver.tap("勋章")
        assertTrue(screen(), screen().contains("#tv_count \"已解锁1/4\""))

        driver.tap("打卡").tap("btn_daka")
        assertTrue(screen(), screen().contains("#btn_daka \"已打卡\""))
        LoverEndpoints.clockIn(state, bella, me)
        // Both clock in: 12000 + 2000 = 14000 favors.
        assertEquals(14000, messages.favors(me.uid, bella.uid))

        driver.tap("iv_unbind")
        // A space opened 3 × 86400 s ago shows as 4 days together.
        assertTrue(screen(), screen().contains("\"你们在一起: 4天\"") && screen().contains("\"连续打卡: 1天\""))
        driver.tap("解除关系").waitFor("ConversationActivity")
        // Unbinding resets since to 0.
        assertEquals(0L, LoverEndpoints.since(state, me.uid, bella.uid))
    }

    @Test
    fun job52_friendsAndLoversLists() {
        me = driver.startLoggedIn {
            bella = newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" }
            val cici = newUser("13800000003").apply { fields["Sex"] = "2"; fields["Name"] = "Cici" }
            val dora = newUser("13800000004").apply { fields["Sex"] = "2"; fields["Name"] = "Dora" }
            val a = userByPhone("13800000001")!!.uid
            messages.setFavors(a, bella.uid, 12000)
            messages.setFavors(a, cici.uid, 1500)
            messages.setFavors(a, dora.uid, 500)
            accostAgainAt[a] = System.currentTimeMillis() / 1000 + 3600
            // Runs the block openSpace returns, with this same BackendState as receiver; bella is
            // already set by then.
            openSpace()()
        }
        closePopups()
        driver.tap("tv_tab_news").tap("tv_tab_friend")
        val shown = screen()
        // Bella (12000) and Cici (1500) are listed as friends; Dora (500) is not.
        assertTrue(shown, shown.contains("\"Bella\"") && shown.contains("\"Cici\"") && !shown.contains("\"Dora\""))
        assertTrue(shown, shown.contains("#tv_lover_time \"和ta成为情侣已经4天\""))

        // Both cool below 10℃: a refresh leaves no close friend, and the old rows go.
        val refresh = generateSequence(driver.find("Cici")) { it.parent as? View }.filterIsInstance<SmartRefreshLayout>().first()
        state.users.values.filter { it.fields["Name"] == "Bella" || it.fields["Name"] == "Cici" }.forEach { messages.setFavors(me.uid, it.uid, 0) }
        refresh.autoRefresh()
        driver.settle()
        // With favors at 0 the list empties and its empty text shows.
        assertTrue(screen(), !screen().contains("\"Cici\"") && screen().contains("暂无亲密度达到10℃的密友"))
    }

    @Test
    fun job91_theIntimacyLevelPage() {
        chatWithBella(favors = 250)
        driver.tap("ic_heart_conver")
        // 250 favors show as level 3 in the chat; the level page then shows LV.3 as the current
        // level and LV.1 in tv_level.
        assertTrue(screen(), screen().contains("#tv_intimacy \"亲密度等级LV.3\""))
        driver.tap("img_tip").waitFor("LevelInformationActivity")
        assertTrue(screen(), screen().contains("#tv_cur_level \"LV.3\"") && screen().contains("#tv_level \"LV.1\""))
    }
}
