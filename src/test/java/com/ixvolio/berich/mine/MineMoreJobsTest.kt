/*
 * Drives the app from its start through the Mine tab's account jobs: avatar, call video and selfie
 * uploads, counselor application, report withdrawal, wealth and charm levels, and settings. Each
 * test builds a fresh AppDriver, seeds the in-memory backend state before login through the setUp
 * lambda, taps through screens by view id or visible text, and then checks two things. It checks
 * what the backend recorded (fields, prefs, the upload log) and what the screen now shows. The
 * driver and Koin are both stopped after every test, so each one starts from a clean app.
 */
package com.ixvolio.berich.mine

import android.Manifest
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** More mine jobs (notes/jobs-backend.md §3: 57, 63, 76, 77, 81, 85, 87), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MineMoreJobsTest {
    private val driver = AppDriver()
    /**
     * A getter, not a stored value, so each use reads the backend's live state after the app has
     * changed it.
     */
    private val state get() = driver.backend.state
    /**
     * Looks up the signed-in user on every access; the !! throws if the session id has no user in
     * the backend.
     */
    private val me get() = state.users[UserSession.userId]!!

    @After
    fun tearDown() {
        // The driver is stopped before Koin so the next test can start its own Koin context.
        driver.stop()
        stopKoin()
    }

    /**
     * Throws ClassCastException if the id resolves to a view that is not a TextView.
     */
    private fun text(id: String) = (driver.find(id) as TextView).text.toString()

    /** The Mine tab (past today's sign-in popup and the one-time youth-mode notice). */
    private fun toMine(setUp: backend.BackendState.() -> Unit = {}) {
        driver.startLoggedIn(setUp)
        // The order matters: the popup is closed first, then the Mine tab opens, and only then is
        // the notice dismissed.
        driver.tap("img_close").tap("tv_tab_mine").tap("tv_know")
    }

    /** The person allows the gallery and the camera; [name] is a file the gallery holds. */
    private fun galleryFile(name: String): File {
        // Grants the media and camera permissions on the shadow application before any picker is
        // opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
        // 512 bytes of value 7. The size is what job57 expects to see in the backend's upload log
        // line.
        return File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(512) { 7 }) }
    }

    @Test
    fun job57_aNewAccountUploadsItsAvatarFromTheMineTab() {
        toMine()
        assertTrue(driver.screen(), driver.screen().contains("#iv_head_audit \"上传头像\""))
        val photo = galleryFile("head.png")
        // Taps the head image, confirms the dialog, then answers the gallery with the file and
        // waits to return to the main screen.
        driver.tap("iv_head").tap("btn_sure").pick(photo).waitFor("MainActivity")
        val url = me.fields["HeadUrl"].toString()
        // The stored URL must point under the backend's files/ path, and the log must show this
        // user uploading head.png with 512 bytes.
        assertTrue(url, url.startsWith(driver.backend.baseUrl + "files/") && driver.backend.log.any { it.startsWith("upload ${me.uid} type 3 head.png 512") })
        assertEquals(1, me.fields["HeadUrl_verst"])
        assertTrue(driver.screen(), driver.screen().contains("#iv_head_audit \"审核中\""))
    }

    @Test
    fun job63_aVerifiedWomanUploadsHerCallVideoFromTheHomeVideoTab() {
        // The fields are merged into the backend user before login, so the app reads them as the
        // woman's verified profile.
        driver.startLoggedIn { userByPhone("13800000001")!!.fields += mapOf("Sex" to "2", "IDStatus" to 1, "HumanStatus" to 1) }
        driver.tap("img_close").tap("视频").tap("tv_upload_video").waitFor("UploadVideoActivity")
        val video = galleryFile("me.mp4")
        driver.tap("iv_pic").pick(video).waitFor("UploadVideoActivity")
        // single() fails if the app saved no video or more than one.
        val saved = state.prefs.setCalls(me.uid, "video").single()
        assertTrue(saved.content, saved.content.startsWith(driver.backend.baseUrl + "files/") && driver.backend.log.any { it.startsWith("upload ${me.uid} type 8 ") })
        assertEquals(0, saved.status)
        assertEquals("审核中", text("tv_audit"))
    }

    @Test
    fun job76_aRealPersonSelfieGoesUnderReview() {
        // Identity verified (1) but no real-person check yet (0), which opens the selfie flow.
        toMine { userByPhone("13800000001")!!.fields += mapOf("IDStatus" to 1, "HumanStatus" to 0) }
        driver.tap("iv_wyrz").waitFor("CertificationCenterActivity")
        driver.tap("真人认证").waitFor("CertainHeadActivity").tap("btn_next").waitFor("RealCertificationActivity")
        val selfie = galleryFile("selfie.jpg")
        driver.tap("btn_next").pick(selfie).waitFor("CertainHeadActivity")
        assertTrue(driver.backend.log.any { it.startsWith("upload ${me.uid} type 4 ") })
        // After the selfie upload the backend holds 2, which the certification centre shows as
        // under review.
        assertEquals(2, me.fields["HumanStatus"])
        driver.back().waitFor("CertificationCenterActivity")
        assertEquals("审核中", text("tv_man_statue"))
    }

    @Test
    fun job77_aVerifiedWomanAppliesAsCounselor() {
        toMine { userByPhone("13800000001")!!.fields += mapOf("Sex" to "2", "IDStatus" to 1, "HumanStatus" to 0) }
        driver.tap("iv_wyrz").waitFor("CertificationCenterActivity")
        // Not yet verified in person: refused with the reason.
        driver.tap("认证陪伴师")
        assertEquals("申请陪伴师需先完成实名认证和真人认证", text("tv_content"))
        driver.tap("tv_confirm")
        // The field is changed directly in backend state, as if the check had passed, before the
        // second tap.
        me.fields["HumanStatus"] = 1
        driver.tap("认证陪伴师").waitFor("CertifiedConsultantActivity")
        driver.tap("btn_apply")
        assertEquals("审核中", text("tv_consultant_state"))
        // Applying sets CounselorVerify to 1 in the backend and the state label to under review.
        assertEquals(1, me.fields["CounselorVerify"])
    }

    @Test
    fun job87_reportCentreAsksForAWithdrawalAndAgreesToOne() {
        toMine {
            val mine = userByPhone("13800000001")!!
            val bella = newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" }
            val now = System.currentTimeMillis() / 1000
            // Report 1 is mine against Bella and report 2 is hers against me, with timestamps 60
            // and 30 seconds ago.
            social.reports += backend.SocialState.Report(1, mine.uid, bella.uid, "骚扰", "发送骚扰信息", "", now - 60)
            social.reports += backend.SocialState.Report(2, bella.uid, mine.uid, "辱骂", "言语辱骂", "", now - 30)
            // Bella asked me to withdraw mine.
            mineMore.progress[1] = backend.MineMoreState.Progress(1, mutableListOf(now - 10))
        }
        driver.tap("iv_report").waitFor("ReportCenterActivity")
        assertTrue(driver.screen(), driver.screen().contains("举报对象：Bella"))

        // Bella's report of me: I ask her to withdraw it.
        driver.tap("被人举报").tap("言语辱骂").waitFor("OtherReportDetailActivity").tap("imgRevoke")
        // Report 2 had no progress entry; asking to withdraw creates one with appealState 1.
        assertEquals(1, state.mineMore.progress[2]!!.appealState)
        assertTrue(driver.screen(), driver.screen().contains("已申请撤回举报，请等待对方回复"))

        // Mine of her: I agree to withdraw it, and it is closed.
        driver.back().waitFor("ReportCenterActivity")
        driver.tap("发送骚扰信息").waitFor("MyReportDetailActivity")
        driver.tap("tv_go_deal").tap("同意")
        // Agreeing closes report 1 (status 3) and moves its progress to appealState 2.
        assertEquals(3, state.social.reports.first { it.id == 1 }.status)
        assertEquals(2, state.mineMore.progress[1]!!.appealState)
        assertEquals("举报关闭", text("tvStatue"))
    }

    @Test
    fun job81_levelsShowTheWealthAndCharmAgainstTheTable() {
        toMine { userByPhone("13800000001")!!.fields += mapOf("Wealth" to 15000, "Charm" to 2500) }
        driver.tap("iv_kq").waitFor("WealthCharmLevelActivity")
        // Wealth 15000 is expected as Lv.2 with 150/200 and 50 to go (200 − 150), so the screen
        // shows the raw value divided by 100.
        assertEquals("Lv.2", text("tv_level"))
        assertEquals("升级还需50财富值", text("tv_update"))
        assertEquals("150/200", text("tv_update_num"))
        driver.tap("魅力等级")
        // Charm 2500 gives 25/100 on the same scale.
        assertTrue(driver.screen(), driver.screen().contains("#tv_update_num \"25/100\""))
    }

    @Test
    fun job85_settingsSwitchesAboutBlackListAndBeauty() {
        toMine {
            val mine = userByPhone("13800000001")!!
            val bella = newUser("13800000002").apply { fields["Sex"] = "2"; fields["Name"] = "Bella" }
            // The block list is a concurrent key set holding Bella's uid, so the black list screen
            // has one entry.
            social.blocks[mine.uid] = java.util.concurrent.ConcurrentHashMap.newKeySet<String>().apply { add(bella.uid) }
        }
        driver.tap("iv_setting").waitFor("SettingActivity")
        // Each switch is compared with its value before the tap, so the test holds whatever the
        // stored starting value is.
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
        // Passes if the entry is removed or left as an empty set.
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
