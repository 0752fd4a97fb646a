/*
 * Runs the phone-number login flow: requesting an SMS code, submitting the login, and loading the
 * profile of an existing user. Each request runs in viewModelScope inside runCatching. The
 * inherited emptyVisible flag is shown when a request starts and hidden when it succeeds or fails.
 * After a successful login, the session tokens are stored first, and then the RegStatus value
 * decides whether to fetch the user profile or open the complement-info screen. Each path that
 * leaves the login screen closes LoginByPhoneActivity through ActivityStack.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.CryptoUtil
import app.common.RequestHelper
import app.common.UdeskChatHelper
import app.common.UserInfoStore
import app.common.getErrorCode
import app.common.getErrorExtra
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.ActivityStack
import app.ui.LiveValue
import app.user.UserSession
import com.blankj.utilcode.util.JsonUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.mvvm.view.login.LoginByPhoneActivity
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import java.net.ConnectException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import app.common.RequestBuilder
import app.common.HttpParamFactory
import rxhttp.retry
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
class LoginByphoneViewModel : BaseViewModel() {
    /**
     * Starts false in init. It is set to true only after an SMS code request succeeds, and nothing
     * in this class sets it back to false.
     */
    val loading: LiveValue<Boolean> = LiveValue<Boolean>()

    init {
        loading.setCurrent(false)
    }

    /**
     * Called after login reports an existing user. LoginByPhoneActivity is closed on both
     * outcomes, but the user data is saved and the main screen opened only on success.
     */
    fun loadUserData() {
        viewModelScope.launch {
            runCatching {
                RequestBuilder.build(HttpParamFactory.create("GetUserInfo").add("fileds", RequestHelper.userFields), BaseRxHttp.wrapResponseParser<UserData>(
                    typeOf<UserData?>().javaType
                )).await()
            }.onSuccess {
                UserInfoStore.saveUserData(it)
                AppRouter.openMain()
                ActivityStack.getInstance().finishActivity(LoginByPhoneActivity::class.java)
            }.onFailure {
                ActivityStack.getInstance().finishActivity(LoginByPhoneActivity::class.java)
            }
        }
    }

    /**
     * The account and code are sent Base64-encoded and pf is sent as text. arg_sec carries the
     * value held in UserInfoStore.
     */
    fun login(context: Context, pf: Int, account: String, code: String, source: String?) {
        emptyVisible.setCurrent(true)
        viewModelScope.launch {
            runCatching {
                RequestBuilder.build(
                    HttpParamFactory.create("login")
                        .add("account2", CryptoUtil.encodeBase64(account))
                        .add("code2", CryptoUtil.encodeBase64(code))
                        .add("pf", pf.toString())
                        .add("invite_code", "")
                        .add("arg_sec", UserInfoStore.getReadAgreementSecond()),
                    BaseRxHttp.wrapResponseParser<String?>(
                        typeOf<String?>().javaType
                    )
                ).await()
            }.onSuccess {
                emptyVisible.setCurrent(false)
                // Stores 0 as the read-agreement seconds, so the next login request sends 0 as
                // arg_sec.
                UserInfoStore.setReadAgreementSecond(0)
                // The response is parsed as a raw JSON string and each field is read by key.
                // RongIM and session values are saved before either RegStatus branch runs.
                val uid = JsonUtils.getString(it, "Uid")
                val token = JsonUtils.getString(it, "Token")
                val rcToken = JsonUtils.getString(it, "RYToken")
                RongIMUtils.saveRcToken(rcToken)
                UserSession.userToken = token
                UserSession.userId = uid

                val statue = JsonUtils.getInt(it, "RegStatus")
                // Only 0 and 1 are handled. Any other RegStatus leaves the login screen open with
                // nothing further shown.
                when (statue) {
                    0          // 用户已存在
                    -> loadUserData()

                    1          // 新用户
                    -> {
                        AppRouter.openComplementInfo(source)
                        ActivityStack.getInstance().finishActivity(LoginByPhoneActivity::class.java)
                    }
                }
            }.onFailure { e ->
                emptyVisible.setCurrent(false)
                // Only codes 4000, 4131 and 4229 get special handling. Every other error is shown
                // as a plain text message.
                when(getErrorCode(e)){
                    "4000" -> {
                        val title = context.getString(R.string.text_tips)
                        val content = getErrorExtra(e)?:""
                        val confirm = context.getString(R.string.text_confirm)
                        val cancel = context.getString(R.string.contact_service)
                        // The cancel label is passed before the confirm label. The contact-service
                        // button therefore maps to cancel(), which opens customer service, and the
                        // confirm button does nothing.
                        DialogUtil.showTowCommonDialog(title, content, cancel, confirm,
                            object : ConfirmCallback {
                                override fun sure() {
                                    // 确定
                                }

                                override fun cancel() {
                                    // 取消
                                    UdeskChatHelper.openCustomerService()
                                }
                            }, false)
                    }
                    "4131" -> {
                        // Clears the stored uid, token and RongIM token, then calls login again
                        // with the same arguments. The retry shows emptyVisible again and goes
                        // through the same error handling.
                        UserSession.userId = ""
                        UserSession.userToken = ""
                        RongIMUtils.saveRcToken("")
                        // 重新登录
                        login(context, pf, account, code, source)
                    }
                    "4229" -> {
                        val title = context.getString(R.string.text_tips)
                        val content = getErrorExtra(e)?:""
                        val confirm = context.getString(R.string.contact_service)
                        // Shows a single contact-service button, whose sure() callback opens
                        // customer service.
                        DialogUtil.showOneCommonDialog(title, content, confirm, object:ConfirmCallback{
                            override fun sure() {
                                UdeskChatHelper.openCustomerService()
                            }
                            override fun cancel() { }
                        }, false)
                    }
                    else -> {
                        sendTextMessage(getErrorMessage(e))
                    }
                }
            }
        }
    }

    /**
     * The phone number is sent Base64-encoded. The retry(2, 1000) call only retries when the
     * failure is a ConnectException, allowing up to 2 extra attempts 1000 ms apart; any other
     * error fails at once.
     */
    fun sendSmsCode(phone: String) {
        emptyVisible.setCurrent(true)
        viewModelScope.launch {
            runCatching {
                RequestBuilder.build(
                    HttpParamFactory.create("VerifyCode").add("Phone2", CryptoUtil.encodeBase64(phone)),
                    BaseRxHttp.wrapResponseParser<Any?>(
                        typeOf<Any?>().javaType
                    )
                ).retry(2, 1000) { it is ConnectException }.await()
            }.onSuccess {
                emptyVisible.setCurrent(false)
                loading.setCurrent(true)

                sendTextMessage("验证码已发送，请注意查收")
            }.onFailure {
                emptyVisible.setCurrent(false)
                sendTextMessage(getErrorMessage(it))
            }
        }
    }
}
