// Stand-in for SVGAPlayer's SVGAImageView: holds the animation and reports start and finish to its callback, but draws no frames.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.svga.ProgressListener

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /** How many times an animation plays; 0 plays it until stopped. */
    var loops: Int = 0
    var callback: ProgressListener? = null
    var isAnimating = false
        private set
    private var videoItem: SVGAVideoEntity? = null

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        this.videoItem = videoItem
    }

    /** Plays the animation set last; with a loop count it finishes on the next frame. */
    fun startAnimation() {
        if (videoItem == null) return
        isAnimating = true
        callback?.onStart()
        if (loops > 0) post {
            if (isAnimating) {
                isAnimating = false
                callback?.onFinished()
            }
        }
    }

    fun stopAnimation() {
        isAnimating = false
    }
}
