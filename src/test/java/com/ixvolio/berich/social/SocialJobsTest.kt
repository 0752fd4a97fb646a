package com.ixvolio.berich.social

import android.Manifest
import android.view.View
import backend.BackendState
import backend.FeedState
import backend.SocialState
import com.ixvolio.berich.shell.AppDriver
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Another user's profile and what one user does to another: jobs 22, 24-28, 64 and 65. */
@RunWith(RobolectricTestRunner::class)
class SocialJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver and backend, and
     * AppDriver's init resets the statics the JVM shares.
     */
    private val driver = AppDriver()
    /**
     * Set only inside the block that openBellasProfile or job22 passes to startLoggedIn, so a test
     * must run one of those before reading it.
     */
    private lateinit var bella: BackendState.User

    @After
    fun tearDown() {
        // Stops every activity and service, the backend and the face server.
        driver.stop()
        // Clears the global Koin context the app's run leaves, so the next test's app starts
        // without it.
        stopKoin()
    }

    /** Signs in with Bella in the recommend list ([more] made with her) and opens her profile from her avatar there. */
    private fun openBellasProfile(more: BackendState.() -> Unit = {}): BackendState.User {
        // The block runs against the backend state before the app reopens, so Bella is there when
        // the recommend list first loads.
        val me = driver.startLoggedIn {
            bella = newUser("13800000002").apply {
                // Age is an Int while the other fields are strings; job24 expects them shown as
                // "22" and "165cm".
                fields["Sex"] = "2"; fields["Name"] = "Bella"; fields["Age"] = 22; fields["Height"] = "165"; fields["Desc"] = "爱旅行"
            }
            more()
        }
        showHomeList()
        // tap takes the first shown view with this id, so this relies on Bella's avatar being the
        // first one in the list.
        driver.tap("iv_head").waitFor("PersonCenterActivity")
        return me
    }

    /** The main screen as a person gets to the recommend list: the daily sign-in popup closed. */
    private fun showHomeList() {
        // screen() writes ids as " #id", so this tests whether the close button is shown; tap
        // would throw if it were not.
        if (screen().contains("#img_close")) driver.tap("img_close")
    }

    private fun screen() = driver.screen()

    @Test
    fun job24_theProfileShowsTheUsersFields() {
        openBellasProfile()

        // Log entries start with the request name and carry its params, so this checks that the
        // profile was fetched for Bella's uid.
        assertTrue(driver.backend.log.any { it.startsWith("GetHomePage ") && it.contains("toUid=${bella.uid}") })
        fun showsHerFields() {
            val shown = screen()
            // Each entry is in quotes, as screen() quotes a view's whole trimmed text, so a
            // partial text does not match; the height field "165" must show as "165cm".
            listOf("\"Bella\"", "\"22\"", "\"爱旅行\"", "\"165cm\"", "\"${bella.uid}\"", "\"关注\"").forEach {
                assertTrue("$it missing:\n$shown", shown.contains(it))
            }
        }
        showsHerFields()
        // Shown again once the system recreates the screen (a rotation).
        driver.recreate()
        showsHerFields()
    }

    @Test
    fun job25_followAndUnfollowFromTheProfile() {
        val me = openBellasProfile()

        // The same view toggles: the second tap below undoes the follow.
        driver.tap("tv_concern")
        assertTrue(screen().contains("#tv_concern \"已关注\""))
        assertTrue(driver.backend.state.social.isFollowing(me.uid, bella.uid))

        driver.tap("tv_concern")
        assertTrue(screen().contains("#tv_concern \"关注\""))
        assertFalse(driver.backend.state.social.isFollowing(me.uid, bella.uid))
    }

    @Test
    fun job26_blockFromTheProfileMenuTakesTheUserOffTheRecommendList() {
        val me = openBellasProfile()

        // The menu item is found by its text, and roots() searches a popup or dialog before the
        // activity.
        driver.tap("iv_more").tap("拉黑")
        val shown = screen()
        assertTrue(shown, shown.contains("(toast) \"拉黑成功\"") && shown.contains("#tv_remove_black \"移除黑名单\""))
        assertFalse(shown.contains("#tv_concern"))
        assertTrue(driver.backend.state.social.hasBlocked(me.uid, bella.uid))

        // restart keeps the backend state, so the list is fetched again with the block in place.
        driver.restart().waitFor("MainActivity")
        showHomeList()
        assertFalse(screen().contains("\"Bella\""))

        // Clearing the block set in the backend directly lets the next list include Bella again.
        driver.backend.state.social.blocks[me.uid]!!.clear()
        driver.restart().waitFor("MainActivity")
        showHomeList()
        assertTrue(screen().contains("\"Bella\""))
    }

    /** Reports Bella from her profile's menu: a reason, a text and a screenshot picked from the gallery, then submit. */
    private fun reportBella() {
        driver.tap("iv_more").tap("举报").waitFor("ReportActivity")
        driver.tap("色情低俗聊骚").type("editContent", "发送骚扰信息")
        // The bytes need not be a real image; pick only hands back the file's path.
        val shot = File(RuntimeEnvironment.getApplication().cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
        // This tap is expected to open the picture picker that pick then answers.
        driver.tap("root")
        // The picker finishes and the report screen comes back, so wait for it before submitting.
        driver.pick(shot).waitFor("ReportActivity").tap("tv_save")
    }

    @Test
    fun job27_reportAUserFromTheProfile() {
        val me = openBellasProfile()

        reportBella()
        val shown = screen()
        // A toast appears in screen() only if it was shown since the last screen() call.
        assertTrue(shown, shown.contains("(toast) \"举报成功,等待官方核实处理\""))
        assertEquals("PersonCenterActivity", driver.current.javaClass.simpleName)
        val report = driver.backend.state.social.reports.single()
        assertEquals(listOf(me.uid, bella.uid, "色情低俗聊骚", "发送骚扰信息"), listOf(report.from, report.dst, report.type, report.content))
        assertTrue(report.images, report.images.startsWith(driver.backend.baseUrl + "files/"))
    }

    @Test
    fun job27_aSecondReportOfTheSameUserOnOneDayIsRefused() {
        val me = openBellasProfile()
        // A report from me on Bella stamped now in seconds, so the new one falls on the same day;
        // the count must stay 1.
        driver.backend.state.social.reports.add(
            SocialState.Report(1, me.uid, bella.uid, "诈骗或垃圾信息", "", "", System.currentTimeMillis() / 1000))

        reportBella()
        assertTrue(screen(), screen().contains("你今天已经举报过该用户，请明天再来"))
        assertEquals(1, driver.backend.state.social.reports.size)
    }

    @Test
    fun job28_followFromAProfilePhotoShownFullScreen() {
        val me = openBellasProfile {
            // The moment's picture is served by the backend under this path relative to baseUrl.
            files["files/p/sea.png"] = byteArrayOf(1, 2, 3)
            feed.moments.add(FeedState.Moment("9001", bella.uid, "今天去海边", driver.backend.baseUrl + "files/p/sea.png", "", 1))
        }

        driver.tap("动态")
        driver.tap("今天去海边")
        driver.waitFor("DynamicDetailActivity").tap("iv1").waitFor("ShowImageActivity")
        assertTrue(screen(), screen().contains("#tv_position \"1/1\""))
        driver.tap("iv_focus")
        val shown = screen()
        assertTrue(shown, shown.contains("(toast) \"已关注\""))
        assertTrue(driver.backend.state.social.isFollowing(me.uid, bella.uid))
    }

    @Test
    fun job22_searchAUserByNameAndFollowFromTheResults() {
        val me = driver.startLoggedIn { bella = newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" } }
        showHomeList()

        driver.tap("iv_search").waitFor("SearchActivity").type("et_search", "Bel").tap("tv_search")
        assertTrue(driver.backend.log.any { it.startsWith("SearchUserData ") && it.contains("search_data=Bel") })
        assertTrue(screen(), screen().contains("#tv_nick \"Bella\"") && screen().contains("#tv_concern \"关注\""))

        driver.tap("tv_concern")
        assertTrue(screen(), screen().contains("#tv_concern \"已关注\""))
        assertTrue(driver.backend.state.social.isFollowing(me.uid, bella.uid))
    }

    @Test
    fun job64_65_followingAndFansListsFromTheMineTab() {
        val me = openBellasProfile()
        // back leaves the profile after following Bella, so she is in my following list.
        driver.tap("tv_concern").back()
        // Cara follows me (she did so elsewhere).
        val cara = driver.backend.state.newUser("13800000003").apply { fields["Sex"] = "2"; fields["Name"] = "Cara" }
        // follows is keyed by the follower's uid, so this makes Cara one of my fans.
        driver.backend.state.social.follows.getOrPut(cara.uid) { mutableSetOf() }.add(me.uid)

        driver.tap("tv_tab_mine").tap("tv11").waitFor("LikeMineActivity")
        assertTrue(driver.backend.log.any { it.startsWith("GetFansList ") })
        assertTrue(screen(), screen().contains("\"Cara\"") && !screen().contains("\"Bella\""))

        driver.back().tap("tv10").waitFor("MineLikeActivity")
        assertTrue(screen(), screen().contains("\"Bella\"") && !screen().contains("\"Cara\""))
        (driver.find("recyclerview") as SwipeRecyclerView).smoothOpenRightMenu(0)
        driver.settle().tap("取消关注")
        assertFalse(screen(), screen().contains("\"Bella\""))
        // Unfollowing empties my follow set but leaves it in the map, hence an empty set rather
        // than null.
        assertEquals(emptySet<String>(), driver.backend.state.social.follows[me.uid])
    }
}
