/*
 * Shows whether the stored user is a certified companion, is under review or is neither, and lets
 * them apply once. The state is read from UserInfoStore when the screen is built. A successful
 * ApplyCounselor request marks the cached user as under review and redraws through the same
 * showState, so the button stays disabled until later stored user data says otherwise. A failed
 * request only shows the error text and leaves the state as it was.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingActivity
import app.common.HttpParamFactory
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityCertifiedConsultantBinding
import kotlinx.coroutines.launch
import rxhttp.toAwait

/** Companion ("陪伴师") certification: the user's state (counselorStatus 1 certified, counselorVerify 1 under review) and the application. */
@Route(path = "/mine/CertifiedConsultantActivity")
class CertifiedConsultantActivity : BaseBindingActivity<ActivityCertifiedConsultantBinding>() {
    private val tvState get() = binding.root.findViewById<TextView>(R.id.tv_consultant_state)
    private val btnApply get() = binding.root.findViewById<Button>(R.id.btn_apply)

    override fun getLayout(): Int = R.layout.activity_certified_consultant

    override fun initView() {
        setCenterTitle("认证陪伴师")
        val user = UserInfoStore.loadUserData()
        // A user that can't be loaded counts as neither certified nor under review, so the state
        // reads 陪伴师未认证 and the button is enabled.
        showState(user?.counselorStatus == 1, user?.counselorVerify == 1)
        btnApply.setOnClickListener { apply() }
    }

    private fun showState(certified: Boolean, underReview: Boolean) {
        tvState.text = if (certified) "陪伴师已认证" else if (underReview) "审核中" else "陪伴师未认证"
        // Certified takes precedence over under review for the text, but either one disables the
        // button.
        btnApply.isEnabled = !certified && !underReview
    }

    private fun apply() {
        lifecycleScope.launch {
            runCatching { HttpParamFactory.request("ApplyCounselor").toAwait<Any>().await() }
                .onSuccess {
                    // The cached user is updated as well, so the next opening of this screen also
                    // shows the review state without asking the server.
                    UserInfoStore.loadUserData()?.let { user ->
                        user.counselorVerify = 1
                        UserInfoStore.saveUserData(user)
                    }
                    showState(false, true)
                }.onFailure { sendTextMessage(getErrorMessage(it)) }
        }
    }
}
