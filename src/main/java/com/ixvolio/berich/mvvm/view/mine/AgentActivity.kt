package com.ixvolio.berich.mvvm.view.mine

import android.widget.Button
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.UserInfoStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityAgentBinding

/** Youth mode: tells what it does and opens the password screen that turns it on or off. */
@Route(path = "/mine/AgentActivity")
class AgentActivity : BaseBindingActivity<ActivityAgentBinding>() {
    override fun getLayout(): Int = R.layout.activity_agent

    override fun initView() {
        setCenterTitle("青少年模式")
    }

    override fun onResume() {
        super.onResume()
        // Read again on each return: the password screens switch the mode.
        val isOn = UserInfoStore.loadUserData()?.young_model == 1
        binding.root.findViewById<Button>(R.id.btn_agent).run {
            text = if (isOn) "关闭青少年模式" else "开启青少年模式"
            setOnClickListener { AppRouter.openSetAgentPwd(isOn) }
        }
    }
}
