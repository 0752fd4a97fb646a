/*
 * Runs the account-logoff screen. The user picks one of three reasons, confirms the bound phone
 * number with an SMS code, and then submits. initView wires the handlers and calls loadUserData,
 * which shows a masked copy of the bound number and keeps the real digits in phone. sendSmsCode
 * and submitLogoff both send phone when it holds 11 characters, and otherwise send the typed field
 * text. The reason field is set by the reason rows and read at submit. After a successful submit,
 * confirming the dialog either signs the user out fully through logout2 or goes back to settings.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityLoginoutReasonBinding
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.mvvm.model.event.MatchEvent
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import com.ixvolio.berich.utils.RxTimer
import com.ixvolio.berich.utils.dialog_task.TaskManger
import io.rong.imkit.RongIM
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.base.ui.BaseBindingActivity
import app.ui.ActivityStack
import app.user.UserSession
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.CryptoUtil
import app.common.RequestHelper
import app.common.UdeskChatHelper
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import org.greenrobot.eventbus.EventBus
import app.common.RequestBuilder
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp

/**
 * The opt-in is needed because typeOf<T>().javaType, used to build each response parser, is an
 * experimental stdlib API.
 */
@OptIn(ExperimentalStdlibApi::class)
@Route(path = "/mine/LoginOutReasonActivity")
class LoginOutReasonActivity : BaseBindingActivity<ActivityLoginoutReasonBinding>() {
    /**
     * This timer is created lazily on the first successful code send and then reused for later
     * sends; onDestroy disposes it.
     */
    var timer: RxTimer? = null
    /**
     * Holds the decoded bound number. It stays null until loadUserData finds a bound phone. The
     * field only shows a masked form, so requests use this value instead.
     */
    var phone: String? = null
    /**
     * Sent as the "reason" parameter on submit. It keeps this default until one of the reason rows
     * is tapped.
     */
    var reason: String = "这是多余的账号"
    /**
     * The agree button is enabled only when the phone text has exactly 11 characters and the code
     * has exactly 4. This runs after user data loads and after every edit of the code field.
     */
    fun refreshAgreeState() {
        mBinding.btnAgree.setEnabled(mBinding.editPhone.getText().length == 11 && mBinding.editCode.getText().length == 4)
    }

    fun loadUserData() {
        lifecycleScope.launch {
            val userAwait = RequestBuilder.toAwait<UserData>(
                HttpParamFactory.create("GetUserInfo").add("fileds", RequestHelper.userFields),
                BaseRxHttp.wrapResponseParser(typeOf<UserData>().javaType)
            )
            // A failed request is caught here and its message is shown as a toast, so the screen
            // stays usable.
            runCatching { userAwait.await() }
                .onSuccess { resp ->
                    if (resp.bindPhone == 1) {
                        // A missing phone2 decodes from an empty string. The 11-character check
                        // below then decides whether to use the result.
                        phone = CryptoUtil.decodeBase64(resp.phone2 ?: "")
                        // Example: a decoded "12345678901" is displayed as "123****8901", which is
                        // still 11 characters long.
                        if (phone != null && phone?.length == 11) {
                            // Show the bound number with its middle digits masked
                            mBinding.editPhone.setText(
                                phone?.substring(0, 3) + "****" + phone?.substring(7, 11)
                            )
                        }
                    }
                    // The field is locked when it already shows an 11-character number, such as
                    // the masked one. It stays editable when no bound number was found, so the
                    // user can type one.
                    mBinding.editPhone.setEnabled(mBinding.editPhone.getText().toString().length != 11)
                    refreshAgreeState()
                }
                .onFailure { e ->
                    sendTextMessage(getErrorMessage(e))
                }
        }
    }

    /**
     * Clears the stored user data, session token and id, and the RongIM token before finishing
     * every activity. The quick-login screen then opens with no old credentials left behind.
     */
    fun logout2() {
        UserInfoStore.saveUserData(UserData())
        UserSession.userToken = ""
        UserSession.userId = ""
        RongIMUtils.saveRcToken("")
        TaskManger.getInstance().clear()
        RongIM.getInstance().logout()
        EventBus.getDefault().post(MatchEvent(7))
        ActivityStack.getInstance().finishAll()
        AppRouter.openLoginQuick(null)
    }

