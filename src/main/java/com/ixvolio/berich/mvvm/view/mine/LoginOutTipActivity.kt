/*
 * Shows an account-cancellation notice whose agree button stays disabled during a 15-step
 * countdown driven by RxTimer. Each tick decrements countdown and redraws the button. At zero the
 * timer is disposed and the button is enabled; tapping it closes this screen and opens the reason
 * screen through AppRouter.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityLoginoutTipBinding
import com.ixvolio.berich.utils.RxTimer
import app.base.ui.BaseBindingActivity
import app.common.AppRouter

@Route(path = "/mine/LoginOutTipActivity")
class LoginOutTipActivity : BaseBindingActivity<ActivityLoginoutTipBinding>() {

    /**
     * Kept so that both the tick listener and onDestroy can dispose the running timer.
     */
    private var timer: RxTimer? = null
    var countdown = 15

    override fun getLayout(): Int = R.layout.activity_loginout_tip

    override fun initView() {
        setCenterTitle("注销账号")
        binding.btnAgree.setOnClickListener { onAgreeClicked(it) }
        startCountdown()
    }

    private fun onAgreeClicked(v: View) {
        finish()
        AppRouter.openLoginOutReason()
    }

    private fun startCountdown() {
        // The timer is stored before it is started
        RxTimer().also { timer = it }.startTimer(1000, object : RxTimer.TickListener {
            override fun onTick(number: Long) {
                // With countdown at 15, the first tick shows 14s and the fifteenth tick reaches 0.
                countdown--
                if (countdown == 0) {
                    // Disposing at zero stops further ticks, which would otherwise drive countdown
                    // negative and disable the button again.
                    timer?.dispose()
                    binding.btnAgree.text = "我同意"
                    binding.btnAgree.isEnabled = true
                    binding.btnAgree.setBackgroundResource(R.drawable.select_login_btn)
                } else {
                    binding.btnAgree.text = "我同意（${countdown}s）"
                    binding.btnAgree.isEnabled = false
                    binding.btnAgree.setBackgroundResource(R.drawable.shape_dddddd_24)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops ticks from touching binding after the activity is destroyed.
        timer?.dispose()
    }
}
