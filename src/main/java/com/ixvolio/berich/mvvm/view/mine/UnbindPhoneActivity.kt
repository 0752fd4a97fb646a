/*
 * Runs the screen that confirms an account-cancellation request with an SMS code. Routing injects
 * reason and phone before initView prefills the phone box and wires the code button, the code
 * watcher and the OK button. A code request encrypts the phone, asks for an SMS and starts a
 * countdown on the shared timer. OK posts the reason and code, and the integer reply chooses
 * between a full sign-out and a return to settings.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityUnbindPhoneBinding
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.mvvm.model.event.MatchEvent
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import com.ixvolio.berich.utils.RxTimer
import com.ixvolio.berich.utils.dialog_task.TaskManger
import io.rong.imkit.RongIM
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.CryptoUtil
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.ActivityStack
import app.user.UserSession

@Route(path = "/mine/UnbindPhoneActivity")
class UnbindPhoneActivity : BaseBindingActivity<ActivityUnbindPhoneBinding>() {
    // 验证码定时器
    var timer: RxTimer? = null

    /**
     * Filled from the intent extra of the same key; stays empty when that extra is missing, and is
     * sent unchanged as the logoff reason.
     */
    @JvmField
    @Autowired(name = "reason")
    var reason:String=""

    /**
     * Only used to prefill the phone box, which the user may still edit.
     */
    @JvmField
    @Autowired(name = "phone")
    var phone:String=""

    override fun getLayout(): Int {
        return R.layout.activity_unbind_phone
    }

    override fun initView() {
        timer = RxTimer()

        mBinding.editPhone.setText(phone)
        mBinding.tvGetCode.setOnClickListener(View.OnClickListener { v: View? ->
            if ((mBinding.editPhone.getText().length != 11)) {
                sendTextMessage("请输入正确的手机号码")
                return@OnClickListener
            }
            sendSmsCode()
        })

        mBinding.editCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // OK is only re-evaluated here, so it follows edits to the code box but not to the
            // phone box.
            override fun afterTextChanged(s: Editable) {
              updateOkState()
            }
        })

        mBinding.tvOk.setOnClickListener(View.OnClickListener { v: View? ->
           loginff()
        } )

    }

fun updateOkState(){
    // Needs an 11-character phone and a 4-character code; 11 and 3 keeps OK disabled.
    if (mBinding.editPhone.getText().length==11&&mBinding.editCode.getText().length==4){
        mBinding.tvOk.setEnabled(true)
    }else{
        mBinding.tvOk.setEnabled(false)
    }

}

    /**
     * Clears the stored user, token, id and cached IM token before leaving the IM service, then
     * closes every activity and opens login, so login starts with no signed-in state.
     */
    private fun logout3() {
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

    private fun loginff() {
        lifecycleScope.launch {
            runCatching {

                // The reply is parsed as an Int; any network or parse error reaches onFailure and
                // is shown as a toast.
                RxHttp.postForm("logoff")
                    .add("reason", reason)
                    .add("vcode", mBinding.editCode.getText().trim().toString())
                    .toClass<Int>()
                    .await()

            }.onSuccess {
                // Above 2, confirming the dialog runs the full sign-out; 2 or below, confirming
                // closes this screen and the reason screen and opens settings instead.
                if (it>2){
                    DialogUtil.showOneCommonDialog(content = "已成功申请注销！", listener = object :
                        ConfirmCallback {
                        override fun sure() {
                            logout3()
                        }

                        override fun cancel() {
                        }

                    }, z = false)
                }else{
                    DialogUtil.showOneCommonDialog("已成功申请注销！","您的账号将在3天后注销。这期间若您想撤回注销，可以点击取消账号进行撤销。", listener = object :
                        ConfirmCallback {
                        override fun sure() {
                            finish()
                            ActivityStack.getInstance().finishActivity(LoginOutReasonActivity::class.java)
                            AppRouter.openSettings()
                        }

                        override fun cancel() {
                        }

                    }, z = false)
                }




            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    private fun sendSmsCode() {
        lifecycleScope.launch {
            runCatching {
                // The trimmed phone is encrypted to Base64 before sending; the reply body is
                // ignored.
                RxHttp.postForm("VerifyCode")
                    .add("Phone2", CryptoUtil.encryptToBase64(mBinding.editPhone.text.trim().toString()))
                    .toClass<Any>()
                    .await()
            }.onSuccess {
                sendTextMessage("发送成功，请注意查收")

                timer?.startTimer(1000,object :RxTimer.TickListener{
                    @SuppressLint("SetTextI18n")
                    override fun onTick(count: Long) {
                        // Count 15 shows "45s" with the button disabled; from count 60 the resend
                        // text returns, the button is enabled and the timer stops.
                        if (count < 60) { //倒计时
                            mBinding.tvGetCode.setEnabled(false)
                            mBinding.tvGetCode.setText((60 - count).toString() + "s")
                        } else {
                            mBinding.tvGetCode.text = getString(R.string.text_resend)
                            mBinding.tvGetCode.setEnabled(true)
                            timer?.dispose()

                        }
                    }
                })
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so no tick touches the binding after destruction.
        timer?.dispose()
    }
}
