/*
 * Shows a waiting screen while a voice match (matchType 1) or a video match (any other value)
 * runs, and keeps the local `matching` flag in step with MatchEvent messages on EventBus. initView
 * reads the match type and any earlier state from the intent, may show a one-time intro dialog for
 * each user, and otherwise posts action 1 and starts the rotating animation. Leaving the screen
 * posts action 2 (cancel) when a match is active, and the background-wait button posts action 3
 * and closes the screen. onEventMainThread handles incoming actions 1 to 5 and switches between
 * the matching view, the result view and a five-second retry countdown. onDestroy stops the
 * animator and timer and posts MatchEvent(7) for logged-in users.
 */
package com.ixvolio.berich.mvvm.view.home

import android.Manifest
import android.animation.ValueAnimator
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import app.base.ui.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityMatchWaitBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.event.MatchEvent
import com.ixvolio.berich.utils.DialogUtil
import app.common.AppRouter
import app.common.AppState
import app.common.ActionHandler
import app.common.ConfirmCallback
import app.common.sendTextMessage
import app.common.UserInfoStore
import app.config.PreviewFlags
import com.kongzue.dialogx.dialogs.CustomDialog
import app.ui.ImageLoader
import io.rong.callkit.RongCallKit
import io.rong.calllib.RongCallCommon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionManager
import permission.PermissionResultCallback
import app.user.UserSession

@Route(path = "/home/MatchWaitActivity")
class MatchWaitActivity : BaseBindingActivity<ActivityMatchWaitBinding>() {

    /**
     * True while a match request is held to be active. It stops action 1 from being posted twice,
     * and it decides whether leaving the screen posts action 2. Both UI handlers and incoming
     * events write it.
     */
    var matching = false
    /**
     * 1 picks the voice title, texts and config values; any other value picks the video ones.
     */
    var matchType = 1
    private var countDownTimer : CountDownTimer? = null //倒计时
    private var rotateAnimator : ValueAnimator? = null //动画

    override fun getLayout() = R.layout.activity_match_wait

    override fun updateActivityConfig(activityConfig : PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        activityConfig.flashEnabled = false
        activityConfig.mirrored = true
    }

    override fun initView() {
        //状态栏处理
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvTitle)
        //传值
        matchType = intent.extras!!.getInt("matchType", 1)
        matching = intent.extras!!.getBoolean("isMatching", false)
        binding.tvTitle.text = if (matchType == 1) getString(R.string.voice_chat) else getString(R.string.video_chat)
        //加载头像
        val userData = UserInfoStore.loadUserData()
        ImageLoader.loadImage(this, userData?.headUrl, binding.ivHead)
        //匹配说明
        binding.tvMatchIntro.visibility = if (AppState.isLoggedIn) View.VISIBLE else View.GONE
        
        //首次进入先显示匹配说明，否则立即开始匹配
        run match@{
            // For a logged-in user, the paired flag is set before the dialog opens, so the intro
            // appears only on the first visit. return@match skips starting the match; the dialog's
            // confirm button starts it instead.
            if (matchType == 1) {
                if (AppState.isLoggedIn) {
                    if (!UserInfoStore.isVoicePaired(UserSession.userId)) {
                        UserInfoStore.markVoicePaired(UserSession.userId)
                        showIntroDialog()
                        return@match
                    }
                }
                // If the caller passed isMatching = true, a request is already running, so only
                // the matching UI is restored and nothing is posted.
                if (!matching) {
                    EventBus.getDefault().post(MatchEvent(1, matchType))
                }
                showMatching()
                matching = true
            } else {
                // The upload-video button is shown only to users who are not logged in.
                binding.ivUploadVideo.visibility = if (AppState.isLoggedIn) View.GONE else View.VISIBLE
                if (AppState.isLoggedIn) {
                    if (!UserInfoStore.isVideoPaired(UserSession.userId)) {
                        UserInfoStore.markVideoPaired(UserSession.userId)
                        showIntroDialog()
                        return@match
                    }
                }
                if (!matching) {
                    EventBus.getDefault().post(MatchEvent(1, matchType))
                }
                showMatching()
                matching = true
            }
        }


