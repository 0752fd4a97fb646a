/*
 * Second step of setting the young-model password: the user types the password again, and a
 * SetYoungModel request is sent only if it matches the one passed in as "pwd". The password view
 * reports each change with a pass flag, which enables or disables the confirm button. The stored
 * young-model type is read once in initView and captured by the click listener. On success the
 * stored type is switched, and this screen closes along with the earlier password screen and the
 * settings screen.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivitySetAgentPwd2Binding
import app.base.ui.BaseBindingActivity
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.ActivityStack
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.HttpParamFactory
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp

@Route(path = "/mine/SetAgentPwdTwoActivity")
class SetAgentPwdTwoActivity : BaseBindingActivity<ActivitySetAgentPwd2Binding>() {

    @JvmField
    @Autowired(name = "pwd")
    var password: String = ""

    override fun getLayout(): Int {
        return R.layout.activity_set_agent_pwd2
    }

    override fun initView() {
        setCenterTitle("确认密码")

        // 输入变化
        binding.pwdView.setOnTextChangeListener { input, pass ->
            setBtState(input, pass)
        }

        // A missing value reads as 0, which is treated the same as any value other than 1.
        val type = SPStaticUtils.getInt(UserInfoStore.YOUNG_MODEL_KEY, 0)

        binding.tvGo.setOnClickListener { v ->
            sure(type, v)
        }
    }

    private fun setBtState(input: String, pass: Boolean) {
        if (pass) {
            binding.tvGo.isEnabled = true
            binding.tvGo.setBackgroundResource(R.drawable.select_login_btn)
        } else {
            binding.tvGo.isEnabled = false
            binding.tvGo.setBackgroundResource(R.drawable.shape_dddddd_24)
        }
    }

    private fun sure(type: Int, view: View) {
        // The match is an exact string comparison between the first entry and the text typed here.
        if (password == binding.pwdView.getText().toString()) {
            setYoungModel(password, type)
        } else {
            sendTextMessage("两次输入的密码不一致!")
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun setYoungModel(pwd: String, type: Int) {
        lifecycleScope.launch {
            runCatching {
                RequestBuilder.toAwait(
                    HttpParamFactory.create("SetYoungModel")
                        .add("model_pwd", pwd)
                        .add("model_type", if (type == 1) 2 else 1),
                    BaseRxHttp.wrapResponseParser<Any>(
                        typeOf<Any>().javaType
                    )
                ).await()
            }.onSuccess {
                // This stores the same value that was sent as model_type, so the next visit sends
                // the opposite value.
                SPStaticUtils.put(
                    UserInfoStore.YOUNG_MODEL_KEY,
                    if (type != 1) 1 else 2
                )
                // These screens are finished by class through ActivityStack, so the user returns
                // to the screen below settings.
                ActivityStack.getInstance().finishActivity(SetAgentPwdActivity::class.java)
                ActivityStack.getInstance().finishActivity(SettingActivity::class.java)
                finish()
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }
}
