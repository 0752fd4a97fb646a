/*
 * Runs the app's startup gate. A first launch, or one where the platform rules were not yet
 * accepted, shows a consent dialog that cannot be dismissed; otherwise device configuration is
 * fetched at once. The steps then form a chain: device config success writes domains, uuid, server
 * time offset and mode into shared stores and starts a countdown. At zero the countdown loads
 * labels, then checks the session and IM tokens, then loads user info and routes onward. Each
 * request retries only on ConnectException, and most failures clear state and open quick login
 * before finishing the splash.
 */
package com.ixvolio.berich.mvvm.view

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.jiguang.api.utils.JCollectionAuth
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixvolio.berich.ProApp
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivitySplashBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.AllLabelsData
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.utils.RongIMUtils
import com.ixvolio.berich.utils.RxTimer
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.AppState
import app.common.RequestHelper
import app.common.UserInfoStore
import app.common.getErrorCode
import app.config.PreviewFlags
import app.ui.ScreenInfo
import com.blankj.utilcode.util.ScreenUtils
import app.common.HttpParamFactory
import app.ui.ImageUrlHelper
import app.common.RequestBuilder
import app.user.UserSession
import app.config.StateStore
import rxhttp.retry
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import java.net.ConnectException

@Route(path = "/splash/SplashActivity")
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    /**
     * Created only in startSplashTimer and disposed in onDestroy, so a pending countdown cannot
     * trigger requests after the activity is gone.
     */
    private var timer: RxTimer? = null
    /**
     * Never assigned, so every AppRouter call in this class receives null.
     */
    val logTag: String? = null

    /**
     * Sets a transparent status bar once the window exists, with light mode turned off.
     */
    override fun onAttachedToWindow() {
        BarUtils.setStatusBarColor(
            this,
            ColorUtils.getColor(
                android.R.color.transparent
            )
        )
        BarUtils.setStatusBarLightMode(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null-safe call covers launches that finish before the countdown was ever created.
        timer?.dispose()
    }

    override fun getLayout(): Int =
        R.layout.activity_splash

    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        // Set after super so the base defaults cannot overwrite this activity's value.
        activityConfig.flashEnabled = false
    }

    override fun initView() {
        // Screen metrics are stored before the brought-to-front check, so they are refreshed even
        // when the splash closes at once.
        ScreenInfo.statusBarHeight = BarUtils.getStatusBarHeight()
        ScreenInfo.screenWidth = ScreenUtils.getScreenWidth()
        val startup = intent
        // A splash instance brought to the front of an existing task finishes immediately and
        // issues no requests.
        if ((startup.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }

        // Either flag alone shows the dialog; the accept button sets both, so later launches go
        // straight to getDeviceConfig.
        if (UserInfoStore.isFirstOpen() || !UserInfoStore.isAgreePlatformRule()) {
            showPrivacyDialog()
        } else {
            getDeviceConfig()
        }
    }

    /**
     * 获取设备配置
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getDeviceConfig() {
        val scope = lifecycleScope

        scope.launch {
            // runCatching turns any thrown error, including the last one after retries run out,
            // into a failure result instead of crashing the coroutine.
            val outcome = runCatching {
                RequestBuilder.toAwait(
                    HttpParamFactory.create("GetDeviceConfig")
                        .add("uuid", UserInfoStore.getUuid()),
                    BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)
                ).retry(2, 1000) {
                    // Only ConnectException is retried, up to two more attempts spaced 1000 ms
                    // apart; any other error fails on the first attempt.
                    it is ConnectException
                }.await()
            }

            outcome
                .onSuccess { config ->
                    AppState.fallbackText =
                        JsonUtils.getString(config, "cdn_domain")
                    // The uuid returned here is stored and sent back as the uuid parameter on the
                    // next GetDeviceConfig call.
                    val issuedUuid =
                        JsonUtils.getString(config, "uuid")
                    // serverTime is in seconds; if it is 1000 while the local clock reads 990 s,
                    // the stored offset is 10.
                    val serverSeconds =
                        JsonUtils.getLong(config, "serverTime")

                    AppState.secondaryText =
                        JsonUtils.getString(config, "ws_upload_domain")
                    // Falls back to "1.0.0" when the response has no curr_version.
                    val version =
                        JsonUtils.getString(config, "curr_version", "1.0.0")

                    // Image URLs are built from the upload domain, not from cdn_domain.
                    ImageUrlHelper.setDomain(AppState.secondaryText)
                    UserInfoStore.setVersionName(version)
                    UserInfoStore.setUuid(issuedUuid)
                    // 保存服务器时间与本地时间的差值（秒）
                    UserInfoStore.setServerTime(serverSeconds - System.currentTimeMillis() / 1000)
                    AppState.mode =
                        JsonUtils.getInt(config, "shield_loverspace")
                    // The countdown starts only after every value above is stored, so later
                    // requests see the new configuration.
                    startSplashTimer()
                }
                .onFailure {
                    // Without device config, the labels and user steps are skipped entirely.
                    AppRouter.openLoginQuick(logTag)
                    finish()
                }
        }
    }

    /**
     * 加载用户数据
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun loadUserData() {
        val scope = lifecycleScope

        scope.launch {
            val outcome = runCatching {
                RequestBuilder.toAwait(
                    HttpParamFactory.create("GetUserInfo")
                        .add("fileds", RequestHelper.userFields),
                    BaseRxHttp.wrapResponseParser<UserData>(typeOf<UserData>().javaType)
                ).retry(2, 1000) { it is ConnectException }.await()
            }

            outcome
                .onSuccess { loggedInUser ->
                    UserInfoStore.saveUserData(loggedInUser)
                    // A sex value of "0" routes to openComplementInfo, and every other value to
                    // the main screen. The splash is finished either way.
                    if (loggedInUser.sex == "0") {
                        AppRouter.openComplementInfo(logTag)
                    } else {
                        AppRouter.openMain()
                    }
                    finish()
                }
                .onFailure {
                    // The session is cleared before the error code is examined, so it is gone even
                    // when the splash stays open.
                    UserSession.userToken = ""
                    UserSession.userId = ""
                    val failedCode = getErrorCode(it)
                    // Code "4211" leaves the splash open with no navigation; any other code opens
                    // quick login and finishes.
                    if (!"4211".equals(failedCode)) {
                        AppRouter.openLoginQuick(logTag)
                        finish()
                    }
                }
        }
    }

    /**
     * 加载所有标签数据
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun loadLabelsData() {
        val scope = lifecycleScope

        scope.launch {
            val outcome = runCatching {
                RequestBuilder.toAwait(
                    HttpParamFactory.create("GetAllLabelsData"),
                    BaseRxHttp.wrapResponseParser<AllLabelsData>(typeOf<AllLabelsData>().javaType)
                ).retry(2, 1000) { it is ConnectException }.await()
            }

            // Only success replaces AppState.allLabels; a failure keeps the previous value, and
            // both branches continue to checkLoginStatus, so labels never block login.
            outcome
                .onSuccess { labels ->
                    AppState.allLabels = labels
                    checkLoginStatus()
                }
                .onFailure {
                    checkLoginStatus()
                }
        }
    }

    /**
     * Both the session token and the IM token must be non-empty. For example, token "abc" with an
     * empty IM token clears the session and opens quick login; only when both are present is user
     * info requested.
     */
    private fun checkLoginStatus() {
        val authToken = UserSession.userToken
        if (!ObjectUtils.isNotEmpty(authToken) || !ObjectUtils.isNotEmpty(RongIMUtils.getRcToken())) {
            UserSession.userId = ""
            UserSession.userToken = ""
            AppRouter.openLoginQuick(logTag)
            finish()
        } else {
            loadUserData()
        }
    }

    /**
     * Builds the consent dialog. Rejecting turns off JCollectionAuth and closes the splash without
     * saving consent, so the dialog returns on the next launch. Accepting grants collection, saves
     * both flags, initializes the SDKs and only then requests device config, so no SDK starts
     * before consent.
     */
    private fun showPrivacyDialog() {
        try {
            val privacyDialog = DialogManager.getInstance().createDialog(
                this,
                R.layout.dialog_rule_private,
                Gravity.CENTER
            )
            val rejectButton = privacyDialog.findViewById<TextView>(R.id.tv_cancel)
            val acceptButton = privacyDialog.findViewById<TextView>(R.id.tv_confirm)
            val contentView = privacyDialog.findViewById<TextView>(R.id.tv_content)
            rejectButton.setOnClickListener {
                JCollectionAuth.setAuth(
                    this,
                    false
                )
                privacyDialog.dismiss()
                finish()
            }
            acceptButton.setOnClickListener {
                JCollectionAuth.setAuth(
                    this,
                    true
                )
                UserInfoStore.setAgreePlatformRule(true)
                UserInfoStore.setFirstOpen(false)
                ProApp.getInstance().initSdks()
                getDeviceConfig()
                privacyDialog.dismiss()
            }
            // Each agreement appears twice in the text, and every occurrence is linked to the web
            // page for that agreement.
            SpanUtils.with(contentView)
                .append("星语重视并致力于保障您的个人隐私，我们根据监管要求更新了")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .append("《用户协议》")
                .setForegroundColor(ColorUtils.getColor(R.color.color_F24D6F))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        AppRouter.openWeb(
                            StateStore.userAgreementUrl,
                            0
                        )
                    }

                    // Overriding without calling super keeps the link color and skips the default
                    // underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.setColor(
                            ColorUtils.getColor(
                                R.color.color_F24D6F
                            )
                        )
                    }
                }).append("和")
                .append("《隐私协议》")
                .setForegroundColor(ColorUtils.getColor(R.color.color_F24D6F))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        AppRouter.openWeb(
                            StateStore.privacyPolicyUrl,
                            0
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.setColor(
                            ColorUtils.getColor(
                                R.color.color_F24D6F
                            )
                        )
                    }
                }).append(",特说明如下：")
                .appendLine().appendLine().append("1、为更好的帮您能找到心仪的对象，会根据您设置的择偶条件来向您推荐；")
                .appendLine().append("2、为了查看附近的用户，我们需要使用您的位置信息，您可以随时开启和关闭此项授权；")
                .appendLine().append("3、您可以随时访问、更正、删除您的个人信息，我们也提供了注销和反馈的渠道；")
                .appendLine().append("4、未经您同意，我们不会从第三方获取、共享或向其提供您的信息")
                .appendLine().append("5、点击同意即表示您已阅读并同意全部条款。").appendLine().appendLine()
                .append("我们非常重视您的个人信息保护。关于个人信息收集和使用的详细信息，您可以点击")
                .append("《用户协议》")
                .setForegroundColor(ColorUtils.getColor(R.color.color_F24D6F))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        AppRouter.openWeb(
                            StateStore.userAgreementUrl,
                            0
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.setColor(
                            ColorUtils.getColor(
                                R.color.color_F24D6F
                            )
                        )
                    }
                }).append("和")
                .append("《隐私协议》")
                .setForegroundColor(ColorUtils.getColor(R.color.color_F24D6F))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        AppRouter.openWeb(StateStore.privacyPolicyUrl)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.setColor(
                            ColorUtils.getColor(
                                R.color.color_F24D6F
                            )
                        )
                    }
                }).append("进行了解。").create()
            // Back presses and outside taps are blocked, so only the two buttons can close the
            // dialog.
            privacyDialog.setCancelable(false)
            privacyDialog.setCanceledOnTouchOutside(false)
            privacyDialog.show()
        } catch (error: Throwable) {
            // If building the dialog throws, the error is only printed and no request path starts,
            // leaving the splash open.
            error.printStackTrace()
        }
    }

    /**
     * Reached only after device config succeeds; the countdown starts at 1500.
     */
    private fun startSplashTimer() {
        timer = RxTimer()
        timer!!.startCountdown(1500, object : RxTimer.TickListener {
            override fun onTick(second: Long) {
                // The zero tick loads labels, and disposing the timer here keeps the load from
                // running more than once.
                if (second == 0L) {
                    loadLabelsData()
                    timer?.dispose()
                }
            }
        })
    }
}
