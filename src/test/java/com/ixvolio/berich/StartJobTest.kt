package com.ixvolio.berich

import app.common.UserInfoStore
import app.user.UserSession
import com.ixvolio.berich.mvvm.view.MainActivity
import com.ixvolio.berich.mvvm.view.SplashActivity
import com.ixvolio.berich.mvvm.view.login.LoginQuickActivity
import com.ixvolio.berich.shell.AppDriver
import com.ixvolio.berich.utils.RongIMUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 1: start, privacy consent, device config and labels, then login (no session) or main (a saved one). */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    private val driver = AppDriver()

    @After
    fun tearDown() {
        driver.stop()
        stopKoin()
    }

    @Test
    fun consentThenLogin_andASavedSessionOpensTheMainScreen() {
        driver.launch()
        assertTrue(driver.current is SplashActivity)
        driver.find("tv_content")
        driver.tap("tv_confirm").waitFor("LoginQuickActivity")
        assertTrue(driver.current is LoginQuickActivity)
        assertTrue(UserInfoStore.isAgreePlatformRule())
        assertEquals(listOf("GetDeviceConfig", "GetAllLabelsData"), driver.backend.log.map { it.substringBefore(' ') })

        // The session that a login leaves behind, for an account whose profile is complete.
        val user = driver.backend.state.newUser("13800000001").apply { fields["Sex"] = "1"; fields["Name"] = "A" }
        UserSession.userId = user.uid
        UserSession.userToken = user.token
        RongIMUtils.saveRcToken(user.rcToken)
        // A returning user's, who has seen the label guide of the first start after login.
        UserInfoStore.markLabelsExploreShown()
        driver.restart().waitFor("MainActivity")
        assertTrue(driver.current.javaClass.simpleName, driver.current is MainActivity)
        assertTrue(driver.backend.log.any { it.startsWith("GetUserInfo ") })
    }
}
