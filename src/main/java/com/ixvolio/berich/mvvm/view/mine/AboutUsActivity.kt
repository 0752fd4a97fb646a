/*
 * Shows the installed version name and opens the user agreement or privacy policy in the web
 * screen. Each URL is read from StateStore at tap time, not when the screen opens, so a value set
 * later is still used.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.widget.TextView
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.config.StateStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityAboutUsBinding

/** The app's version and its user agreement and privacy policy pages. */
@Route(path = "/mine/AboutUsActivity")
class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>() {
    override fun getLayout(): Int = R.layout.activity_about_us

    override fun initView() {
        setCenterTitle("关于我们")
        binding.root.findViewById<TextView>(R.id.tv_version).text = "当前版本:${AppUtils.getAppVersionName()}"
        binding.root.findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener { AppRouter.openWeb(StateStore.userAgreementUrl) }
        binding.root.findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener { AppRouter.openWeb(StateStore.privacyPolicyUrl) }
    }
}
