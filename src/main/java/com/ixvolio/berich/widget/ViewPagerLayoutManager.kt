package com.ixvolio.berich.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.gift.PlaybackListener

/**
 * A vertical list that shows and settles on one full page at a time. The listener hears when the
 * first page is laid out (onPlaybackEnd), when a page leaves (onStateChange: toward the next page,
 * its position) and when a page is settled on (onProgress: its position, whether it is the last).
 */
class ViewPagerLayoutManager(context: Context?) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    private val snapHelper = PagerSnapHelper()
    private var listener: PlaybackListener? = null
    private var drift = 0

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            if (childCount == 1) {
                listener?.onPlaybackEnd()
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            listener?.onStateChange(drift >= 0, getPosition(view))
        }
    }

    fun setPlaybackListener(listener: PlaybackListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(attachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnChildAttachStateChangeListener(attachListener)
        snapHelper.attachToRecyclerView(null)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val page = snapHelper.findSnapView(this) ?: return
            val position = getPosition(page)
            listener?.onProgress(position, position == itemCount - 1)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
