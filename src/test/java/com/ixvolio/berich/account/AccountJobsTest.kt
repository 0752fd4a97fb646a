package com.ixvolio.berich.account

import app.user.UserSession
import cn.jiguang.verifysdk.api.JVerificationInterface
import app.common.AppRouter
import backend.BackendState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import com.ixvolio.berich.shell.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The account jobs (notes/jobs-backend.md §3, 2 to 11), each from the app's start, as a person does them. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var driver: AppDriver
    private val state get() = driver.backend.state

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() {
        stopKoin()
        JVerificationInterface.setCarrierTokenForTest(null)
        driver.stop()
    }

    private fun screen() = driver.current.javaClass.simpleName

    /** Start, agree to the privacy rules, and reach the one-tap login screen with its agreement ticked. */
    private fun toLogin(): AppDriver {
        driver.launch().tap("tv_confirm")
        return driver.waitFor("LoginQuickActivity").tap("iv_protocol")
    }

    /** Asks for a code on the phone login screen, reads it from the "SMS" and logs in with it. */
    private fun phoneLogin(phone: String) {
        driver.tap("iv_phone_login").type("edit_phone", phone).tap("tv_get_code")
        driver.type("edit_code", state.codeSentTo(phone)!!).tap("tv_login")
    }

    /** A new account completes its profile, which the backend keeps, and enters the main screen (past the label guide). */
    private fun complement(nick: String) {
        assertEquals("ComplementInfoActivity", screen())
        driver.tap("rb_male").type("edit_nick", nick).type("edit_age", "25").tap("tv_submit")
        val user = state.users[UserSession.userId]!!
        assertEquals(listOf("1", nick, "25"), listOf(user.fields["Sex"], user.fields["Name"], user.fields["Age"]))
        // The first start after login shows the label guide over the main screen.
        driver.waitFor("ExploreLabelsActivity").back().waitFor("MainActivity")
    }

    /** A phone account with a complete profile, on the settings screen. */
    private fun toSettings(phone: String): BackendState.User {
        toLogin()
        phoneLogin(phone)
        complement("设置")
        AppRouter.openSettings()
        driver.waitFor("SettingActivity")
        return state.userByPhone(phone)!!
    }

    /** Opens the deletion notice and lets its 15-second countdown pass on a test clock, not on the wall clock. */
    private fun toDeletionReasons() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            driver.tap("constraint_layout4")
            clock.advanceTimeBy(15, TimeUnit.SECONDS)
            driver.settle()
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    /** The confirm button of the dialog on top. */
    private fun confirm() = driver.tap("tv_confirm")

    @Test
    fun oneTapLogin_fallsBackWithoutCarrier_thenLogsInWithItsToken() {
        toLogin().tap("tv_quickly_login")
        assertEquals("LoginByPhoneActivity", screen())

        driver.restart()
        driver.waitFor("LoginQuickActivity")
        JVerificationInterface.setCarrierTokenForTest("carrier-token-1")
        driver.tap("iv_protocol").tap("tv_quickly_login")
        assertTrue(driver.backend.log.any { it.startsWith("login") && it.contains("pf=4") && it.contains("carrier-token-1") })
        complement("一键")
    }

    @Test
    fun wechatLogin_codeFromWechatReachesLogin() {
        toLogin().tap("iv_wechat_login").wechatReply("wx-code-1")
        complement("微信")
        assertTrue(driver.backend.log.any { it.startsWith("login") && it.contains("pf=2") && it.contains("wx-code-1") })
    }

    @Test
    fun phoneLogin_newAccountCompletesProfile_thenLogsInAgain() {
        toLogin()
        phoneLogin("13800000001")
        complement("小明")
        assertEquals(UserSession.userId, state.userByPhone("13800000001")!!.uid)

        // Logged out, the same phone finds the same account, complete now: straight to the main screen.
        UserSession.userId = ""
        driver.restart()
        driver.waitFor("LoginQuickActivity").tap("iv_protocol")
        phoneLogin("13800000001")
        driver.waitFor("MainActivity")
        assertEquals(1, state.users.size)
    }

    @Test
    fun phoneLogin_refusesWrongAndEmptyCode() {
        toLogin().tap("iv_phone_login").type("edit_phone", "13800000002").tap("tv_get_code")
        val code = state.codeSentTo("13800000002")!!
        driver.type("edit_code", if (code == "1234") "4321" else "1234").tap("tv_login")
        assertEquals("LoginByPhoneActivity", screen())
        assertEquals("", UserSession.userId)
        assertEquals(null, state.userByPhone("13800000002"))
        driver.type("edit_code", "")
        assertTrue(!driver.find("tv_login").isEnabled)
        // The code sent stays good until used.
        driver.type("edit_code", code).tap("tv_login")
        assertEquals("ComplementInfoActivity", screen())
    }

    @Test
    fun customerService_opensFromTheDeletionScreen() {
        toSettings("13800000003")
        toDeletionReasons()
        driver.tap("btnAgree").tap("tv_go_customer")
        assertTrue(driver.screen().contains("在线客服"))
    }

    @Test
    fun logout_returnsToLoginAndForgetsTheSession() {
        toSettings("13800000004")
        driver.tap("tv_logout")
        confirm()
        driver.waitFor("LoginQuickActivity")
        assertEquals("", UserSession.userId)
    }

    @Test
    fun deletion_refusesWrongCode_thenIsPending_thenCancelled() {
        val user = toSettings("13800000005")
        toDeletionReasons()
        driver.tap("btnAgree")
        assertEquals("LoginOutReasonActivity", screen())
        driver.tap("tv_get_code")
        val code = state.codeSentTo("13800000005", "logoff")!!
        driver.type("edit_code", if (code == "1234") "4321" else "1234").tap("btnAgree")
        assertEquals(0, user.fields["logoff_cnt"])
        driver.type("edit_code", code).tap("btnAgree")
        assertTrue((user.fields["logoff_time"] as Long) > System.currentTimeMillis() / 1000)
        confirm()
        driver.waitFor("SettingActivity")
        assertTrue(driver.screen().contains("取消注销账号"))

        driver.tap("取消注销账号")
        assertEquals(0, user.fields["logoff_time"])
        assertTrue(driver.screen().contains("已取消注销账号"))
    }

    @Test
    fun forcedLogout_unknownSessionWithNotice_deletedAccountAtOnce() {
        toSettings("13800000006")
        // The backend no longer knows this session (4005): the next request says so, then back to login.
        state.users.remove(UserSession.userId)
        driver.tap("constraint_layout4").back()
        assertTrue(driver.screen(), driver.screen().contains("您的账号信息已失效，请重新登录"))
        confirm()
        driver.waitFor("LoginQuickActivity")
        assertEquals("", UserSession.userId)

        // The grace days of a deletion are over, the account is gone: answered 4211, signed out at once.
        driver.tap("iv_protocol")
        phoneLogin("13800000007")
        complement("会话")
        state.users.getValue(UserSession.userId).fields["logoff_time"] = System.currentTimeMillis() / 1000 - 1
        driver.restart()
        driver.waitFor("LoginQuickActivity")
        assertEquals("", UserSession.userId)
    }
}
