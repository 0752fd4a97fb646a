/*
 * Lets the user bind a phone number by entering it, requesting an SMS code and submitting the
 * number with a 4-character code. Text watchers on both fields show or hide the clear icon and
 * re-evaluate whether the submit button is enabled. Clicks are dispatched in onClick to
 * sendSmsCode or bindPhone, which each post a form with Base64-encoded fields and report failures
 * as a message. The timer field is created in initView, drives the resend countdown after a
 * successful code request, and is disposed in onDestroy.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityBindPhoneBinding
import com.ixvolio.berich.utils.RxTimer
import app.base.ui.BaseBindingActivity
import app.common.CryptoUtil
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import app.common.executeFlow
import kotlinx.coroutines.launch

@Route(path = "/mine/BindPhoneActivity")
class BindPhoneActivity : BaseBindingActivity<ActivityBindPhoneBinding>() {


    /**
     * Nullable so that the ?. calls skip it if initView has not run yet.
     */
    private var timer: RxTimer? = null

    override fun getLayout(): Int {
        return R.layout.activity_bind_phone
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so ticks stop updating the views of a finished screen.
        timer?.dispose()
        super.onDestroy()
    }

    override fun initView() {
        setCenterTitle("绑定手机")
        this.timer = RxTimer()

        mBinding.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (ObjectUtils.isNotEmpty(s.toString())) {
                    mBinding.ivClear.visibility = View.VISIBLE
                } else {
                    mBinding.ivClear.visibility = View.GONE
                }
                // Editing either field re-evaluates the submit button, so both watchers call the
                // same check.
                updateSureButton()
            }
        })
        mBinding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSureButton()
            }
        })

        mBinding.tvGetCode.setOnClickListener(this)
        mBinding.tvSure.setOnClickListener(this)
        mBinding.ivClear.setOnClickListener(this)
    }

    private fun updateSureButton() {
        // Only lengths are checked: an 11-character trimmed phone and a 4-character trimmed code
        // enable submit. For example, " 13800000000 " trims to 11 characters and counts.
        mBinding.tvSure.isEnabled = mBinding.editPhone.text.trim().length == 11
                && mBinding.editCode.text.trim().length == 4
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_clear -> {
                mBinding.editPhone.setText("")
                mBinding.ivClear.visibility = View.GONE
            }
            R.id.tv_get_code -> {
                // The same 11-character rule gates the SMS request; a shorter or longer number
                // shows a message and sends nothing.
                if (mBinding.editPhone.text.trim().length != 11) {
                    sendTextMessage("请输入正确的手机号码")
                    return
                }
                sendSmsCode()
            }
            R.id.tv_sure -> {
                bindPhone()
            }
        }
    }

    private fun bindPhone() {
        // lifecycleScope cancels the coroutine when the activity is destroyed.
        lifecycleScope.launch {
            // The phone and code are trimmed and then Base64-encoded before being posted to
            // BindPhone.
            val request = HttpParamFactory.postForm("BindPhone")
                .add("phone2", CryptoUtil.encodeBase64(mBinding.editPhone.text.trim().toString()))
                .add("vcode2", CryptoUtil.encodeBase64(mBinding.editCode.text.trim().toString()))
                .executeFlow<Any>()
            // runCatching routes any exception thrown by await into onFailure, which shows the
            // text from getErrorMessage.
            runCatching { request.await() }
                .onSuccess {
                    sendTextMessage("绑定成功")
                    // Stores 1 under BIND_PHONE_KEY before finish so that later readers of that
                    // preference see the phone as bound.
                    SPStaticUtils.put(UserInfoStore.BIND_PHONE_KEY, 1)
                    finish()
                }
                .onFailure { e ->
                    sendTextMessage(getErrorMessage(e))
                }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun sendSmsCode() {
        lifecycleScope.launch {
            val request = HttpParamFactory.postForm("VerifyCode")
                .add("Phone2", CryptoUtil.encodeBase64(mBinding.editPhone.text.trim().toString()))
                .executeFlow<Any>()
            runCatching { request.await() }
                .onSuccess {
                    sendTextMessage("发送成功，请注意查收")
                    // Ticks every second; the resend button unlocks after 60 ticks
                    timer?.startTimer(1000) { count ->
                        if (count < 60) {
                            mBinding.tvGetCode.isEnabled = false
                            // The label shows 60 - count, so a count of 15 displays 45s.
                            mBinding.tvGetCode.text = "${60 - count}s"
                        } else {
                            mBinding.tvGetCode.text = getString(R.string.text_resend)
                            mBinding.tvGetCode.isEnabled = true
                            // The field is not cleared, so the next successful request calls
                            // startTimer on the same RxTimer object.
                            timer?.dispose()
                        }
                    }
                }
                .onFailure { e ->
                    sendTextMessage(getErrorMessage(e))
                }
        }
    }
}
