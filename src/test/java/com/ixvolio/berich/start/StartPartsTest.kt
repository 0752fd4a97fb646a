/*
 * Checks start-up behaviour through AppDriver, which runs the app against an in-memory backend and
 * reads the current screen as text. Each test either starts logged in or seeds the session by
 * hand, then asserts on what the screen shows and on what the backend's state and request log
 * recorded. The backend state is reached through the driver on each use. After each test, the
 * driver is stopped and Koin's global context is cleared, so the next test can start its own.
 */
package com.ixvolio.berich.start

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import backend.FeedState
import com.ixvolio.berich.service.BackService
import com.ixvolio.berich.shell.AppDriver
import com.ixvolio.berich.utils.RongIMUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Parts of the start that the main screen joins: the background service, the daily sign-in popup, the label guide; and blocking from a moment's detail. */
@RunWith(RobolectricTestRunner::class)
class StartPartsTest {
    private val driver = AppDriver()
    /**
     * A getter rather than a stored value, so it reads whichever backend the driver holds at the
     * time of the call.
     */
    private val state get() = driver.backend.state

    @After
    fun tearDown() {
        driver.stop()
        // Koin keeps one global context, and starting it again while one is running throws, so
        // each test must clear it here.
        stopKoin()
    }

    /**
     * The screen dump is text in which "#id" marks a view and "(toast)" marks a toast; the tests
     * also pass it as the assertion message.
     */
    private fun screen() = driver.screen()

    @Test
    fun theMainScreenStartsTheBackgroundService_whichStaysOutOfTheForegroundOnThisSdk() {
        driver.startLoggedIn()
        // single() also checks that exactly one service was started.
        val service = driver.services.single().get()
        assertTrue(service is BackService)
        // No foreground notification means startForeground was never called.
        assertNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun theSignInPopupOpensOnceADay() {
        driver.startLoggedIn()
        driver.tap("img_close")
        driver.restart().waitFor("MainActivity")
        assertFalse(screen(), screen().contains("#btn_sign"))
        // The request was sent on the first start but not after the restart on the same day.
        assertEquals(1, driver.backend.log.count { it.startsWith("GetSignData ") })
    }

    @Test
    fun theFirstStartAfterLoginShowsTheLabelGuideOnce() {
        driver.launch().tap("tv_confirm").waitFor("LoginQuickActivity")
        val user = state.newUser("13800000001").apply { fields["Sex"] = "1"; fields["Name"] = "A" }
        // Writing the session directly makes the restart open logged in, as if this user had just
        // signed in.
        UserSession.userId = user.uid
        UserSession.userToken = user.token
        RongIMUtils.saveRcToken(user.rcToken)
        driver.restart().waitFor("ExploreLabelsActivity")
        driver.tap("粤语").tap("tv_complete").waitFor("MainActivity")
        assertEquals("粤语", user.fields["Langs"])
        // The test taps neither of these labels, yet they are the ones saved.
        assertEquals("温柔,幽默", user.fields["Labels"])

        driver.restart().waitFor("MainActivity")
        // Letting pending work finish shows that the guide does not come back on a later start.
        driver.settle()
        assertEquals("MainActivity", driver.current.javaClass.simpleName)
    }

    @Test
    fun aMomentsDetailBlocksItsAuthor() {
        lateinit var bella: backend.BackendState.User
        val me = driver.startLoggedIn {
            bella = newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" }
            // The timestamp is in seconds, 60 seconds in the past.
            feed.moments += FeedState.Moment(feed.newId(), bella.uid, "Bella的动态", "", "", System.currentTimeMillis() / 1000 - 60)
        }
        // The daily sign-in popup covers the tab bar only when it is shown.
        if (screen().contains("#img_close")) driver.tap("img_close")
        driver.tap("tv_tab_discovery")
        var row: View = driver.find("Bella的动态")
        // Climbs to the RecyclerView's direct child, the row view, so the click reaches the list
        // item rather than the text.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        driver.waitFor("DynamicDetailActivity").tap("img_right").tap("拉黑")
        val shown = screen()
        assertTrue(shown, shown.contains("(toast) \"拉黑成功\""))
        assertTrue(state.social.hasBlocked(me.uid, bella.uid))
        driver.tap("img_right").tap("移除黑名单")
        assertFalse(state.social.hasBlocked(me.uid, bella.uid))
    }
}
