/*
 * Password screen with two modes, selected by isClose, which ARouter injects from the intent. The
 * Go button is enabled only while pwdView reports a complete password. With isClose false, the
 * password is passed on to the next set-password screen. With isClose true, the password is sent
 * in a SetYoungModel request with the stored mode switched. On success the new mode is saved and
 * this screen and SettingActivity are closed; on failure the error is shown.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivitySetAgentPwdBinding
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.ActivityStack
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.RequestBuilder
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp

@Route(path = "/mine/SetAgentPwdActivity")
class SetAgentPwdActivity : BaseBindingActivity<ActivitySetAgentPwdBinding>() {
    /**
     * Defaults to false, which selects the set-password mode when no extra is given.
     */
    @Autowired(name = "isClose")
    @JvmField
    var isClose = false
    override fun initView() {
        if (isClose) {
            setCenterTitle("\u8f93\u5165\u5bc6\u7801")
            binding.tv1.text = ("\u5173\u95ed\u9752\u5c11\u5e74\u6a21\u5f0f\uff0c\u8bf7\u5148\u8f93\u5165\u5bc6\u7801")
            // Only this mode overrides the button text; otherwise tvGo keeps the text from the
            // layout.
            binding.tvGo.text = getString(R.string.text_be_sure)
        } else {
            setCenterTitle("\u8bbe\u7f6e\u5bc6\u7801")
            binding.tv1.text = ("\u542f\u52a8\u9752\u5c11\u5e74\u6a21\u5f0f\uff0c\u8bf7\u5148\u8bbe\u7f6e\u5bc6\u7801")
        }

        binding.pwdView.setOnTextChangeListener { text, complete->
            onPwdChanged(text,complete)
        }

        binding.tvGo.setOnClickListener { view ->
            onGoClick(view)
        }

    }

    private fun onPwdChanged(text: String, complete: Boolean) {
        // Runs on every text change, so the button follows the completion flag as digits are added
        // or removed.
        binding.tvGo.isEnabled = complete
    }

    private fun onGoClick(view: View) {
        if (isClose) {
            // A missing key reads as 0. Worked example: a stored 1 sends model_type 2, while 0 or
            // 2 sends 1.
            val modelType: Int = SPStaticUtils.getInt(UserInfoStore.YOUNG_MODEL_KEY, 0)
            setYoungModel(binding.pwdView.text.toString(), modelType)
        } else {
            AppRouter.openSetAgentPwdTwo(binding.pwdView.text.toString())
        }
    }
    /**
     * Needed for typeOf(...).javaType, which gives the parser the response type.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun setYoungModel(modelPwd: String,modelType: Int) {
        lifecycleScope.launch {
            runCatching {
                RequestBuilder.toAwait<Any>(
                    HttpParamFactory
                        .newRequest("SetYoungModel")
                        .add(
                            "model_pwd",modelPwd
                        )
                        .add(
                            "model_type",
                            if (modelType == 1) 2 else 1
                        ),
                    BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType)
                ).await()
            }.onSuccess {
                // Stores the same value that was sent as model_type, written with the condition
                // inverted, so the local state matches the request.
                SPStaticUtils.put(
                    UserInfoStore.YOUNG_MODEL_KEY,
                    if (modelType != 1) 1 else 2
                )
                // Asks ActivityStack to finish activities of these classes, then finish() closes
                // this instance directly.
                ActivityStack.getInstance().finishActivity(SetAgentPwdActivity::class.java)
                ActivityStack.getInstance().finishActivity(SettingActivity::class.java)
                finish()
            }.onFailure {
                // The screen stays open, so the user can correct the password and press Go again.
                sendTextMessage(getErrorMessage(it))
            }
        }

    }

    override fun getLayout(): Int {
        return R.layout.activity_set_agent_pwd
    }
}