        //注册点击事件
        binding.ivBack.setOnClickListener(this)
        binding.tvMatchIntro.setOnClickListener(this)
        binding.llGoOn.setOnClickListener(this)
        binding.ivUploadVideo.setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent))
        BarUtils.setNavBarVisibility(this, false)
    }

    /**
     * Asks for confirmation first. On confirm, it posts a cancel only if a match is active, then
     * clears the flag and closes the screen.
     */
    override fun onBackPressedSupport() {
        DialogUtil.showTowCommonDialog(content = if (matchType == 1) "您确定退出语音匹配吗？" else "您确定退出视频匹配吗？", listener = object : ConfirmCallback{
            override fun sure() {
                if (matching) {
                    //取消匹配
                    EventBus.getDefault().post(MatchEvent(2, matchType))
                }
                matching = false
                finish()
            }
            override fun cancel() {}
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            //退出匹配
            R.id.iv_back -> onBackPressedSupport()
            //上传视频
            R.id.iv_upload_video -> AppRouter.openUploadVideo()
            //后台等待或继续速配
            R.id.ll_go_on -> {
                // Taps are ignored while a VoIP call is in progress.
                if (RongCallKit.isInVoipCall(this)) {
                    return
                }
                // With AppState.enabled, the button means "wait in background": it needs the
                // overlay permission, posts action 3 and closes the screen. Otherwise the button
                // only becomes visible after a rejected call (action 5), and tapping it restarts
                // matching.
                if (AppState.enabled) {
                    PermissionManager.init(this).permissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
                        .request(object : PermissionResultCallback {
                            override fun onGranted(granted: List<String>, allGranted: Boolean) {
                                sendTextMessage("匹配到有缘人后，系统会自动帮您接通")
                                EventBus.getDefault().post(MatchEvent(3, matchType))
                                finish()
                            }

                            override fun onDenied(
                                denied: List<String>,
                                doNotAskAgain: Boolean
                            ) {
                                // On denial, the screen stays open and the match keeps its current
                                // state.
                                sendTextMessage(getString(R.string.rc_voip_float_window_not_allowed))
                            }
                        })
                } else {
                    showMatching()
                    if (!matching) {
                        EventBus.getDefault().post(MatchEvent(1, matchType))
                    }
                    matching = true
                }
            }
            //说明
            R.id.tv_match_intro -> showIntroDialog()
        }
    }

    //显示匹配说明
    private fun showIntroDialog() {
        val dialogView = DialogManager.getInstance()
            .createDialog(this, R.layout.dialog_pair_intro)
        // The close icon leaves the whole activity, not just the dialog, and cancels the match if
        // one is running.
        dialogView.findViewById<View>(R.id.iv_close).setOnClickListener { onBackClick() }
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val tvIntro = dialogView.findViewById<TextView>(R.id.tv_content)
        val tvIntro1 = dialogView.findViewById<TextView>(R.id.tv_content1)
        val tvIntro2 = dialogView.findViewById<TextView>(R.id.tv_content2)
        val tvSure = dialogView.findViewById<TextView>(R.id.tv_sure)

        tvTitle.text =
            getString(if (matchType == 1) R.string.voice_chat_intro else R.string.video_chat_intro)
        tvIntro.text = getString(R.string.chat_intro)
        // Fills the text with man_wait and man_cancel_gold from the shared match config; the gold
        // amount goes through formatFenAsYuanTrimmed.
        tvIntro1.text = getString(
            R.string.voice_chat_intro1,
            ActionHandler.matchConfig.man_wait,
            UserInfoStore.formatFenAsYuanTrimmed(ActionHandler.matchConfig.man_cancel_gold)
        )

        tvIntro2.text = getString(
            R.string.voice_chat_intro2,
            getString(if (matchType == 1) R.string.text_voice else R.string.text_video),
            UserInfoStore.formatFenAsYuanTrimmed(
                if (matchType == 1) ActionHandler.matchConfig.audio_gold else ActionHandler.matchConfig.video_gold
            )
        )

        tvSure.setOnClickListener { onMatchConfirmClick(dialogView, it) }

        // A back-key dismissal runs neither button handler. So when the dialog was opened from
        // initView, no match request has been posted.
        dialogView.setCancelable(true)
        dialogView.setCanceledOnTouchOutside(false)
        dialogView.show()
    }
    /**
     * Returns early during a VoIP call and leaves the dialog open. Otherwise it starts matching
     * the same way as initView, then dismisses the dialog.
     */
    private fun onMatchConfirmClick(dialogView: android.app.Dialog, view: View) {
        if (RongCallKit.isInVoipCall(this@MatchWaitActivity)) return
        showMatching()
        if (!matching) {
            EventBus.getDefault().post(MatchEvent(1, matchType))
        }
        matching = true
        dialogView.dismiss()
    }
    private fun onBackClick(){
        if (matching) {
            //退出匹配
            EventBus.getDefault().post(MatchEvent(2, matchType))
        }
        matching = false
        finish()
    }

    /**
     * Runs on the main thread, so it can touch views directly. Actions 1 and 3 set the flag, 2
     * clears it, and 4 clears it and shows the result. Action 5 either offers a retry or goes back
     * to the animation. Any other action, including 7, is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MatchEvent) {
        when (event.action) {
            1 -> {
                matching = true
                showMatching()
            }
            2 -> matching = false
            3 -> matching = true
            4 -> {
                matching = false
                showResult()
            }
            5 -> {
                // On a rejected call, this shows the retry button with a five-second label and
                // starts the countdown. Any other disconnect reason goes straight back to the
                // matching view.
                if (event.reason == RongCallCommon.CallDisconnectedReason.REJECT) {
                    binding.llGoOn.visibility = View.VISIBLE
                    binding.tvGoOn.text = "继续速配"
                    binding.tvTimeCount.text = "（5s后自动参与速配）"
                    binding.tvTimeCount.visibility = View.VISIBLE
                    startCountDown()
                } else {
                    showMatching()
                }
            }
        }
    }

    private fun startCountDown() {
        // Cancels any earlier timer, so repeated rejections never leave two timers running.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates. A tick at 4,990 ms shows 4, and a tick below 1,000
                // ms gives 0, which hides the label instead of showing "0s".
                val seconds = millisUntilFinished / 1000
                if (seconds == 0L) {
                    binding.tvTimeCount.visibility = View.GONE
                } else {
                    binding.tvTimeCount.text = "（${seconds}s后自动参与匹配）"
                }
            }
            override fun onFinish() {
                // When the countdown ends, matching restarts; action 1 is posted only if no match
                // is already marked active.
                showMatching()
                if (!matching) {
                    EventBus.getDefault().post(MatchEvent(1, matchType))
                }
                matching = true
            }
        }.apply {
            start()
        }
    }

    /**
     * Stops the animation and the countdown, so a pending retry cannot restart matching after a
     * result arrives.
     */
    private fun showResult(){
        rotateAnimator?.cancel()
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        binding.viewMatching.visibility = View.GONE
        if (AppState.enabled) {
            binding.tvEstimatedIncome.text =
                if (matchType == 1) "预计收益${UserInfoStore.formatFenAsYuan(ActionHandler.matchConfig.audio_diamond)}钻石/分钟" else "预计收益${UserInfoStore.formatFenAsYuan(ActionHandler.matchConfig.video_diamond)}钻石/分钟"
            binding.llGoOn.visibility = View.VISIBLE
            binding.tvGoOn.text = "后台等待"
            binding.tvGoOn.setTextColor(ColorUtils.getColor(R.color.color_333333))
            binding.tvTimeCount.visibility = View.GONE
        } else {
            // Without AppState.enabled, the result images are shown. INVISIBLE keeps the button's
            // layout space but hides it.
            binding.ivResult1.visibility = View.VISIBLE
            binding.ivResult4.visibility = View.VISIBLE
            binding.llGoOn.visibility = View.INVISIBLE
        }
    }

    /**
     * Restarts the animation and hides the result images. It does not cancel the countdown; if the
     * countdown is still running, its onFinish later calls this again but skips posting, because
     * `matching` is already true.
     */
    private fun showMatching(){
        startMatchAnimation()
        binding.ivResult1.visibility = View.GONE
        binding.ivResult4.visibility = View.GONE
        if (AppState.enabled) {
            // The income line uses audio_diamond or video_diamond per minute, formatted with
            // formatFenAsYuan.
            binding.tvEstimatedIncome.text =
                if (matchType == 1) "预计收益${UserInfoStore.formatFenAsYuan(ActionHandler.matchConfig.audio_diamond)}钻石/分钟" else "预计收益${UserInfoStore.formatFenAsYuan(ActionHandler.matchConfig.video_diamond)}钻石/分钟"
            binding.llGoOn.visibility = View.VISIBLE
            binding.tvGoOn.text = "后台等待"
            binding.tvGoOn.setTextColor(ColorUtils.getColor(R.color.color_333333))
            binding.tvTimeCount.visibility = View.GONE
        } else {
            // INVISIBLE rather than GONE keeps the layout from shifting.
            binding.llGoOn.visibility = View.INVISIBLE
        }
    }


    // 启动匹配旋转动画
    private fun startMatchAnimation() {
        // Cancels the previous animator, so repeated calls never leave two animators writing the
        // same rotation.
        rotateAnimator?.cancel()
        rotateAnimator = null
        binding.viewMatching.visibility = View.VISIBLE
        rotateAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.viewMatching.rotation = value
            }
            // 设置动画时长
            duration = 3000L
            // 设置连续动画
            repeatMode = ValueAnimator.RESTART// 重复播放
            // 9,999 repeats plus the first run gives 10,000 runs of 3 s each, so rotation stops by
            // itself after about 30,000 s (about 8.3 hours) unless it is cancelled sooner.
            repeatCount = 9999
            start()
        }
    }

    /**
     * Cancels the animator and timer so their callbacks stop touching views after destruction. The
     * closing event is posted only for logged-in users.
     */
    override fun onDestroy() {
        super.onDestroy()
        rotateAnimator?.cancel()
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        if (AppState.isLoggedIn) {
            EventBus.getDefault().post(MatchEvent(7))
        }
    }

}
