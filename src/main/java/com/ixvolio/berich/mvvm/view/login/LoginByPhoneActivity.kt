/*
 * Runs the phone-number sign-in screen: the two text fields feed updateLoginEnabled, which gates
 * the login button, and the get-code and login buttons pass the trimmed input to
 * LoginByphoneViewModel. The view model's emptyVisible flag shows or hides a progress dialog. Its
 * loading flag, once true, starts an RxTimer countdown that keeps the get-code button disabled
 * until the count reaches 60. The timer is created in initView and disposed when the countdown
 * ends or the activity is destroyed.
 */
package com.ixvolio.berich.mvvm.view.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityLoginByPhoneBinding
import com.ixvolio.berich.mvvm.viewmodel.LoginByphoneViewModel
import com.ixvolio.berich.utils.RxTimer

import app.base.ui.BaseBindingActivity
import app.common.sendTextMessage

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/login/LoginByPhoneActivity")
class LoginByPhoneActivity : BaseBindingActivity<ActivityLoginByPhoneBinding>() {
    private val viewModel by viewModel<LoginByphoneViewModel>()

    @JvmField
    @Autowired(name = "invite_code")
    var inviteCode: String? = null

    override fun getLayout(): Int = R.layout.activity_login_by_phone
    /**
     * Stays null until initView runs; the countdown listener and onDestroy both use it.
     */
    var timer: RxTimer? = null
    override fun initView() {
        timer = RxTimer()
        // Both watchers recheck the login button after every edit, so a change in either field can
        // enable or disable it.
        binding.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateLoginEnabled()
            }

        })
        binding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateLoginEnabled()
            }

        })
        binding.tvGetCode.setOnClickListener(this::onGetCodeClick)
        binding.tvLogin.setOnClickListener(this::onLoginClick)
        viewModel.emptyVisible.observe(this) {
            if (it) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }
        // Only a true value starts a countdown; a false value does nothing here.
        viewModel.loading.observe(this) {
            if (it) {
                // Count down once per second until the code may be requested again
                timer?.startTimer(1000, object : RxTimer.TickListener {
                    override fun onTick(number: Long) {
                        // Remaining seconds are 60 minus the tick count, so tick 15 shows "(45s)".
                        if (number < 60) {
                            binding.tvGetCode.isEnabled = false
                            SpanUtils.with(binding.tvGetCode)
                                .append(getString(R.string.text_resend))
                                .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                                .append("(" + (60 - number) + "s)")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                                .create()
                        } else {
                            // From tick 60 on, the label goes back to the plain resend text, the
                            // button is enabled again and the timer is disposed so ticks stop.
                            SpanUtils.with(binding.tvGetCode)
                                .append(getString(R.string.text_resend))
                                .setForegroundColor(ColorUtils.getColor(R.color.color_ED2424))
                                .create()
                            binding.tvGetCode.isEnabled = true
                            timer?.dispose()
                        }
                    }
                })
            }
        }
    }

    override fun onBackPressedSupport() {
        // While loading is true, a back press only resets it to false, and a second press leaves
        // the screen.
        if (viewModel.loading.value == true) {
            viewModel.loading.value = false
        } else {
            super.onBackPressedSupport()
        }
    }

    private fun onGetCodeClick(view: View) {
        // Only the length is checked, so any 11 characters pass to sendSmsCode.
        if (getPhone().length != 11) {
            sendTextMessage("请输入正确的手机号码")
            return
        }
        viewModel.sendSmsCode(getPhone())

    }

    private fun onLoginClick(view: View) {
        viewModel.login(this, 1, getPhone(), getCode(), inviteCode)
    }

    //更新登录按钮状态
    fun updateLoginEnabled() {
        // An 11-character phone with a 4-character code enables login, and a 5-character code
        // disables it.
        if (getPhone().length == 11 && getCode().length == 4) {
            binding.tvLogin.isEnabled = true
        } else {
            binding.tvLogin.isEnabled = false
        }
    }

    fun getPhone(): String {
        // The predicate trims leading and trailing spaces and every control character at or below
        // U+0020.
        return binding.editPhone.text.toString().trim { it <= ' ' }
    }

    fun getCode(): String {
        return binding.editCode.text.toString().trim { it <= ' ' }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is still null if initView never ran.
        if (timer != null) {
            timer?.dispose()
        }
    }
}