    fun sendSmsCode() {
        lifecycleScope.launch {
            // The masked field text cannot be sent, so the real digits in phone are preferred.
            // Typed text is used only when no 11-character bound number was loaded.
            val target = if (phone != null && phone?.length == 11) phone ?: "" else mBinding.editPhone.text.trim().toString()
            val codeAwait = RequestBuilder.toAwait<Any>(
                HttpParamFactory.create("VerifyCode")
                    .add("Phone2", CryptoUtil.encodeBase64(target))
                    .add("type", "logoff"),
                BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType)
            )
            runCatching { codeAwait.await() }
                .onSuccess {
                    sendTextMessage("\u53D1\u9001\u6210\u529F\uFF0C\u8BF7\u6CE8\u610F\u67E5\u6536")
                    if (timer == null) timer = RxTimer()
                    // Ticks come once per second. A flag of 15 shows "45s" and keeps the button
                    // disabled. When flag reaches 60, the resend text is restored, the button is
                    // re-enabled and the timer is disposed.
                    timer?.startTimer(1000L, object : RxTimer.TickListener {
                        override fun onTick(flag: Long) {
                            if (flag < 60) {
                                mBinding.tvGetCode.isEnabled = false
                                mBinding.tvGetCode.text = "${60 - flag}s"
                            } else {
                                mBinding.tvGetCode.text = getString(com.ixvolio.berich.R.string.text_resend)
                                mBinding.tvGetCode.isEnabled = true
                                timer?.dispose()
                            }
                        }
                    })
                }
                .onFailure { e ->
                    sendTextMessage(getErrorMessage(e))
                }
        }
    }

    fun submitLogoff() {
        lifecycleScope.launch {
            // This uses the same number choice as sendSmsCode, so the code is checked against the
            // number it was sent to.
            val target = if (phone != null && phone?.length == 11) phone ?: "" else mBinding.editPhone.text.trim().toString()
            val param = HttpParamFactory.create("logoff")
                .add("reason", reason)
                .add("phone", CryptoUtil.encodeBase64(target))
            val logoffAwait = RequestBuilder.toAwait<Int>(
                param.add("vcode", mBinding.editCode.text.trim().toString()),
                BaseRxHttp.wrapResponseParser(typeOf<Int>().javaType)
            )
            runCatching { logoffAwait.await() }
                .onSuccess { action ->
                    if (action > 2) {
                        DialogUtil.showOneCommonDialog(
                            content = "\u5DF2\u6210\u529F\u7533\u8BF7\u6CE8\u9500\uFF01",
                            listener = object : ConfirmCallback {
                                override fun sure() {
                                    logout2()
                                }
                                override fun cancel() {}
                            },
                            z = false
                        )
                    } else {
                        DialogUtil.showOneCommonDialog(
                            "\u5DF2\u6210\u529F\u7533\u8BF7\u6CE8\u9500\uFF01",
                            "\u60A8\u7684\u8D26\u53F7\u5C06\u57283\u5929\u540E\u6CE8\u9500\u3002\u8FD9\u671F\u95F4\u82E5\u60A8\u60F3\u64A4\u56DE\u6CE8\u9500\uFF0C\u53EF\u4EE5\u70B9\u51FB\u53D6\u6D88\u8D26\u53F7\u8FDB\u884C\u64A4\u9500\u3002",
                            listener = object : ConfirmCallback {
                                override fun sure() {
                                    // The activity finishes before settings opens, so going back
                                    // does not return to this form.
                                    finish()
                                    AppRouter.openSettings()
                                }
                                override fun cancel() {}
                            },
                            z = false
                        )
                    }
                }
                .onFailure { e ->
                    sendTextMessage(getErrorMessage(e))
                }
        }
    }

    override fun getLayout(): Int =
        R.layout.activity_loginout_reason

    override fun initView() {
        setCenterTitle("\u9009\u62E9\u6CE8\u9500\u539F\u56E0")
        SpanUtils.with(mBinding.tvGoCustomer)
            .append("\u9047\u5230\u95EE\u9898\uFF1F\u8054\u7CFB\u5BA2\u670D")
            .setUnderline()
            .create()
        // The three rows act as a single-choice group, with each button's enabled state marking
        // the selected row. Tapping the row that is already selected does nothing.
        mBinding.frm1.setOnClickListener(View.OnClickListener { view: View? ->
            if (!mBinding.btn1.isEnabled) {
                mBinding.btn2.isEnabled = false
                mBinding.btn3.isEnabled = false
                reason = "\u8FD9\u662F\u591A\u4F59\u7684\u8D26\u53F7"
                mBinding.btn1.isEnabled = true
            }
        })
        mBinding.frm2.setOnClickListener(View.OnClickListener { view: View? ->
                if (!mBinding.btn2.isEnabled) {
                    mBinding.btn1.isEnabled = false
                    mBinding.btn3.isEnabled = false
                    reason = "\u5B89\u5168/\u9690\u79C1\u8003\u8651"
                    mBinding.btn2.isEnabled = true
                }
            })
        mBinding.frm3.setOnClickListener(View.OnClickListener { view: View? ->
                if (!mBinding.btn3.isEnabled) {
                    mBinding.btn2.isEnabled = false
                    mBinding.btn1.isEnabled = false
                    reason = "\u4E0D\u559C\u6B22\u5BC6\u610F"
                    mBinding.btn3.isEnabled = true
                }
            })
        // Only the length of the field text is checked. The masked 11-character display passes
        // this check, and sendSmsCode then sends the real digits.
        mBinding.tvGetCode.setOnClickListener(View.OnClickListener { view: View? ->
                if (mBinding.editPhone.getText().length != 11) {
                    sendTextMessage("\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u624B\u673A\u53F7\u7801")
                } else {
                    sendSmsCode()
                }
            })
        // Only afterTextChanged matters here, re-evaluating the agree button after each code edit.
        mBinding.editCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                refreshAgreeState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        mBinding.btnAgree.setOnClickListener(View.OnClickListener { view: View? -> submitLogoff() })
        mBinding.tvGoCustomer.setOnClickListener(View.OnClickListener { view: View? ->
            UdeskChatHelper.openCustomerService()
        })
        // This runs last, after every listener is attached, so the loaded number feeds straight
        // into refreshAgreeState.
        loadUserData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing the timer stops further ticks from touching views of the destroyed activity.
        timer?.dispose()
    }
}
