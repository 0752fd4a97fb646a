package com.ixvolio.berich.mine

import android.widget.SeekBar
import android.widget.TextView
import app.common.UserInfoStore
import app.user.UserSession
import camera.faceunity.BeautyStorage
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.shell.AppDriver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** More mine jobs (notes/jobs-backend.md §3: 57, 63, 76, 77, 81, 85, 87), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MineMoreJobsTest {
    private val driver = AppDriver()
    private val state get() = driver.backend.state
    private val me get() = state.users[UserSession.userId]!!

    @After
    fun tearDown() {
        driver.stop()
        stopKoin()
    }

    private fun text(id: String) = (driver.find(id) as TextView).text.toString()

    /** The Mine tab (past today's sign-in popup and the one-time youth-mode notice). */
    private fun toMine(setUp: backend.BackendState.() -> Unit = {}) {
        driver.startLoggedIn(setUp)
        driver.tap("img_close").tap("tv_tab_mine").tap("tv_know")
    }

    @Test
    fun job81_levelsShowTheWealthAndCharmAgainstTheTable() {
        toMine { userByPhone("13800000001")!!.fields += mapOf("Wealth" to 15000, "Charm" to 2500) }
        driver.tap("iv_kq").waitFor("WealthCharmLevelActivity")
        assertEquals("Lv.2", text("tv_level"))
        assertEquals("升级还需50财富值", text("tv_update"))
        assertEquals("150/200", text("tv_update_num"))
        driver.tap("魅力等级")
        assertTrue(driver.screen(), driver.screen().contains("#tv_update_num \"25/100\""))
    }

    @Test
    fun job85_settingsSwitchesAboutBlackListAndBeauty() {
        toMine {
            val mine = userByPhone("13800000001")!!
            val bella = newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" }
            social.blocks[mine.uid] = java.util.concurrent.ConcurrentHashMap.newKeySet<String>().apply { add(bella.uid) }
        }
        driver.tap("iv_setting").waitFor("SettingActivity")
        val recommend = UserInfoStore.canRecommend()
        driver.tap("switch_recommend")
        assertEquals(!recommend, UserInfoStore.canRecommend())
        val encoded = UserInfoStore.isBeautyEncoded()
        driver.tap("switch_encode")
        assertEquals(!encoded, UserInfoStore.isBeautyEncoded())

        driver.tap("about_us").waitFor("AboutUsActivity")
        assertTrue(text("tv_version").startsWith("当前版本:"))
        driver.back().waitFor("SettingActivity")

        // The black list: Bella, removed after the question.
        driver.tap("constraint_black_list").waitFor("BlackListActivity")
        driver.tap("Bella").tap("确定")
        assertTrue(state.social.blocks[me.uid].isNullOrEmpty())
        assertFalse(driver.screen().contains("Bella"))
        driver.back().waitFor("SettingActivity")

        // Beauty: the level chosen is kept for the calls.
        driver.tap("tv_face").waitFor("FaceBeautyActivity")
        (driver.find("seek_level") as SeekBar).progress = 60
        assertEquals("美颜 60", text("tv_level"))
        driver.back().waitFor("SettingActivity")
        assertEquals(60, JSONObject(SPStaticUtils.getString(BeautyStorage.KEY_BEAUTY_PARAMS)).getInt("level"))
    }
}
