package com.ixvolio.berich.mine

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import app.user.UserSession
import backend.MineState
import com.ixvolio.berich.shell.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import permission.LevelConfigLookup

/** The mine jobs (notes/jobs-backend.md §3: 12, 13, 55, 56, 58, 59, 79, 86), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    private val driver = AppDriver()
    private val state get() = driver.backend.state
    private val me get() = state.users[UserSession.userId]!!

    @After
    fun tearDown() {
        driver.stop()
        stopKoin()
    }

    private fun text(id: String) = (driver.find(id) as TextView).text.toString()

    /** The main screen with today's sign-in popup closed. */
    private fun start(setUp: backend.BackendState.() -> Unit = {}) {
        driver.startLoggedIn(setUp)
        driver.tap("img_close")
    }

    /** The Mine tab, past its one-time youth-mode notice. */
    private fun toMine() {
        driver.tap("tv_tab_mine").tap("tv_know")
    }

    @Test
    fun job12_mainScreenLoadsTheSystemTablesAndSwitchesTabs() {
        start()
        assertTrue(driver.backend.log.any { it.startsWith("GetSysData ") })
        assertEquals("玫瑰", LevelConfigLookup.getGiftItem(1)?.gift_name)
        driver.tap("tv_tab_discovery").find("tab_layout")
        driver.tap("tv_tab_news").find("tv_tab_conversation")
        toMine()
        assertEquals("ID：" + me.uid, text("tv_userid"))
        driver.tap("tv_tab_home").find("recyclerview")
    }

    @Test
    fun job13_theSignInPopupClaimsTodaysReward() {
        driver.startLoggedIn {
            // Two days signed in a row, the last one yesterday: today is the third, worth 500 score (fen).
            mine.signs[userByPhone("13800000001")!!.uid] = MineState.SignRecord(mine.today().minusDays(1), 2)
        }
        assertEquals("已连续签到2天", text("tv_content"))
        driver.tap("btn_sign")
        assertEquals("积分x5", text("tv_content"))
        driver.tap("tv_confirm")
        assertEquals(500, me.fields["Score"])
        assertEquals(3, state.mine.signs[me.uid]!!.streak)
        // Signed today: the app opened again asks no more.
        driver.restart().waitFor("MainActivity")
        assertTrue(driver.screen(), !driver.screen().contains("#btn_sign"))
    }

    @Test
    fun job55_mineTabShowsCountsMembershipAndCopiesTheId() {
        val expiry = System.currentTimeMillis() / 1000 + 30 * 86400
        start {
            val mine = userByPhone("13800000001")!!
            mine.fields += mapOf("VipState" to 1, "VipExpireTime" to expiry)
            val fan = newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" }
            social.follows[fan.uid] = mutableSetOf(mine.uid)
        }
        toMine()
        assertEquals("1", text("tv_like_me_num"))
        assertEquals("0", text("tv_me_like_num"))
        assertEquals("会员", text("tv_isVip"))
        assertEquals("有效期至：" + java.text.SimpleDateFormat("yyyy/MM/dd").format(java.util.Date(expiry * 1000)), text("tv_vip_expire_time"))
        assertTrue(driver.backend.log.any { it.startsWith("GetVipData ") })
        driver.tap("iv_copy")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(me.uid, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(driver.screen().contains("ID已复制"))
    }

    @Test
    fun job58_aNewNicknameShowsOnTheMineTab() {
        start()
        toMine()
        driver.tap("iv_edit").waitFor("EditUserInfoActivity")
        driver.tap("iv_yqyj").waitFor("UpdateNickActivity")
        driver.type("edit_sign", "小明").tap("tv_save").waitFor("EditUserInfoActivity")
        driver.back().waitFor("MainActivity")
        assertEquals("小明", text("tv_nick"))
        assertEquals("小明", me.fields["Name"])
    }

    @Test
    fun job59_aNewIntroShowsOnTheProfileEditor() {
        start()
        toMine()
        driver.tap("iv_edit").waitFor("EditUserInfoActivity")
        driver.tap("tv_desc").waitFor("EditSignActivity")
        driver.type("edit_sign", "喜欢旅行和看电影").tap("tv_save").waitFor("EditUserInfoActivity")
        driver.back().waitFor("MainActivity")
        driver.tap("iv_edit").waitFor("EditUserInfoActivity")
        assertEquals("喜欢旅行和看电影", text("tv_desc_text"))
        assertEquals("喜欢旅行和看电影", me.fields["Desc"])
    }

    @Test
    @Config(qualifiers = "h2000dp") // the editor's rows are many; a tall screen shows the label list at its foot
    fun job56_editProfileSavesHeightAndLabels() {
        start()
        toMine()
        driver.tap("iv_edit").waitFor("EditUserInfoActivity")
        // The reward hint of the unfinished profile task comes from GetSysTaskData.
        assertEquals("完善+2金币", text("tv_task_info_tip"))
        driver.tap("iv_height").tap("tv_finish")
        assertEquals("150cm", text("tv_height"))
        assertEquals("150", me.fields["Height"])
        // The man's label picker starts with the default labels ticked; one more is added.
        val all = state.labels["all_label"].toString().split(',')
        val defaults = state.labels["default_label"].toString().split(',')
        val extra = all.first { it !in defaults }
        driver.tap("cl_label").tap(extra).tap("tv_sure")
        assertEquals(all.filter { it in defaults || it == extra }.joinToString(","), me.fields["Labels"])
        driver.find(extra)
    }

    @Test
    fun job79_taskCentreSignsInAndShowsTasksDone() {
        start()
        toMine()
        driver.tap("iv_task").waitFor("MyTaskCenterActivity")
        assertEquals("已连续签到0天", text("tv_content"))
        driver.tap("btn_sign")
        // The success dialog shows the first day's reward over the screen (whose own tv_content comes first).
        assertEquals("金币x1", driver.find("box_custom").findViewById<TextView>(com.ixvolio.berich.R.id.tv_content).text.toString())
        driver.tap("tv_confirm")
        assertEquals("已连续签到1天", text("tv_content"))
        assertEquals("已签到", text("btn_sign"))
        assertEquals(100, me.fields["Gold"])
        // The phone account's bind-phone task is done; the others wait.
        assertTrue(driver.screen(), driver.screen().contains("绑定手机"))
        assertTrue(driver.screen(), driver.screen().contains("已完成"))
        // Recreated by the system (a rotation), the screen shows its tasks again.
        assertTrue(driver.recreate().screen(), driver.screen().contains("绑定手机"))
    }

    @Test
    fun job86_settingsChecksForAnUpdate() {
        start()
        toMine()
        driver.tap("iv_setting").waitFor("SettingActivity")
        driver.tap("constraint_version_set")
        assertTrue(driver.screen().contains("已是最新版本！"))
        // A newer version: its APK is fetched into the app's cache.
        state.currentVersion = "1.0.1"
        state.files["files/app/berich-1.0.1.apk"] = byteArrayOf(1, 2, 3)
        driver.tap("constraint_version_set")
        val apk = java.io.File(driver.current.cacheDir, "miyi.apk")
        val end = System.currentTimeMillis() + 5000
        while (!apk.exists() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals(3L, apk.length())
    }
}
