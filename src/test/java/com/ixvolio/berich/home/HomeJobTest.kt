package com.ixvolio.berich.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import com.ixvolio.berich.shell.AppDriver
import com.ixvolio.berich.utils.RongIMUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 14: the main screen lists the other complete profiles as recommended users. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    private val driver = AppDriver()

    @After
    fun tearDown() {
        driver.stop()
        stopKoin()
    }

    @Test
    fun aLoggedInUserSeesAnotherUserInTheRecommendList() {
        driver.launch()
        driver.tap("tv_confirm").waitFor("LoginQuickActivity")
        val user = driver.backend.state.newUser("13800000001").apply { fields["Sex"] = "1"; fields["Name"] = "A" }
        driver.backend.state.newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" }
        UserSession.userId = user.uid
        UserSession.userToken = user.token
        RongIMUtils.saveRcToken(user.rcToken)
        driver.restart().waitFor("MainActivity")

        assertTrue(driver.backend.log.any { it.startsWith("GetRecommendList ") })
        val list = driver.find("recyclerview") as RecyclerView
        assertEquals(1, list.childCount)
        assertEquals("Bella", list.getChildAt(0).findViewById<TextView>(com.ixvolio.berich.R.id.tv_nick).text.toString())
        assertTrue(driver.screen().contains("\"Bella\""))
    }
}
