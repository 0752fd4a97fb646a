package com.ixvolio.berich.prefs

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import android.widget.NumberPicker
import com.ixvolio.berich.shell.AppDriver
import io.rong.imkit.config.RongConfigCenter
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The preference jobs (notes/jobs-backend.md §3: 78, 62, 60, 61, 82, 83, 84), each from the app's start, as a person does them. */
@RunWith(RobolectricTestRunner::class)
class PrefsJobsTest {
    private val driver = AppDriver()
    private val state get() = driver.backend.state

    @After
    fun tearDown() {
        driver.stop()
        stopKoin()
    }

    /** The main screen for a woman's account (the role the price and greeting screens are for), identity and real person verified. */
    private fun startAsWoman() = driver.startLoggedIn {
        userByPhone("13800000001")!!.fields += mapOf("Sex" to "2", "IDStatus" to 1, "HumanStatus" to 1)
    }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** Turns the open picker's wheel to [row], as a finger scrolling it. */
    private fun pick(row: Int) {
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<NumberPicker>().first().value = row
    }

    /** A finger on a switch: pressed while it toggles (the screens send only touches, not their own updates). */
    private fun press(id: String) {
        driver.find(id).apply { isPressed = true; performClick(); isPressed = false }
        driver.settle()
    }

    private fun text(id: String) = (driver.find(id) as TextView).text.toString()

    /** Lets the app run until the view [id] shows [text] (a timer counting seconds). */
    private fun waitForText(id: String, text: String) {
        val end = System.currentTimeMillis() + 20000
        while (text(id) != text && System.currentTimeMillis() < end) driver.settle(quietMs = 100, maxMs = 300)
        assertEquals(driver.screen(), text, text(id))
    }

    /** The screen on top finished with a result: it goes back to the screen that started it for one (the driver hands on none). */
    private fun deliverResult(finished: Activity, to: Activity) {
        shadowOf(to).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        driver.settle()
    }

    @Test
    fun chargeSetting_womanSetsHerPricesAndCallSwitches() {
        val me = startAsWoman()
        driver.tap("tv_tab_mine").tap("iv_setting").waitFor("SettingActivity").tap("收费设置").waitFor("ChargeSettingActivity")
        assertTrue(driver.screen(), driver.screen().contains("#tv_msg_price \"免费\""))

        driver.tap("私信价格").also { pick(1) }.tap("tv_finish")
        driver.tap("视频通话价格").also { pick(1) }.tap("tv_finish")
        press("switch_voice")
        assertEquals(listOf(100, 2000, 1), listOf(me.fields["TextPrice"], me.fields["VideoPrice"], me.fields["AudioSwitch"]))

        // Reopened, the screen shows what the backend keeps; the home list reads the same video price.
        driver.back().tap("收费设置").waitFor("ChargeSettingActivity")
        val shown = driver.screen()
        assertTrue(shown, shown.contains("#tv_msg_price \"1金币/条\"") && shown.contains("#tv_video_price \"20金币/分钟\"")
            && shown.contains("#tv_voice_price \"免费\""))
        assertTrue((driver.find("switch_voice") as android.widget.Switch).isChecked)
    }

    @Test
    fun chargeSetting_priceAboveHerCharmLevelIsRefused() {
        val me = startAsWoman()
        driver.tap("tv_tab_mine").tap("iv_setting").waitFor("SettingActivity").tap("收费设置").waitFor("ChargeSettingActivity")
        // The 2-coin message price needs charm level 2; with no charm she is at level 1.
        driver.tap("私信价格").also { pick(2) }.tap("tv_finish")
        driver.screen().let { assertTrue(it, it.contains("(toast) \"你的魅力等级不够，无法设置这个单价\"") && it.contains("#tv_msg_price \"免费\"")) }
        assertEquals(null, me.fields["TextPrice"])
        assertTrue(driver.backend.log.none { it.startsWith("SetMessagePrice") })
    }

