/*
 * Exercises the moments feed of the discovery tab end to end. Each test seeds users and moments in
 * startLoggedIn, drives the UI through AppDriver, and checks both the backend's feed state
 * (moments, likes, states, views) and what the screen shows. Helpers find a row by climbing from
 * its text to the RecyclerView child holding it, collect the visible moment texts, and read a
 * tab's whole list straight from its fragment.
 */
package com.ixvolio.berich.feed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.discovery.DiscoveryFragment
import com.ixvolio.berich.mvvm.view.adapter.DynamicListAdapter
import com.ixvolio.berich.mvvm.view.circle.DynamicFragment
import com.ixvolio.berich.mvvm.view.circle.VideoDynamicFragment
import backend.BackendState
import backend.FeedState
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

/** The feed (discovery tab): publish, browse, like, react, detail, delete, notices. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {
    private val driver = AppDriver()
    private val state get() = driver.backend.state

    @After
    fun tearDown() {
        driver.stop()
        stopKoin()
    }

    /**
     * Adds a moment with a fresh id, stamped 60 seconds in the past, to feed.moments. It returns
     * the moment so a test can keep a handle on its likes, states and views.
     */
    private fun BackendState.moment(user: BackendState.User, text: String, video: String = "") =
        FeedState.Moment(feed.newId(), user.uid, text, "", video, System.currentTimeMillis() / 1000 - 60).also { feed.moments.add(it) }

    private fun BackendState.bella() = newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" }

    /**
     * Yields every view under root lazily, depth first, each parent before its children.
     */
    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The shown feed row holding the text [text]. */
    private fun row(text: String): View {
        // Climbs from the view holding the text to the child the RecyclerView lays out, so ids are
        // looked up within that one row. A text outside any list ends in a failed cast.
        var view: View = driver.find(text)
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /**
     * Counts only shown expand_tv views, so rows off screen or in hidden tabs are left out, unlike
     * listed.
     */
    private fun rowTexts(): List<String> = views(driver.current.window.decorView)
        .filter { it.isShown && it is TextView && it.id == com.ixvolio.berich.R.id.expand_tv }.map { (it as TextView).text.toString() }.toList()

    /** What the discovery tab reading [endpoint] lists, in order (rows off the screen included). */
    private fun listed(endpoint: String): List<String?> {
        // single() requires exactly one DiscoveryFragment in the current activity.
        val discovery = (driver.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DiscoveryFragment>().single()
        return discovery.childFragmentManager.fragments.mapNotNull {
            when {
                // Feed tabs are matched by requestUrl and the video tab by requestName. Rows come
                // from the adapter data or from dynamicList, so off-screen rows count too.
                // single() below demands that exactly one tab reads the endpoint.
                it is DynamicFragment && it.requestUrl == endpoint -> (it.view?.findViewById<RecyclerView>(com.ixvolio.berich.R.id.recyclerview)?.adapter as DynamicListAdapter).data
                it is VideoDynamicFragment && it.requestName == endpoint -> it.dynamicList
                else -> null
            }
        }.single().map { it.text }
    }

    private fun inRow(text: String, id: Int): View = row(text).findViewById(id)

    private fun tapInRow(text: String, id: Int) {
        // Clicks the view directly, then settles so the backend reply lands before the next check.
        inRow(text, id).performClick()
        driver.settle()
    }

    @Test
    fun job38_publishATextMomentShowsItInTheNewestList() {
        val me = driver.startLoggedIn()
        driver.tap("tv_tab_discovery").tap("iv_publish").waitFor("PublishActivity")
        driver.type("editContent", "今天天气真好").tap("btn_publish").waitFor("MainActivity")

        val moment = state.feed.moments.single()
        assertEquals(me.uid, moment.uid)
        assertEquals("今天天气真好", moment.text)
        assertTrue(driver.screen(), rowTexts().contains("今天天气真好"))
    }

    @Test
    fun job32_theTabsListNewestFollowedHotAndVideoMoments() {
        driver.startLoggedIn {
            val me = userByPhone("13800000001")!!
            val bella = bella()
            val cindy = newUser("13800000003").apply { fields["Sex"] = "2"; fields["Name"] = "Cindy" }
            social.follows[me.uid] = mutableSetOf(bella.uid)
            moment(bella, "Bella的动态")
            moment(cindy, "Cindy的动态").likes[bella.uid] = 1L
            moment(cindy, "Cindy的视频", video = "http://127.0.0.1/v.mp4")
        }
        driver.tap("tv_tab_discovery")
        // The moments were seeded in the order Bella, Cindy's text, Cindy's video; the newest list
        // expects the reverse.
        assertEquals(listOf("Cindy的视频", "Cindy的动态", "Bella的动态"), listed("GetNewestMoments"))
        assertTrue(driver.screen(), rowTexts().contains("Cindy的视频"))

        driver.tap("关注")
        // Only bella is in A's follows, so only her moment is in the follow list.
        assertEquals(listOf("Bella的动态"), listed("GetUserFollowMoments"))
        driver.tap("热门")
        // Cindy's text is the only moment with a like (bella's), and the hot list puts it first.
        assertEquals("Cindy的动态", listed("GetHotsMoments").first())
        driver.tap("推荐")
        // The video tab lists only the moment that has a video url.
        assertEquals(listOf("Cindy的视频"), listed("GetVideoMoments"))
    }

    @Test
    fun job33_aLikeAndAnUnlikeMoveTheCount() {
        lateinit var moment: FeedState.Moment
        val me = driver.startLoggedIn { moment = moment(bella(), "Bella的动态") }
        driver.tap("tv_tab_discovery")

        // The like area toggles: the first tap makes the count 1 with A as the liker, and the
        // second tap brings it back to 0 and empties likes.
        tapInRow("Bella的动态", com.ixvolio.berich.R.id.lin_dianzan)
        assertEquals("1", (inRow("Bella的动态", com.ixvolio.berich.R.id.tv_dianzan) as TextView).text.toString())
        assertEquals(setOf(me.uid), moment.likes.keys)

        tapInRow("Bella的动态", com.ixvolio.berich.R.id.lin_dianzan)
        assertEquals("0", (inRow("Bella的动态", com.ixvolio.berich.R.id.tv_dianzan) as TextView).text.toString())
        assertTrue(moment.likes.isEmpty())
    }

    @Test
    fun job34_anEmojiReactionCountsOncePerUser() {
        lateinit var moment: FeedState.Moment
        val me = driver.startLoggedIn { moment = moment(bella(), "Bella的动态") }
        driver.tap("tv_tab_discovery")

        tapInRow("Bella的动态", com.ixvolio.berich.R.id.lin_comment)
        // The comment area opens the row's emoji picker. ll_comment2 then picks the reaction
        // stored as 2 in moment.states for A.
        assertTrue(inRow("Bella的动态", com.ixvolio.berich.R.id.lin_emoji).isShown)
        tapInRow("Bella的动态", com.ixvolio.berich.R.id.ll_comment2)

        assertEquals(2, moment.states[me.uid]?.first)
        assertEquals("1", (inRow("Bella的动态", com.ixvolio.berich.R.id.tv_comment) as TextView).text.toString())
        assertTrue(driver.screen().contains("表态成功"))
        // The row now holds the reaction: the picker no longer opens.
        tapInRow("Bella的动态", com.ixvolio.berich.R.id.lin_comment)
        assertTrue(driver.screen().contains("只可以表态一次"))
    }

    @Test
    fun job35_aRowOpensTheDetailWhereALikeCountsAndListsTheLiker() {
        lateinit var moment: FeedState.Moment
        val me = driver.startLoggedIn { moment = moment(bella(), "Bella的动态") }
        driver.tap("tv_tab_discovery")
        // The row itself is clickable and opens the detail screen.
        row("Bella的动态").performClick()
        driver.waitFor("DynamicDetailActivity")
        assertTrue(driver.screen().contains("\"Bella的动态\""))

        driver.tap("lin_dianzan")
        assertEquals(setOf(me.uid), moment.likes.keys)
        assertEquals("1", (driver.find("tv_dianzan") as TextView).text.toString())
        // The detail loads its liker list through GetMomentsLikeList.
        assertTrue(driver.backend.log.any { it.startsWith("GetMomentsLikeList ") })
        // Back in the list, the row shows the like made in the detail.
        driver.back().waitFor("MainActivity")
        assertEquals("1", (inRow("Bella的动态", com.ixvolio.berich.R.id.tv_dianzan) as TextView).text.toString())
    }

    @Test
    fun job39_aLikeByAnotherUserShowsAsANotice() {
        lateinit var bella: BackendState.User
        driver.startLoggedIn { bella = bella() }
        driver.tap("tv_tab_discovery").tap("iv_publish").waitFor("PublishActivity")
        driver.type("editContent", "我的第一条动态").tap("btn_publish").waitFor("MainActivity")
        // Bella likes it from her phone.
        val url = java.net.URL(driver.backend.baseUrl + "LikeMoments")
        (url.openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            // The form body names bella's uid and the id of the single moment A published.
            outputStream.write("uid=${bella.uid}&moments_id=${state.feed.moments.single().id}".toByteArray())
            assertEquals(200, responseCode)
        }

        driver.tap("iv_dynamic_notice").waitFor("DynamicNoticeActivity")
        val screen = driver.screen()
        assertTrue(screen, screen.contains("\"Bella\"") && screen.contains("赞了你的动态") && screen.contains("我的第一条动态"))
    }

    @Test
    fun job37_myMomentIsDeletedFromMyProfile() {
        driver.startLoggedIn { moment(userByPhone("13800000001")!!, "我要删掉这条") }
        driver.tap("tv_tab_discovery")
        // My head in the feed opens my profile, whose moments offer a delete menu.
        tapInRow("我要删掉这条", com.ixvolio.berich.R.id.iv_head)
        // The system recreates the profile (a rotation): its moments are still mine.
        driver.waitFor("PersonCenterActivity").recreate().tap("动态")
        // iv_more opens a popup menu; the shadow's latestPopupWindow gives access to its content
        // view.
        tapInRow("我要删掉这条", com.ixvolio.berich.R.id.iv_more)
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        menu.contentView.findViewById<View>(com.ixvolio.berich.R.id.btn_delete).performClick()
        driver.settle()

        // The delete removes the moment from the backend, and its row leaves the screen.
        assertTrue(state.feed.moments.isEmpty())
        val screen = driver.screen()
        assertTrue(screen, screen.contains("删除成功") && !screen.contains("我要删掉这条"))
    }

    @Test
    fun job36_aVideoMomentPlaysFullScreenWhereItIsViewedAndLiked() {
        lateinit var moment: FeedState.Moment
        // The moment carries a video url, so it appears in the video tab.
        val me = driver.startLoggedIn { moment = moment(bella(), "Bella的视频", video = "http://127.0.0.1:1/v.mp4") }
        driver.tap("tv_tab_discovery").tap("推荐")
        val discovery = (driver.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DiscoveryFragment>().single()
        val videos = discovery.childFragmentManager.fragments.filterIsInstance<VideoDynamicFragment>().single()
        // Clicks the cover of the first laid-out row in the video tab's list.
        videos.requireView().findViewById<RecyclerView>(com.ixvolio.berich.R.id.recyclerview).getChildAt(0)
            .findViewById<View>(com.ixvolio.berich.R.id.iv_cover).performClick()
        driver.waitFor("VideoDynamicDetailActivity")
        assertTrue(driver.screen().contains("\"Bella的视频\""))
        // Opening the detail counts exactly one view.
        assertEquals(1, moment.views)

        driver.tap("rlLike")
        assertEquals(setOf(me.uid), moment.likes.keys)
        assertEquals("1", (driver.find("tvLikeCount") as TextView).text.toString())
    }
}
