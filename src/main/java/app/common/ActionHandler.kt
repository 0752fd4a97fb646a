/*
 * Routes numeric action codes to screens, dialogs, permission requests or home events, and keeps
 * process-wide state in a singleton. Code 11 branches on a stored phone-binding flag, and the
 * inner callbacks continue navigation after the dialog or the permission request.
 * handleCertificationHtml turns an href in a string into a CertificationEvent. computeDelay
 * returns a delay and sets cooldown as a side effect, so cooldown reflects the latest call.
 */
package app.common

import android.app.Activity
import android.content.Context
import app.config.StateStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.mvvm.model.HeartData
import com.ixvolio.berich.mvvm.model.MatchConfigData
import com.ixvolio.berich.mvvm.model.event.HomeEvent
import com.ixvolio.berich.utils.DialogUtil
import io.rong.imkit.event.CertificationEvent
import java.util.Objects
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import permission.PermissionRequester

/**
 * Centralized action handler
 */
object ActionHandler {

    // ── Report event (at most once per second) ──
    private var lastClickTime = 0L

    /**
     * A call within 1000 ms of the last accepted one returns without opening anything. Only
     * accepted calls move lastClickTime forward, so rapid taps open the person center once.
     */
    fun reportEvent(context: Context?, uid: String?) {
        if (System.currentTimeMillis() - lastClickTime < 1000) return
        lastClickTime = System.currentTimeMillis()
        AppRouter.openPersonCenter(uid)
    }

    // ── Simple handler state ──
    private var status: Int = 0
    private var retryCount: Int = 0

    var heartData: HeartData = HeartData()
    var tags: ArrayList<String> = arrayListOf(); private set
    var matchConfig: MatchConfigData = MatchConfigData()

    /**
     * Starts at 60 and is changed only by computeDelay, from the stored registration or
     * online-time config depending on account age.
     */
    var cooldown: Int = 60; private set
    var maxCount: Int = 100000000

    // ── Action handler ─────────────────────────────────────────────────────

    fun handleAction(activity: Activity, actionStatus: Int, extra: String?) {
        // Codes 4, 16 and 20 open the same H5 page, and codes 5, 6 and 15 all post HomeEvent(1)
        // and then finish the calling activity. Only code 1 uses extra, with null becoming an
        // empty string, and unlisted codes do nothing.
        when (actionStatus) {
            2 -> AppRouter.openRechargeCoins()
            1 -> AppRouter.openBaseWeb(extra ?: "")
            10 -> AppRouter.openBindPhone()
            7 -> AppRouter.openBindAlipay()
            4 -> AppRouter.openH5Page(StateStore.getBaseH5Url(), 1)
            16 -> AppRouter.openH5Page(StateStore.getBaseH5Url(), 1)
            19 -> AppRouter.openIncomeExpendDetails(0)
            8 -> AppRouter.openImagePhoto()
            9 -> AppRouter.openCertainHead()
            12 -> AppRouter.openHeartBeat()
            14 -> AppRouter.openPublish()
            11 -> {
                // A phone flag of 0 or missing shows a dialog whose confirm button opens phone
                // binding. Otherwise camera and storage permission is requested on the top
                // activity, and granting it opens head certification.
                if (SPStaticUtils.getInt(UserInfoStore.BIND_PHONE_KEY, 0) == 0) {
                    DialogUtil.showUnboundPhoneDialog(DialogCallback())
                } else {
                    PermissionRequester.requestCameraAndStorage(
                        ActivityUtils.getTopActivity(),
                        PermissionCallback(),
                    )
                }
            }
            17 -> AppRouter.openEditUserInfo()
            25 -> AppRouter.openSettings()
            20 -> AppRouter.openH5Page(StateStore.getBaseH5Url(), 1)
            26 -> AppRouter.openCertifiedConsultant()
            5 -> {
                EventBus.getDefault().post(HomeEvent(1))
                activity.finish()
            }
            6, 15 -> {
                EventBus.getDefault().post(HomeEvent(1))
                activity.finish()
            }
            else -> Unit
        }
    }

    /** 解析 HTML 中 href 的值并发布 CertificationEvent */
    fun handleCertificationHtml(html: String?) {
        var num = 0
        var id = ""
        // The non-greedy group stops at the first closing quote. The loop overwrites id on each
        // match, so only the last href counts.
        val matcher: Matcher = Pattern.compile("href=\"(.*?)\"").matcher(html)
        while (matcher.find()) {
            val group = Objects.requireNonNull(matcher.group(0))
            id = group.replace("href=", "").replace("\"".toRegex(), "")
            LogUtils.e("dateStr = $id")
        }
        var id2 = ""
        if (ObjectUtils.isNotEmpty(id)) {
            // Kotlin splits on a literal '*'. For example, "3*abc" gives num 3 and id2 "abc", and
            // "3" gives num 3 with an empty id2. With no href, num is 0 and id2 is empty. A
            // non-numeric first part makes parseInt throw before anything is posted.
            val split = id.split("*")
            when {
                split.size == 1 -> num = Integer.parseInt(split[0])
                split.size > 1 -> {
                    num = Integer.parseInt(split[0])
                    id2 = split[1]
                }
            }
        }
        EventBus.getDefault().post(CertificationEvent(num, id2))
    }

    /** 计算延迟值，并按注册时长更新 cooldown */
    fun computeDelay(): Int {
        val callMode = SPStaticUtils.getInt(PrefKeys.sysChannelClientCall, 0)
        // Call modes 1 and 2 return 0 at once and leave cooldown unchanged.
        if (callMode == 1 || callMode == 2) return 0
        var delay = 0
        val strangeReg = SPStaticUtils.getString(PrefKeys.sysStrangeReg, "")
        val strangeOnTime = SPStaticUtils.getString(PrefKeys.sysStrangeOnTime, "")
        val a = JsonUtils.getInt(strangeReg, "a", 60)
        val b = JsonUtils.getInt(strangeReg, "b", 1)
        val c = JsonUtils.getInt(strangeOnTime, "a", 60)
        val e = JsonUtils.getInt(strangeOnTime, "b", 3)
        val userData = UserInfoStore.loadUserData()
        val createTime = userData?.createTime ?: 0L
        // createTime is in seconds, hence the multiply by 1000. Missing user data gives 0, which
        // sends the call to the older-account branch.
        val isOneDay = System.currentTimeMillis() - createTime * 1000L <= 86400000L
        val isFiveMin = System.currentTimeMillis() - createTime * 1000L <= 300000L
        // The five-minute test must come first because that window lies inside the one-day window.
        // For example, a two-hour-old account with online-time config {"a":90,"b":5} sets cooldown
        // to 90 and returns 5.
        when {
            isFiveMin -> delay = SPStaticUtils.getInt(PrefKeys.sysStrangeRegRel, 0)
            isOneDay -> { cooldown = c; delay += e }
            else -> { cooldown = a; delay += b }
        }
        return delay
    }

    // ── Inner callbacks ────────────────────────────────────────────────────

    private class DialogCallback : ConfirmCallback {
        override fun sure() { AppRouter.openBindPhone() }
        override fun cancel() {}
    }

    private class PermissionCallback : PermissionRequester.PermissionListener {
        override fun onPermissionGranted() {
            AppRouter.openCertainHead()
        }
    }

    // ── Setters ─────────────────────────────────────────────────────────────

    fun setStatus(status: Int) { this.status = status }
    fun setRetryCount(count: Int) { this.retryCount = count }

    fun getStatus(): Int = status
    fun getRetryCount(): Int = retryCount
}
