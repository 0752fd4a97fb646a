/*
 * Runs phone-number login for this app through the JVerification one-key flow and the app's own
 * login endpoint. startOneKeyLogin first makes sure the SDK is initialised and usable, then
 * configureAuthPage sets the authorisation screen's look and startLoginAuth opens it. A result
 * code of 6000 hands the returned token to login, which posts it with pf 4, stores the returned
 * Uid, Token and RYToken, and either calls loadUserData or opens the complement-info page
 * depending on RegStatus. emptyVisible is raised while the login request is in flight.
 * LoginQuickActivity is closed on each path that finishes login.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean
import com.blankj.utilcode.util.JsonUtils.getInt
import com.blankj.utilcode.util.JsonUtils.getString
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.mvvm.view.login.LoginQuickActivity
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.RequestHelper
import app.common.UdeskChatHelper
import app.common.UserInfoStore
import app.common.getErrorCode
import app.common.getErrorExtra
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import rxhttp.toAwait
import org.json.JSONObject
import rxhttp.wrapper.param.BaseRxHttp
import app.config.StateStore
import app.ui.ActivityStack
import app.user.UserSession

class LoginViewModel : BaseViewModel() {

    /**
     * Sends the token as accessToken with the platform type as pf and the stored agreement-read
     * seconds; openId and invite_code go out empty. The OptIn is required for typeOf().javaType,
     * which tells the parser to hand back the response data as a raw JSON string.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun login(context: Context, code: String, type: Int, phone: String?) {
        emptyVisible.value = true
        viewModelScope.launch {
            val request = HttpParamFactory.create("login")
                .add("openId", "")
                .add("accessToken", code)
                .add("pf", type.toString())
                .add("invite_code", "")
                .add("arg_sec", UserInfoStore.getReadAgreementSecond())
                .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
            // runCatching routes network and parse errors into onFailure, so every outcome clears
            // emptyVisible.
            runCatching { request.await() }.onSuccess {
                emptyVisible.value = false
                // Resets the stored agreement-read seconds to 0 once the server has accepted them,
                // so the next login starts counting again.
                UserInfoStore.setReadAgreementSecond(0)
                // Fields are read by name from the JSON string. RongIMUtils and UserSession must
                // be filled before loadUserData runs, because that request follows right after.
                val uid: String = getString(it, "Uid")
                val token: String = getString(it, "Token")
                val rcToken: String = getString(it, "RYToken")
                RongIMUtils.saveRcToken(rcToken)
                UserSession.userToken = token
                UserSession.userId = uid
                // A RegStatus of 0 loads the profile and opens the main screen, and 1 asks for
                // extra registration info. Any other value stops after storing the tokens.
                when (getInt(it, "RegStatus")) {
                    0 -> loadUserData()
                    1 -> {
                        // 进入补充信息页面
                        AppRouter.openComplementInfo(phone)
                        // Closes the quick-login screen so it is not left under the
                        // complement-info page.
                        ActivityStack.getInstance().finishActivity(LoginQuickActivity::class.java)
                    }
                }
            }.onFailure {
                emptyVisible.value = false
                // Error codes are compared as strings, so "4131" matches and the number 4131 would
                // not.
                val errorCode = getErrorCode(it)
                when (errorCode) {
                    "4131" -> {
                        // Clears the stored user id, token and RC token before calling login again
                        // with the same code, type and phone.
                        UserSession.userId = ""
                        UserSession.userToken = ""
                        RongIMUtils.saveRcToken("")
                        login(context, code, type, phone)
                    }

                    "4229" -> {
                        val title = context.getString(R.string.text_tips)
                        // The dialog text comes from the error's extra data and falls back to an
                        // empty string when none is present.
                        val message = getErrorExtra(it) ?: ""
                        val sureText = context.getString(R.string.contact_service)
                        DialogUtil.showOneCommonDialog(title, message, sureText, object :
                            ConfirmCallback {
                            override fun sure() {
                                UdeskChatHelper.openCustomerService()
                            }

                            override fun cancel() {
                            }

                        })
                    }

                    "4000" -> {
                        // This two-button dialog opens customer service from its cancel()
                        // callback, and its sure() callback does nothing.
                        val title = context.getString(R.string.text_tips)
                        val message = getErrorExtra(it) ?: ""
                        val sureText = context.getString(R.string.contact_service)
                        val cancelText = context.getString(R.string.text_confirm)
                        DialogUtil.showTowCommonDialog(
                            title,
                            message,
                            sureText,
                            cancelText,
                            object :
                                ConfirmCallback {
                                override fun sure() {
                                }

                                override fun cancel() {
                                    UdeskChatHelper.openCustomerService()
                                }

                            })
                    }

                    else -> sendTextMessage(getErrorMessage(it))
                }
            }
        }
    }

    /**
     * checkVerifyEnable is read before the init check. When the SDK is not initialised, this only
     * calls init and shows no page, so the caller has to invoke it again. When the SDK is
     * initialised but verification is unavailable, nothing happens.
     */
    fun startOneKeyLogin(ctx: Context, phone: String?) {
        val initSuccess = JVerificationInterface.isInitSuccess()
        val checkVerifyEnable = JVerificationInterface.checkVerifyEnable(ctx)
        // 如果sdk初始化失败就重新初始化
        if (!initSuccess) {
            JVerificationInterface.init(ctx)
        } else if (checkVerifyEnable) {
            // configureAuthPage has to run before startLoginAuth so that the page opens with this
            // styling and the custom "other phone" link.
            configureAuthPage(ctx)
            startLoginAuth(ctx, phone)
        }
    }

    /**
     * 加载用户数据
     **/
    @OptIn(ExperimentalStdlibApi::class)
    fun loadUserData() {
        // Requests the fields listed in RequestHelper.userFields under the "fileds" key. On
        // success the data is saved and the main screen opens. On failure the login screen is
        // closed without opening the main screen.
        viewModelScope.launch {
            val request = HttpParamFactory.create("GetUserInfo")
                .add("fileds", RequestHelper.userFields)
                .toAwait(BaseRxHttp.wrapResponseParser<UserData>(typeOf<UserData>().javaType))
            runCatching { request.await() }.onSuccess {
                UserInfoStore.saveUserData(it)
                AppRouter.openMain()
                ActivityStack.getInstance().finishActivity(LoginQuickActivity::class.java)
            }.onFailure {
                ActivityStack.getInstance().finishActivity(LoginQuickActivity::class.java)
            }
        }
    }


    fun startLoginAuth(context: Context, phone: String?) {
        val loginSettings = LoginSettings()
        // The listener ignores every event, so it only satisfies the settings object.
        loginSettings.authPageEventListener = AuthPageListener()
        // 是否自动关闭授权页面
        loginSettings.isAutoFinish = true
        // 设置超时
        loginSettings.timeout = 15000
        // The SDK callback is forwarded with the caller's context and phone, so login can pass the
        // phone to the complement-info page.
        JVerificationInterface.loginAuth(context, loginSettings) { code, content, operator, json ->
            onLoginAuthResult(context, phone, code, content, operator, json)
        }
    }

    private fun onLoginAuthResult(
        context: Context,
        phone: String?,
        code: Int,
        content: String?,
        operator: String?,
        json: JSONObject?,
    ) {
        // Only 6000 is treated as success. In that case content carries the login token that login
        // sends as accessToken under pf 4, and the !! throws if the SDK returns it null. Every
        // other code is only logged.
        if (code == 6000) {
            LogUtils.e("code=$code, token=$content,operator=$operator")
            login(context, content!!, type = 4, phone)
        } else {
            LogUtils.e("code=$code, message=$content")
        }
    }

    /**
     * 授权页面事件监听
     */
    class AuthPageListener : AuthPageEventListener() {
        /**
         * Left empty, so page events such as checkbox or button clicks have no effect here.
         */
        override fun onEvent(cp: Int, msg: String) {
        }
    }

    /**
     * The context and view arguments exist to match the custom-view click callback and are not
     * used.
     */
    private fun dismissAuthPage(context: Context?, view: View?) {
        JVerificationInterface.dismissLoginAuthActivity()
    }

    fun configureAuthPage(ctx: Context) {
        // The two agreement entries link to URLs held in StateStore. They appear in this order in
        // the privacy text on the auth page.
        val privacyList: ArrayList<PrivacyBean> = ArrayList()
        val land1 = PrivacyBean("《用户协议》", StateStore.userAgreementUrl, ",")
        privacyList.add(land1)
        val land2 = PrivacyBean("《隐私协议》", StateStore.privacyPolicyUrl, ",")
        privacyList.add(land2)
        // 自定义布局参数
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The login button starts at offset 254 and is 44 high, so it ends at 298. If these
            // offsets share the dp unit, a 310dp top margin puts this text 12 below the button,
            // centred horizontally.
            setMargins(0, SizeUtils.dp2px(310f), 0, 0)
            addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        }
        // Tapping this custom text closes the one-key page through dismissAuthPage, so the user
        // can log in with another number.
        val viewToAdd = TextView(ctx).apply {
            text = "其它手机登录"
            setTextColor(ColorUtils.getColor(R.color.color_333333))
            textSize = 15f
            setLayoutParams(layoutParams)
        }
        // 配置授权页面UI参数
        val builder = JVerifyUIConfig.Builder()
            .setNavColor(ColorUtils.getColor(R.color.app_white))
            .setNavText("")
            .setNavTextColor(ColorUtils.getColor(R.color.color_333333))
            .setLogoWidth(70)
            .setLogoHeight(70)
            .setLogoHidden(false)
            .setNumberColor(ColorUtils.getColor(R.color.color_333333))
            .setLogoImgPath("logo_onekey")
            .setStatusBarColorWithNav(true)
            .setPrivacyNameAndUrlBeanList(privacyList)
            .setAppPrivacyColor(
                ColorUtils.getColor(R.color.color_777777),
                ColorUtils.getColor(R.color.color_333333)
            )
            .setLogoOffsetY(50)
            .setLogBtnHeight(44)
            .setLogBtnText("一键登录")
            .setLogBtnTextSize(15)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnImgPath("select_login_btn")
            .setNumFieldOffsetY(210)
            .setSloganOffsetY(130)
            .setSloganTextSize(15)
            .setSloganTextColor(ColorUtils.getColor(R.color.color_777777))
            .setLogBtnOffsetY(254)
            .setNumberSize(20)
            .setNumberTextBold(true)
            .setPrivacyState(false)
            .setNavTransparent(false)
            .setPrivacyTextCenterGravity(true)
            .setPrivacyOffsetX(50)
            .setPrivacyWithBookTitleMark(true)
            .setPrivacyUnderlineText(true)
            .setCheckedImgPath("ic_login_agree")
            .setUncheckedImgPath("ic_auth_unagree")
            .setPrivacyCheckboxSize(20)
            .enableHintToast(true, null)
            .setPrivacyTextSize(12)
            // 自定义布局
            .addCustomView(viewToAdd, true) { context, view -> dismissAuthPage(context, view) }
            .build()
        // Registers the built config with the SDK, which applies it to the auth page opened by the
        // next loginAuth call.
        JVerificationInterface.setCustomUIWithConfig(builder)
    }
}
