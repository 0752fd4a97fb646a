/*
 * Completes a new profile. Submit checks the input, disables the button, sends UpdateUserInfo with
 * the fields as JSON plus any invite_code from the intent, then fetches GetUserInfo. Only when
 * both calls succeed is the returned user saved and the main screen opened. A failure in either
 * call re-enables the button and shows the error.
 */
package com.ixvolio.berich.mvvm.view.login

import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.HttpParamFactory
import app.common.RequestHelper
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityComplementInfoBinding
import com.ixvolio.berich.mvvm.model.UserData
import kotlinx.coroutines.launch
import rxhttp.toAwait

/**
 * 补充资料: a new account (RegStatus 1, or a saved session whose sex is still "0") picks its sex, nickname
 * and age, then enters the main screen.
 */
@Route(path = "/login/ComplementInfoActivity")
class ComplementInfoActivity : BaseBindingActivity<ActivityComplementInfoBinding>() {

    override fun getLayout(): Int = R.layout.activity_complement_info

    /** "1" male, "2" female: the sex can't stay "0", which marks an incomplete profile. */
    private var sex = "0"

    override fun initView() {
        setCenterTitle("完善资料")
        binding.rbMale.setOnClickListener { sex = "1" }
        binding.rbFemale.setOnClickListener { sex = "2" }
        binding.tvSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        // Checks run sex first, then nickname, so only the first missing value is reported.
        if (sex == "0") return sendTextMessage("请选择性别")
        val name = binding.editNick.text.toString().trim()
        if (name.isEmpty()) return sendTextMessage("请输入昵称")
        val fields = hashMapOf(UserInfoStore.SEX_KEY to sex, UserInfoStore.NAME_KEY to name)
        // Age is optional: an empty field leaves AGE_KEY out of the map instead of sending an
        // empty value.
        binding.editAge.text.toString().trim().takeIf { it.isNotEmpty() }?.let { fields[UserInfoStore.AGE_KEY] = it }
        // The button stays disabled while the requests run, so repeated taps cannot start a second
        // submission.
        binding.tvSubmit.isEnabled = false
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.create("UpdateUserInfo")
                    .add("fields", GsonUtils.toJson(fields))
                    .add("invite_code", intent.getStringExtra("invite_code") ?: "")
                    .toAwait<String>().await()
                // Runs only after UpdateUserInfo returns. An exception from either call goes to
                // onFailure, and this call's UserData is what onSuccess saves.
                HttpParamFactory.create("GetUserInfo").add("fileds", RequestHelper.userFields).toAwait<UserData>().await()
            }.onSuccess {
                UserInfoStore.saveUserData(it)
                AppRouter.openMain()
                finish()
            }.onFailure {
                binding.tvSubmit.isEnabled = true
                sendTextMessage(getErrorMessage(it))
            }
        }
    }
}