    @Test
    fun heartBeat_greetingTextIsAddedReviewedAndDeleted() {
        val me = startAsWoman()
        driver.tap("tv_tab_mine").tap("iv_xdzh").waitFor("HeartBeatActivity")
        assertTrue(driver.screen(), driver.screen().contains("#tv_content \"请点击添加招呼语吧～\""))

        driver.tap("iv_edit").type("et_content", "  你好呀，很高兴认识你 ").tap("btn_add")
        val greeting = state.prefs.setCalls(me.uid, "text").single()
        assertEquals(listOf("你好呀，很高兴认识你", 0), listOf(greeting.content, greeting.status))
        assertTrue(driver.screen(), driver.screen().contains("#tv_content \"你好呀，很高兴认识你\"") && driver.screen().contains("\"(审核中)\""))

        // Passed by the reviewer (the test's own call), then deleted by its owner. Without a voice intro
        // the screen asks before it lets go.
        greeting.status = 1
        driver.back().tap("退出编辑").waitFor("MainActivity").tap("tv_tab_mine").tap("iv_xdzh").waitFor("HeartBeatActivity")
        assertTrue(driver.screen(), driver.screen().contains("\"(已通过)\""))
        driver.tap("iv_edit").tap("删除")
        assertTrue(state.prefs.setCalls(me.uid, "text").isEmpty())
        assertTrue(driver.screen(), driver.screen().contains("#tv_content \"请点击添加招呼语吧～\""))
    }

    @Test
    fun recordVoiceIntro_recordedTakeIsUploadedAndShownForReview() {
        val me = startAsWoman()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        driver.tap("tv_tab_mine").tap("iv_xdzh").waitFor("HeartBeatActivity")
        val heartBeat = driver.current
        driver.tap("录制语音介绍").waitFor("RecordVoiceGreetActivity")
        val recorder = driver.current

        // Recording: the microphone (shadowed here, it records nothing) fills the take's file; done after 6 seconds.
        driver.tap("iv_state")
        assertTrue(driver.screen(), driver.screen().contains("\"录制中,点击完成\""))
        recorder.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!.listFiles()!!.maxByOrNull { it.lastModified() }!!
            .writeBytes(ByteArray(2048) { it.toByte() })
        waitForText("tv_time", "6s")
        driver.tap("frm_recording")
        assertEquals("播放", text("tv_bottom"))
        driver.tap("iv_record_save")

        val intro = state.prefs.setCalls(me.uid, "audio").single()
        assertTrue(intro.content, intro.content.startsWith(driver.backend.baseUrl + "files/") && intro.content.endsWith(",6"))
        assertEquals(2048, state.files[intro.content.substringAfter(driver.backend.baseUrl).substringBefore(',')]!!.size)
        assertTrue(driver.backend.log.any { it.startsWith("upload ${me.uid} type 5 ") })
        deliverResult(recorder, heartBeat)
        assertTrue(driver.screen(), driver.screen().contains("#tv_audi_time \"6s\"") && driver.screen().contains("#audit_heart_audit \"(审核中)\""))
    }

    /** From the Mine tab through the profile editor's photo row to the profile photo screen. */
    private fun toImagePhoto() {
        driver.tap("tv_tab_mine").tap("iv_edit").waitFor("EditUserInfoActivity").tap("iv_pic").waitFor("ImagePhotoActivity")
    }

    @Test
    fun imagePhoto_uploadedPhotoWaitsForReviewAndAnApprovedOneIsDeleted() {
        val me = startAsWoman()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
        toImagePhoto()
        // The add tile opens the gallery; its answer is the picked photo.
        driver.tap("iv_pic")
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "me.png").apply { writeBytes(ByteArray(512) { 7 }) }
        driver.pick(photo).waitFor("ImagePhotoActivity")
        val url = me.fields["Cover_wait"].toString()
        assertTrue(url, url.startsWith(driver.backend.baseUrl + "files/") && driver.backend.log.any { it.startsWith("upload ${me.uid} type 1 me.png 512") })
        assertTrue(driver.screen(), driver.screen().contains("#iv_head_audit \"审核中\""))

