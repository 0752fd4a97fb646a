package com.ixvolio.berich.web

import android.Manifest
import app.common.UserInfoStore
import app.user.UserSession
import backend.BackendState
import backend.WebEndpoints
import com.ixvolio.berich.shell.AppDriver
import com.ixvolio.berich.utils.RongIMUtils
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
 * The Mine tab's web pages and the screens around them (notes/jobs-backend.md §3: 66, 71, 72, 75, 88, 89, 90), each from
 * the app's start. The pages are the server's content: the test plays their script through the bridge (AppDriver.js).
 */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {
    private val driver = AppDriver()
    private val state get() = driver.backend.state

    @After
    fun tearDown() {
        driver.stop()
        stopKoin()
    }

    private fun shown(vararg texts: String) {
        val screen = driver.screen()
        texts.forEach { assertTrue("$it missing:\n$screen", screen.contains(it)) }
    }

    /** The account that AppDriver.startLoggedIn signs in, as made before the app opens (its fields given here). */
    private fun BackendState.me(vararg fields: Pair<String, Any>) = userByPhone("13800000001")!!.apply { this.fields += fields }

    /** The app reopened with [user]'s session (as after their login), on the main screen. */
    private fun signInAs(user: BackendState.User) {
        UserSession.userId = user.uid
        UserSession.userToken = user.token
        RongIMUtils.saveRcToken(user.rcToken)
        UserInfoStore.markLabelsExploreShown()
        driver.restart().waitFor("MainActivity")
    }

    /** The person allows the camera and the pictures when the app asks. */
    private fun allowCameraAndPictures() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO)

    private fun picture(): File = File.createTempFile("proof", ".png").apply {
        writeBytes(File("src/main/res/mipmap-xxhdpi/add_photo.png").readBytes())
        deleteOnExit()
    }

    @Test
    fun job66_visitorsAreCountedAndOnlyAMemberSeesWho() {
        lateinit var bella: BackendState.User
        val me = driver.startLoggedIn { bella = newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" } }
        // I look at Bella's profile from the home list: the visit is hers to see.
        driver.tap("img_close").tap("iv_head").waitFor("PersonCenterActivity")
        signInAs(bella)
        driver.tap("tv_tab_mine")
        shown("#tv_look_me_num \"1\"", "#tv_seen_mine_inc \"1\"")
        driver.tap("tv12").waitFor("SeeMineActivity")
        shown("#tv_num \"共有 1人来看过你⏎Ta们对你很感兴趣哦~\"", "#btn_see")
        driver.tap("btn_see").waitFor("H5Activity")
        bella.fields["VipState"] = 1
        driver.back().back().tap("tv12").waitFor("SeeMineActivity")
        shown("#tv_nick \"A\"")
        assertEquals("${me.uid}>${bella.uid}", state.web.visits.keys.single())
    }

    @Test
    fun job71_aVipOrderStaysUnpaidUntilThePaymentIsConfirmed() {
        val me = driver.startLoggedIn()
        driver.tap("tv_tab_mine").tap("btn_vip").waitFor("H5Activity")
        // The VIP page reads its packages through the app, then the person buys the first with WeChat (not installed here).
        driver.js("getDataByUrl", "{}", "GetSysVipData")
        assertTrue(driver.pageLog.last(), driver.pageLog.last().contains("\\\"vip_id\\\":\\\"1\\\",\\\"title\\\":\\\"月度会员\\\""))
        driver.js("buy", "9", "30", "月度会员").tap("微信支付")
        shown("(toast) \"会员套餐不存在\"")
        driver.js("buy", "1", "30", "月度会员")
        shown("#tv_price \"￥30\"")
        driver.tap("微信支付")
        val order = state.web.vipOrders.single()
        assertEquals(listOf(1, "weixin", "30"), listOf(order.status, order.pf, order.pkg.rmb))
        driver.back().tap("tv_tab_mine")
        shown("#tv_vip \"去开通\"")
        assertEquals(0, me.fields["VipState"])

        // The provider confirms the payment (the test's own call): a month's membership, shown when the app reads the account again.
        WebEndpoints.markVipPaid(state, order.id)
        driver.restart().waitFor("MainActivity").tap("tv_tab_mine")
        shown("#tv_isVip \"会员\"", "#tv_vip \"续费会员\"")
        assertEquals(1, me.fields["VipState"])
    }

    @Test
    fun job72_diamondsAreExchangedForCoinsOrCashToABoundAlipay() {
        val me = driver.startLoggedIn { me("Diamond" to 10000, "IDStatus" to 1, "HumanStatus" to 1) }
        driver.tap("tv_tab_mine").tap("iv_sy").waitFor("H5Activity")
        driver.js("getDiamondNum")
        assertTrue(driver.pageLog.last().contains("\"apiName\":\"DiamondNum\",\"data\":\"100\""))

        driver.js("exchangeGold", "1000", "10000")
        shown("\"确定要使用10钻石兑换100金币吗?\"")
        driver.tap("兑换")
        shown("(toast) \"兑换成功\"")
        assertEquals(listOf(9000, 10000), listOf(state.wallet.balance(me, 3), state.wallet.balance(me)))

        // Cash goes to the Alipay account bound: none yet (the app offers to bind one), then one still in review.
        driver.js("exchangeCash", "5000", "5").tap("兑换")
        shown("\"当前账号未绑定提现账户，是否前往绑定\"")
        driver.tap("取消")
        state.wallet.alipay[me.uid] = backend.WalletState.AlipayBinding("张三", "zs@example.com")
        driver.js("exchangeCash", "5000", "5").tap("兑换")
        shown("(toast) \"支付宝审核中...\"")
        state.wallet.alipay[me.uid]!!.status = 1
        driver.js("exchangeCash", "5000", "5").tap("兑换")
        shown("(toast) \"兑换成功\"")
        assertEquals(4000, state.wallet.balance(me, 3))
        assertEquals(listOf("5" to 0), state.wallet.withdrawals.map { it.rmb to it.status })
    }

    @Test
    fun job75_realNameVerificationKeepsTheNameTheFaceServiceRead() {
        val me = driver.startLoggedIn()
        allowCameraAndPictures()
        driver.tap("tv_tab_mine").tap("iv_wyrz").waitFor("CertificationCenterActivity").tap("constraint_layout2").waitFor("H5Activity")
        val face = picture().readBytes()
        // Baidu's page verified two people; the first ID number fails its check digit.
        driver.faceprint.register("vt-bad", "李四", "110105194912310021", face)
        driver.faceprint.register("vt-1", "张三", "11010519491231002X", face)

        driver.js("endRealNameAuthentication", "vt-unknown", "at-1", "failed")
        assertTrue(driver.pageLog.last(), driver.pageLog.last().contains("访问链接无效或已过期，请重新生成"))
        driver.js("endRealNameAuthentication", "vt-bad", "at-1", "success")
        assertTrue(driver.pageLog.last(), driver.pageLog.last().contains("身份证号码有误"))
        assertEquals(null, me.fields["IDStatus"])

        driver.js("endRealNameAuthentication", "vt-1", "at-1", "success")
        assertTrue(driver.pageLog.last(), driver.pageLog.last().contains("\\\"result\\\":\\\"success\\\""))
        assertEquals(listOf(1, "张三", "11010519491231002X"), listOf(me.fields["IDStatus"], me.fields["IdCardName"], me.fields["IdCardNumber"]))
        assertTrue(driver.backend.log.any { it.startsWith("upload ${me.uid} type 10 ") })
        assertTrue(me.fields["IdCardImage"].toString().startsWith(driver.backend.baseUrl + "files/"))
        driver.back().waitFor("CertificationCenterActivity")
        shown("#tv_name_statue \"已认证\"")
    }

    @Test
    fun job88_anAgentAppliesToBindAUserWithProofAndSeesTheRecords() {
        lateinit var max: BackendState.User
        val me = driver.startLoggedIn {
            me("Sex" to "2")
            max = newUser("13800000002").apply { fields["Sex"] = "1"; fields["Name"] = "Max" }
        }
        allowCameraAndPictures()
        driver.tap("tv_tab_mine").tap("iv_yqyj").waitFor("H5Activity")
        driver.js("toBind").waitFor("SupplyBindActivity")

        driver.type("editContent", "999").tap("btnSearch")
        shown("(toast) \"请输入正确的ID\"")
        driver.type("editContent", max.uid).tap("btnSearch")
        shown("#tvName \"Max\"")
        assertTrue(!driver.find("btnSubmit").isEnabled)
        driver.tap("iv").pick(picture())
        assertTrue(driver.backend.log.any { it.startsWith("upload ${me.uid} type 11 ") })
        driver.tap("btnSubmit")
        shown("(toast) \"提交成功\"")
        val bind = state.web.binds.single()
        assertEquals(listOf(me.uid, max.uid, 1), listOf(bind.agent, bind.uid, bind.status))

        // Max had paid before; staff pass the application (the test's own call), and my share of that payment waits to be paid out.
        WebEndpoints.paid(state, max, true, 3000)
        WebEndpoints.reviewBind(state, bind.id, pass = true)
        driver.tap("btnRecord").waitFor("SupplyBindRecordActivity")
        shown("#tvName \"Max\"", "#imgAuditStatue \"已通过\"")
        driver.back().tap("btnCharge").waitFor("BindBeforeChargeActivity")
        shown("#tvName \"Max\"", "#tvMoney \"30\"", "#tvStatue \"待补发\"")
    }

    @Test
    fun job89_promotionStatisticsCountBoundUsersAndTheirPayments() {
        lateinit var max: BackendState.User
        lateinit var nia: BackendState.User
        val me = driver.startLoggedIn {
            me("Sex" to "2")
            max = newUser("13800000002").apply { fields["Sex"] = "1"; fields["Name"] = "Max" }
            nia = newUser("13800000003").apply { fields["Sex"] = "2"; fields["Name"] = "Nia" }
        }
        // Max is bound to me, Nia to Max; then Max buys a month's VIP and Nia recharges 30 yuan.
        state.web.binds += backend.WebState.Bind(1, me.uid, max.uid, "p")
        state.web.binds += backend.WebState.Bind(2, max.uid, nia.uid, "p")
        WebEndpoints.reviewBind(state, 1, pass = true)
        WebEndpoints.reviewBind(state, 2, pass = true)
        WebEndpoints.paid(state, max, true, 3000)
        WebEndpoints.paid(state, nia, false, 3000)
        assertEquals(3000 + 1500, state.wallet.balance(me, 3))

        driver.tap("tv_tab_mine").tap("iv_yqyj").waitFor("H5Activity")
        driver.js("toBind").waitFor("SupplyBindActivity").tap("btnPop").waitFor("PopDataActivity")
        shown("#tv_direct_person \"直接推广用户1人\"", "#tv_direct_vip_pay \"1\"", "#tv_direct_pay_vip_demon \"30\"",
            "#tv_indirect_person \"间接推广用户1人\"", "#tv_indirect_pay \"1\"", "#tv_indirect_pay_diamond \"15\"", "#tv_sum \"45\"")
        assertTrue(driver.backend.log.any { it.startsWith("GetUserInvitePaySuccessStatic {type=1,") })
        // Recreated by the system (a rotation) on 昨日, the tab keeps its period: type 2.
        val before = driver.tap("昨日").backend.log.size
        val sent = driver.recreate().backend.log.drop(before)
        assertTrue(sent.toString(), sent.any { it.startsWith("GetUserInvitePaySuccessStatic {type=2,") })
    }

    @Test
    fun job90_theWebPagesTalkToTheAppThroughTheBridge() {
        val me = driver.startLoggedIn()
        allowCameraAndPictures()
        driver.tap("tv_tab_mine").tap("iv_yqyj").waitFor("H5Activity")
        driver.js("H5GetVersion")
        assertTrue(driver.pageLog.last().contains("\\\"versionName\\\":\\\"1.0.0\\\""))
        // The page's own request: signed by the app once, answered, and handed back as the page's data.
        driver.js("getDataByUrl", "{\"x\":\"1\"}", "GetSysExchangeData")
        assertTrue(driver.pageLog.last(), driver.pageLog.last().contains("\"apiName\":\"GetSysExchangeData\"") &&
            driver.pageLog.last().contains("coins_per_diamond"))
        assertTrue(driver.backend.log.any { it.startsWith("GetSysExchangeData {") && it.contains("x=1") && it.contains("uid=${me.uid}") })

        // The invitation poster, saved to the pictures.
        driver.js("seePoster", "http://invite.example/${me.uid}", me.uid)
        shown("#tv_invite_code \"邀请码：${me.uid}\"")
        driver.tap("btn_save")
        shown("(toast) \"保存成功\"")
        driver.js("goBack").waitFor("MainActivity")
    }
}
