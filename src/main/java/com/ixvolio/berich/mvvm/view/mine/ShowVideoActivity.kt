/*
 * Plays a video from the URL injected under the "url" extra, with a transparent status bar and a
 * back button that closes the screen. Once the media is prepared it loops, and the view is resized
 * to the screen width while keeping the video's aspect ratio.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.net.Uri
import app.base.ui.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityShowVideoBinding
import app.config.PreviewFlags

class ShowVideoActivity : BaseBindingActivity<ActivityShowVideoBinding>() {
    @JvmField
    @Autowired(name = "url")
    var videoUrl: String? = null

    /**
     * Keeps the base configuration, then sets flashEnabled to false on it.
     */
    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        activityConfig.apply {
            flashEnabled = false
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_show_video
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent))
    }

    override fun initView() {
        // Adds a top margin equal to the status bar height, so the back button is not drawn under
        // the transparent bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.videoView.setVideoURI(Uri.parse(videoUrl))
        binding.videoView.setOnPreparedListener { mp ->
            mp.isLooping = true
            val videoWidth = mp.videoWidth
            val videoHeight = mp.videoHeight
            val display = resources?.displayMetrics
            // Skips resizing when either dimension is 0, which also avoids dividing by zero. For
            // example, a 1920x1080 video on a 1080px-wide screen gives a ratio of about 1.78 and a
            // height of 607.
            if (videoHeight > 0 && videoWidth > 0) {
                // Fit the video to the screen width, keeping its aspect ratio
                val ratio: Float = videoWidth.toFloat() / videoHeight
                // If display metrics are null, the video's own width is used instead of the screen
                // width.
                val heightNew = ((display?.widthPixels?:mp.videoWidth) / ratio).toInt()
                binding.videoView.changeVideoSize(display?.widthPixels?:mp.videoWidth, heightNew)
            }
        }
        // VideoView holds the start request until preparation finishes.
        binding.videoView.start()
    }



}