        // Approved by the reviewer (the test's own call); reopened, the app reads the profile again.
        me.fields += mapOf("Cover" to url, "Cover_wait" to "")
        driver.restart().waitFor("MainActivity")
        toImagePhoto()
        assertTrue(driver.screen(), !driver.screen().contains("审核中"))
        driver.find("iv_pic").performLongClick()
        driver.settle().tap("删除照片")
        assertEquals("", me.fields["Cover"])
        assertEquals(1, (driver.find("recyclerview") as ViewGroup).childCount)
    }

    private fun checked(id: String) = (driver.find(id) as android.widget.Switch).isChecked

    @Test
    fun privacy_superVipHidesHerWealthLevel() {
        val me = driver.startLoggedIn { userByPhone("13800000001")!!.fields += mapOf("Sex" to "2", "SuperVipState" to 1) }
        driver.tap("tv_tab_mine").tap("iv_setting").waitFor("SettingActivity").tap("隐私设置").waitFor("PrivacySettingActivity")
        // A woman's switches show her levels: on while nothing is hidden.
        assertTrue(driver.screen(), driver.screen().contains("#tv_title1 \"展示财富等级\"") && checked("switch1") && checked("switch2"))
        press("switch1")
        assertEquals(listOf(1, null), listOf(me.fields["HideWealth"], me.fields["HideCharm"]))

        driver.back().tap("隐私设置").waitFor("PrivacySettingActivity")
        assertTrue(driver.screen(), !checked("switch1") && checked("switch2"))
    }

    @Test
    fun privacy_withoutSuperVipTheSwitchTurnsBack() {
        val me = startAsWoman()
        driver.tap("tv_tab_mine").tap("iv_setting").waitFor("SettingActivity").tap("隐私设置").waitFor("PrivacySettingActivity")
        assertTrue(driver.screen(), driver.screen().contains("#tv_open_super_vip \"开通高级VIP\""))
        press("switch2")
        driver.screen().let { assertTrue(it, it.contains("(toast) \"开启失败，高级vip专属特权\"") && checked("switch2")) }
        assertEquals(null, me.fields["HideCharm"])
        assertTrue(driver.backend.log.none { it.startsWith("SetHideWeathOrCharm") })
    }

    @Test
    fun youthMode_turnedOnWithAPasswordAndOffOnlyWithIt() {
        val me = driver.startLoggedIn()
        driver.tap("tv_tab_mine").tap("iv_setting").waitFor("SettingActivity").tap("青少年模式").waitFor("AgentActivity")
        driver.tap("开启青少年模式").waitFor("SetAgentPwdActivity")
        assertTrue(driver.screen(), driver.screen().contains("#tv1 \"启动青少年模式，请先设置密码\"") && !driver.find("tv_go").isEnabled)
        driver.type("pwd_view", "2580").tap("tv_go").waitFor("SetAgentPwdTwoActivity")
        driver.type("pwd_view", "2581").tap("tv_go")
        driver.screen().let { assertTrue(it, it.contains("(toast) \"两次输入的密码不一致!\"")) }
        driver.type("pwd_view", "2580").tap("tv_go").waitFor("AgentActivity")
        assertEquals(1, me.fields["Young_model"])
        assertEquals("关闭青少年模式", text("btn_agent"))

        // Off only with the password that turned it on.
        driver.tap("关闭青少年模式").waitFor("SetAgentPwdActivity")
        driver.type("pwd_view", "1111").tap("tv_go")
        driver.screen().let { assertTrue(it, it.contains("(toast) \"密码错误\"")) }
        assertEquals(1, me.fields["Young_model"])
        driver.type("pwd_view", "2580").tap("tv_go").waitFor("AgentActivity")
        assertEquals(2, me.fields["Young_model"])
        assertEquals("开启青少年模式", text("btn_agent"))
    }

    @Test
    fun noticeSetting_soundTurnedOffStaysOff() {
        driver.startLoggedIn()
        driver.tap("tv_tab_mine").tap("iv_setting").waitFor("SettingActivity").tap("消息通知").waitFor("NoticeSettingActivity")
        assertTrue(driver.screen(), checked("switch3") && checked("switch4"))
        press("switch3")
        assertEquals(false, RongConfigCenter.featureConfig().isSoundInForeground)
        driver.back().tap("消息通知").waitFor("NoticeSettingActivity")
        assertTrue(driver.screen(), !checked("switch3") && checked("switch4"))
    }
}
