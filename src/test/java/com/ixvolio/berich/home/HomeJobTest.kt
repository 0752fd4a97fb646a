/*
 * Runs the home screen's jobs end to end. Each test seeds users into the backend state through the
 * setup block of startLoggedIn, then taps views by id or text with AppDriver. It checks three
 * things: the backend's request log, its state (greetings and video invitations) and the views on
 * screen. woman builds a reusable setup block for a female user, and the state getter reads the
 * driver's current backend on each access. tearDown stops the driver and then Koin, so the next
 * test can start its own app.
 */
package com.ixvolio.berich.home

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.RecommendListBean
import com.ixvolio.berich.mvvm.model.VideoListBean
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import backend.BackendState
import com.ixvolio.berich.shell.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The home jobs (notes/jobs-backend.md §3): 14 the recommend list, 15 the video list, 16 say hi, 17 one-key accost, 18 labels, 19 video invitations. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    /**
     * A new driver for each test, since JUnit builds a fresh instance of the class for every test
     * method.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() {
        driver.stop()
        stopKoin()
    }

    @Test
    fun aLoggedInUserSeesAnotherUserInTheRecommendList() {
        // The setup block adds Bella as a woman (Sex "2") next to the signed-in user, so the list
        // holds her alone, as the childCount of 1 checks.
        driver.startLoggedIn { newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" } }

        // Log entries begin with the backend method name and a space, so startsWith picks out one
        // kind of call.
        assertTrue(driver.backend.log.any { it.startsWith("GetRecommendList ") })
        val list = driver.find("recyclerview") as RecyclerView
        assertEquals(1, list.childCount)
        assertEquals("Bella", list.getChildAt(0).findViewById<TextView>(R.id.tv_nick).text.toString())
        // The screen dump quotes each view's text, hence the escaped quotes around the name.
        assertTrue(driver.screen().contains("\"Bella\""))
    }

    private val state get() = driver.backend.state

    /**
     * Returns the setup lambda, with BackendState as receiver, instead of running it. Tests can
     * then pass it straight to startLoggedIn, or call it on this inside a larger block.
     */
    private fun woman(phone: String, name: String): BackendState.() -> Unit = { newUser(phone).apply { fields["Sex"] = "2"; fields["Name"] = name } }

    @Test
    fun sayHi_opensTheChat_andASecondTapOpensItWithoutGreetingAgain() {
        val me = driver.startLoggedIn(woman("13800000002", "Bella"))
        // The !! fails the test at once if no user has that phone.
        val bella = state.userByPhone("13800000002")!!
        driver.tap("iv_conversation").waitFor("ConversationActivity")
        // greeted holds "sender>receiver" uid pairs, one for each greeting the backend recorded.
        assertTrue("${me.uid}>${bella.uid}" in state.greeted)

        driver.back().waitFor("MainActivity")
        // Back on the list, the greeted user's button is selected. Tapping it again opens the chat
        // without a second SayChatToUser, as the count of 1 below shows.
        assertTrue(driver.find("iv_conversation").isSelected)
        driver.tap("iv_conversation").waitFor("ConversationActivity")
        assertEquals(1, driver.backend.log.count { it.startsWith("SayChatToUser ") })
    }

    @Test
    fun oneKeyAccost_greetsTheChosenGroup_thenCoolsDown() {
        val me = driver.startLoggedIn {
            woman("13800000002", "Bella")(this)
            woman("13800000003", "Cici")(this)
        }
        // The accost dialog's own send button (the daily sign-in popup has a button of the same id).
        driver.tap("iv_hi")
        (driver.find("一键搭讪").parent as View).findViewById<View>(R.id.btn_sign).performClick()
        // settle lets the send finish before the state is read. The assertion expects the two
        // women to hold uids 100002 and 100003.
        driver.settle()
        assertEquals(setOf("${me.uid}>100002", "${me.uid}>100003"), state.greeted)
        // After the send, the accost button is disabled and the countdown view tv_cd_time is
        // shown.
        assertTrue(!driver.find("iv_hi").isEnabled)
        assertTrue(driver.find("tv_cd_time").isShown)
    }

    @Test
    fun labelTab_listsOnlyTheUsersWithThatLabel() {
        driver.startLoggedIn {
            woman("13800000002", "Bella")(this)
            woman("13800000003", "Cici")(this)
            // Each woman gets a different label, so a label's page can hold only one of them.
            userByPhone("13800000002")!!.fields["Labels"] = "温柔"
            userByPhone("13800000003")!!.fields["Labels"] = "幽默"
        }
        driver.tap("幽默")
        // Tapping the label's tab asks GetRecommendList with label=幽默 in the logged request.
        assertTrue(driver.backend.log.any { it.startsWith("GetRecommendList ") && it.contains("label=幽默") })
        // Each label is a page of its own list: the label's page holds Cici alone, the first page everyone.
        val lists = driver.current.window.decorView.allViews.filterIsInstance<RecyclerView>()
            .map { list -> (list.adapter as? ItemListAdapter)?.data.orEmpty().filterIsInstance<RecommendListBean>().map { it.name } }.toList()
        // lists.toString() is the failure message, so a failing run shows every list found on
        // screen.
        assertTrue(lists.toString(), listOf("Cici") in lists && listOf("Bella", "Cici") in lists)
    }

    /** The names of the users that the video lists of the current screen hold. */
    private fun videoListNames(): List<String?> =
        driver.current.window.decorView.allViews.filterIsInstance<RecyclerView>()
            .flatMap { (it.adapter as? ItemListAdapter)?.data.orEmpty().filterIsInstance<VideoListBean>().map { bean -> bean.name } }.toList()

    @Test
    fun videoList_aManSeesTheWomen() {
        driver.startLoggedIn {
            woman("13800000002", "Bella")(this)
            // Dan is a man (Sex "1") and must not show in the video list.
            newUser("13800000003").apply { fields["Sex"] = "1"; fields["Name"] = "Dan" }
        }
        driver.tap("视频")
        assertTrue(driver.backend.log.any { it.startsWith("GetVideoList ") })
        assertEquals(listOf("Bella"), videoListNames())
    }

    @Test
    fun videoInvitation_aWomanInvitesOncePerUser_andSoManyADay() {
        val me = driver.startLoggedIn {
            // Turns the signed-in account into a woman with IDStatus and HumanStatus at 1, before
            // two men are added.
            userByPhone("13800000001")!!.fields.putAll(mapOf("Sex" to "2", "IDStatus" to 1, "HumanStatus" to 1))
            newUser("13800000003").apply { fields["Sex"] = "1"; fields["Name"] = "Dan" }
            newUser("13800000004").apply { fields["Sex"] = "1"; fields["Name"] = "Eric" }
            // One invitation a day, so the first tap on iv_call uses it up.
            dailyVideoInvites = 1
        }
        driver.tap("视频").tap("iv_call")
        // Exactly one invitation exists after the tap, keyed me>100002, and none is left for
        // today.
        assertEquals(setOf("${me.uid}>100002"), state.videoInvites.keys)
        assertEquals(0, state.videoInvitesLeft(me.uid))

        // Today's one invitation is used: the next is refused (4116) and the app says so.
        val calls = driver.current.window.decorView.allViews.filter { it.id == R.id.iv_call && it.isShown }.toList()
        // calls[1] is the second shown call button, so this try invites a different row's user.
        calls[1].performClick()
        driver.settle()
        // The invitation keys are unchanged and the screen shows the refusal text.
        assertEquals(setOf("${me.uid}>100002"), state.videoInvites.keys)
        assertTrue(driver.screen(), driver.screen().contains("今日视频邀约次数已使用完毕"))
    }
}
