// Stand-in for RongCloud IMKit's FullScreenVideoView (SDK not served): a VideoView that fills its space or takes a given size, and tells a listener when it starts and pauses.
package io.rong.imkit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

open class FullScreenVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {
    private var playListener: PlayListener? = null
    private var videoWidthPx = 0
    private var videoHeightPx = 0

    interface PlayListener {
        fun onStart()
        fun onPause()
    }

    fun setPlayListener(listener: PlayListener?) {
        playListener = listener
    }

    /** Sizes the view to the video's shape; until then it fills the space it is given. */
    fun changeVideoSize(width: Int, height: Int) {
        videoWidthPx = width
        videoHeightPx = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (videoWidthPx > 0 && videoHeightPx > 0) setMeasuredDimension(videoWidthPx, videoHeightPx)
        else setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
    }

    override fun start() {
        super.start()
        playListener?.onStart()
    }

    override fun pause() {
        super.pause()
        playListener?.onPause()
    }
}
