/*
 * Shows a form for binding a payout account and reports whether one is already bound. On start,
 * loadBindPayAccount fetches the current binding and may lock the fields depending on the returned
 * status. The name field is filled from shared preferences, and two text watchers keep the button
 * state in step with both fields. A click on btn_next posts the name and account with type 1, then
 * closes the screen on success. onRetry repeats the same load.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.ui.BaseBindingActivity
import app.common.UserInfoStore
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityBindAlipayBinding
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import org.json.JSONException
import org.json.JSONObject
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 绑定支付宝页面
 */
@OptIn(ExperimentalStdlibApi::class)
@Route(path = "/splash/BindAlipayActivity")
class BindAlipayActivity : BaseBindingActivity<ActivityBindAlipayBinding>(){

    override fun getLayout(): Int {
        return R.layout.activity_bind_alipay
    }

    override fun initView() {
        setCenterTitle("绑定支付宝")

        // The load starts before the stored-name check, so the current binding is fetched whether
        // or not a name is stored.
        loadBindPayAccount()

        // A missing key falls back to the empty default and takes the same path as a stored empty
        // name.
        val name = SPStaticUtils.getString(UserInfoStore.ID_CARD_NAME_KEY, "")
        // The text watchers and the click listener are attached only when isNotEmpty accepts the
        // stored name.
        if (ObjectUtils.isNotEmpty(name)) {
            mBinding.editName.setText(name)
            mBinding.editAccount.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    updateNextButton()
                }
            })
            mBinding.editName.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    updateNextButton()
                }
            })
            // Clicks reach the onClick override below, which acts only on btn_next.
            mBinding.btnNext.setOnClickListener(this)
        }
    }

    /**
     * The button is enabled, with the active background, only when isNotEmpty accepts both the
     * account text and the name text.
     */
    private fun updateNextButton() {
        // Both watchers call this after every edit, so the check runs on each keystroke. For
        // example, clearing the account disables the button even while the name is filled.
        if (!ObjectUtils.isNotEmpty(mBinding.editAccount.text) || !ObjectUtils.isNotEmpty(mBinding.editName.text)) {
            mBinding.btnNext.isEnabled = false
            mBinding.btnNext.setBackgroundResource(R.drawable.shape_dddddd_24)
        } else {
            mBinding.btnNext.isEnabled = true
            mBinding.btnNext.setBackgroundResource(R.drawable.select_login_btn)
        }
    }

    override fun onClick(v: View) {
        // The base handler runs first for every view.
        super.onClick(v)
        if (v.id == R.id.btn_next) {
            // Checked again at click time. The account check comes first, so with both fields
            // empty only the account message is shown.
            if (ObjectUtils.isEmpty(mBinding.editAccount.text)) {
                sendTextMessage("支付宝账号不能为空")
                return
            }
            if (ObjectUtils.isEmpty(mBinding.editName.text)) {
                sendTextMessage("姓名不能为空或请先进行实名认证")
                return
            }

            lifecycleScope.launch {
                // The fields are read inside the coroutine when it starts, and surrounding
                // whitespace is trimmed before sending.
                val name = mBinding.editName.text.trim().toString()
                val account = mBinding.editAccount.text.trim().toString()

                // Type 1 is the same key that loadBindPayAccount reads back from
                // GetBindBankAccount. The response body is parsed as Any and never used; only
                // success or failure matters.
                val request = RxHttp.postEncryptForm("BindBankAccount")
                    .add("type", 1)
                    .add("name", name)
                    .add("account", account)
                    .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                // runCatching routes any failure from await into onFailure, which shows the error
                // message. Success shows a toast and finishes the activity.
                runCatching {
                    request.await()
                }.onSuccess {
                    sendTextMessage("绑定成功")
                    finish()
                }.onFailure {
                    sendTextMessage(getErrorMessage(it))
                }
            }

        }
    }

    override fun onRetry() {
        loadBindPayAccount()
    }


    // 加载绑定支付宝
    private fun loadBindPayAccount() {
        // The loading state lasts until the response leads to showContent or showRetry.
        showLoading()
        lifecycleScope.launch {
            val request = RxHttp.postEncryptForm("GetBindBankAccount")
                .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
            runCatching {
                request.await()
            }.onSuccess { s ->
                showContent()
                try {
                    // The body is read as a JSON object keyed by type, and only key "1" is used.
                    // Its value is itself a JSON string holding account and status.
                    val jsonObject = JSONObject(s)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val next = keys.next()
                        if (next == "1") {
                            val value = jsonObject.getString(next)
                            val account = com.blankj.utilcode.util.JsonUtils.getString(value, "account")
                            val status = com.blankj.utilcode.util.JsonUtils.getInt(value, "status")
                            // Status 0 disables both inputs and the button and shows the in_review
                            // label. Status 1 locks only the account, leaves the name editable,
                            // makes the button unclickable and shows text_certified. Any other
                            // status, or no key "1", leaves the form editable.
                            when (status) {
                                0 -> {
                                    mBinding.editAccount.setText(account)
                                    mBinding.editAccount.isEnabled = false
                                    mBinding.editName.isEnabled = false
                                    mBinding.btnNext.isEnabled = false
                                    mBinding.btnNext.setBackgroundResource(R.drawable.shape_dddddd_24)
                                    mBinding.btnNext.text = getString(R.string.in_review)
                                }

                                1 -> {
                                    mBinding.editAccount.setText(account)
                                    mBinding.editAccount.isEnabled = false
                                    mBinding.btnNext.isClickable = false
                                    mBinding.btnNext.setBackgroundResource(R.drawable.select_login_btn)
                                    mBinding.btnNext.text = getString(R.string.text_certified)
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Malformed JSON is only logged. Content is already shown, so the form stays
                    // editable.
                    LogUtils.e("异常：" + e.message)
                }
            }.onFailure {
                // Error code "4065" still shows the form. Any other failure shows the retry view,
                // whose retry calls onRetry.
                if (getErrorCode(it) == "4065") {
                    showContent()
                } else {
                    showRetry()
                }
            }
        }
    }

}
