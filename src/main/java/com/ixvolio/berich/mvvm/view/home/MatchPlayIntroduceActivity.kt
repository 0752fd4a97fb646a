/*
 * Explains the match play mode and shows audio and video income values formatted from the match
 * config. The confirm button forwards this activity's extras to MatchWaitActivity and closes this
 * screen.
 */
package com.ixvolio.berich.mvvm.view.home

import app.base.ui.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityMatchPlayIntroduceBinding
import app.common.ActionHandler
import app.common.UserInfoStore
import app.config.PreviewFlags

@Route(path = "/home/MatchPlayIntroduceActivity")
class MatchPlayIntroduceActivity : BaseBindingActivity<ActivityMatchPlayIntroduceBinding>() {
    override fun initView() {
        setCenterTitle(getString(R.string.explanation_chatting_gameplay))

        // Both config values are passed through formatFenAsYuanTrimmed before being put into the
        // income text.
        binding.tvIncome.text = getString(R.string.explanation_income, UserInfoStore.formatFenAsYuanTrimmed(ActionHandler.matchConfig.audio_diamond), UserInfoStore.formatFenAsYuanTrimmed(ActionHandler.matchConfig.video_diamond))
        binding.tvConfirm.setOnClickListener({
            // Requires the activity to have been started with extras; it throws if there are none.
            val bundle = intent.extras!!
            ActivityUtils.startActivity(bundle, MatchWaitActivity::class.java)
            finish()
        })
    }

    /**
     * Adjusts the preview flags after the base settings are applied, so these values win.
     */
    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        activityConfig.flashEnabled = true
        activityConfig.mirrored = false
    }

    override fun getLayout() = R.layout.activity_match_play_introduce
}
