package app.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView

/**
 * Lays a loading, empty or retry view over a screen's content. The state view is the container's
 * last child, hidden while the content shows; a tap on the retry text calls the retry listener.
 */
class StateLayoutManager private constructor(container: ViewGroup) {
    private val progress = ProgressBar(container.context)
    private val message = TextView(container.context).apply { gravity = Gravity.CENTER }
    private val stateView = FrameLayout(container.context).apply {
        setBackgroundColor(Color.WHITE)
        // Swallows touches, so the content under a state view can't be used.
        isClickable = true
        visibility = View.GONE
        addView(progress, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        addView(message, FrameLayout.LayoutParams(-1, -1))
    }
    private var onRetry: (() -> Unit)? = null

    init {
        container.addView(stateView, ViewGroup.LayoutParams(-1, -1))
    }

    fun setOnRetryClickListener(listener: () -> Unit) {
        onRetry = listener
    }

    fun showContent() {
        stateView.visibility = View.GONE
    }

    fun showLoading() = show(true, null, false)

    fun showEmpty() = show(false, "暂无数据", false)

    fun showRetry() = show(false, "加载失败，点击重试", true)

    private fun show(loading: Boolean, text: String?, retry: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        message.text = text
        message.setOnClickListener(if (retry) View.OnClickListener { onRetry?.invoke() } else null)
        message.isClickable = retry
        stateView.visibility = View.VISIBLE
        stateView.bringToFront()
    }

    companion object {
        /** Adds the state view into [container], over the content already in it. */
        fun inject(container: ViewGroup): StateLayoutManager = StateLayoutManager(container)

        /** The same over a fragment's root view (inside a scroll view's one child); null when it holds no children. */
        fun wrap(root: View): StateLayoutManager? = ((root as? ScrollView ?: root as? NestedScrollView)?.getChildAt(0) ?: root)
            .let { it as? ViewGroup }?.let { StateLayoutManager(it) }
    }
}
