/*
 * Finishes the comment reaction animation on the detail screen, and only the end event does any
 * work. When the animator ends, it sets the icon for the chosen index, shows the new count and
 * colours the activity's comment label. It then hides commentLayout, removes the animated view
 * from its container and sends a success text. Last, it starts an RxTimer countdown whose
 * HideAfterDelayCallback calls the activity's loadData.
 */
package com.ixvolio.berich.mvvm.view.circle

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.utils.RxTimer
import app.common.sendTextMessage

internal class CommentAnimationListener(
    private val index: Int,
    private val imageView: ImageView,
    private val countView: TextView,
    private val count: Int,
    private val activity: DynamicDetailActivity,
    private val commentLayout: LinearLayout,
    private val container: ConstraintLayout,
    private val animView: ImageView,
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // Indexes 0 to 4 each map to their own icon, and any other index leaves the image
        // unchanged.
        when (index) {
            0 -> imageView.setImageResource(R.mipmap.ic_comment_default)
            1 -> imageView.setImageResource(R.mipmap.ic_comment_default11)
            2 -> imageView.setImageResource(R.mipmap.ic_comment_default22)
            3 -> imageView.setImageResource(R.mipmap.ic_comment_default33)
            4 -> imageView.setImageResource(R.mipmap.ic_comment_default44)
            else -> {}
        }
        countView.text = count.toString()
        // Index 0 takes color_999999, and every other index, including ones outside 0 to 4, takes
        // color_FEB24D.
        activity.binding.tvComment.setTextColor(ColorUtils.getColor(if (index == 0) R.color.color_999999 else R.color.color_FEB24D))
        commentLayout.visibility = View.GONE
        sendTextMessage("表态成功,此动态将会被推荐给更多人~")
        container.removeView(animView)
        RxTimer().startCountdown(666, HideAfterDelayCallback(activity))
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {

    }
}
