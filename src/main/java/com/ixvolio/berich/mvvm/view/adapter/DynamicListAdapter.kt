/*
 * Binds each DynamicListBean to a feed row: profile, badges, text, like count, a reaction icon and
 * count, and media in one of several layouts. Tapping the reaction button toggles a menu with four
 * levels. Choosing a level calls stateMoment, which sends a StateMoments request on an IO
 * coroutine and posts a DynamicStateOrLikeEvent. It then runs playFlyAnimation on the UI thread,
 * which flies a copy of the chosen icon to the row's reaction icon. When the flight ends,
 * FlyAnimatorListener writes the new icon and count and removes the copy.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseListAdapter

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.DynamicListBean
import com.ixvolio.berich.mvvm.model.event.DynamicStateOrLikeEvent

import app.common.RequestHelper
import app.common.getErrorMessage
import app.common.sendTextMessage

import app.common.RequestBuilder

import app.ui.ImageLoader

import io.rong.imkit.picture.tools.ScreenUtils

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import app.common.HttpParamFactory

import rxhttp.wrapper.param.BaseRxHttp

import app.user.UserSession

/**
 * 动态适配器
 */
class DynamicListAdapter :
    BaseListAdapter<DynamicListBean, BaseViewHolder>(R.layout.layout_dynamic_item) {

    /**
     * When false, every row hides iv_more; it is read on each bind, so a change shows on rows as
     * they are next bound.
     */
    var showMore: Boolean = false

    /**
     * Two-element buffer that moveAlongPath fills with the x and y of the current path point;
     * every fly animation of this adapter reuses it, and each frame reads it right after writing.
     */
    private val position = FloatArray(2)

    init {
        // Registers these child views with the base adapter's child-click handling; the reaction
        // menu entries are not listed because convert sets their listeners directly.
        addChildClickViewIds(
            R.id.iv_conversation,
            R.id.lin_dianzan,
            R.id.iv_head,
            R.id.recyclerview,
            R.id.iv_cover,
            R.id.linImg3,
            R.id.iv_more
        )
    }

    /**
     * Holders are recycled, so most branches below set both the shown and the hidden state of a
     * view rather than only the one that differs.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicListBean) {
        ImageLoader.loadImage(
            context,
            item.headUrl,
            holder.getView(R.id.iv_head)
        )

        holder.setText(R.id.tv_nick, item.name)
        holder.setText(R.id.tv_age, item.age)

        // 性别设置
        if (item.sex == 2) {
            // sex 2 gets the female background; any other value falls back to the male one.
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_female_bg)
        } else {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_male_bg)
        }

        // 顾问和达人标识
        holder.setGone(R.id.iv_counselor, item.counselorStatus != 1)
        // Each badge shows only when its status is exactly 1.
        holder.setGone(R.id.iv_real, item.humanStatus != 1)

        // VIP标识
        val ivVip = holder.getView<ImageView>(R.id.iv_vip)
        // Either VIP kind shows the icon, but only superVipState == 1 marks it selected, e.g.
        // superVipState 0 with vipState 1 gives a visible, unselected icon; the nickname colour
        // follows the same test.
        if (1 == item.superVipState || 1 == item.vipState) {
            ivVip.visibility = View.VISIBLE
            ivVip.isSelected = 1 == item.superVipState
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            ivVip.visibility = View.GONE
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_262626))
        }
        holder.setGone(R.id.iv_more, !showMore)

        // The chat button is made invisible rather than gone on the viewer's own posts and in the
        // personal center, so its space stays reserved.
        if (UserSession.userId != item.uid && !item.isPersonCenter) {
            holder.setVisible(R.id.iv_conversation, true)
            holder.getView<ImageView>(R.id.iv_conversation).isSelected = item.chatStatus == 1
        } else {
            holder.setVisible(R.id.iv_conversation, false)
        }
        // pub_time is multiplied by 1000, so it is taken as seconds and passed on as milliseconds.
        holder.setText(R.id.tv_publish_time, TimeUtils.getFriendlyTimeSpanByNow(item.pub_time * 1000))

        // Null or empty text hides the expandable text view entirely.
        if (ObjectUtils.isNotEmpty(item.text)) {
            holder.setGone(R.id.expand_tv, false)
            holder.setText(R.id.expand_tv, item.text)
        } else {
            holder.setGone(R.id.expand_tv, true)
        }

        val ivDianZan = holder.getView<ImageView>(R.id.iv_dianzan)
        ivDianZan.isSelected = item.isLike == 1
        // likes is turned into a string first, because setText with a plain Int would be taken as
        // a string resource id.
        holder.setText(R.id.tv_dianzan, item.likes.toString())

        val tvComment = holder.getView<TextView>(R.id.tv_comment)
        tvComment.text = item.States.toString()
        val ivComment = holder.getView<ImageView>(R.id.iv_comment)
        // is_state 0 shows the empty icon and 1 to 4 the chosen level; any other value leaves
        // whatever icon the recycled view last had.
        when (item.is_state) {
            0 -> ivComment.setImageResource(R.mipmap.ic_comment_default)
            1 -> ivComment.setImageResource(R.mipmap.ic_comment_default11)
            2 -> ivComment.setImageResource(R.mipmap.ic_comment_default22)
            3 -> ivComment.setImageResource(R.mipmap.ic_comment_default33)
            4 -> ivComment.setImageResource(R.mipmap.ic_comment_default44)
        }

        // 点击弹出表态菜单
        val linEmoji = holder.getView<LinearLayout>(R.id.lin_emoji)
        // The menu toggles only while is_state is 0; visibility 0 is View.VISIBLE, so a shown menu
        // is hidden and a hidden one shown. is_state is read from the bound item at tap time and
        // stateMoment does not change it.
        holder.getView<LinearLayout>(R.id.lin_comment).setOnClickListener { view ->
            if (item.is_state == 0) {
                linEmoji.visibility = if (linEmoji.visibility == 0) View.GONE else View.VISIBLE
            } else {
                sendTextMessage("对同一条动态只可以表态一次")
            }
        }


        // 根布局
        val root = holder.getView<ConstraintLayout>(R.id.root)

        // Each of the four menu entries calls stateMoment with its own level, 1 to 4, and its own
        // icon as the start of the flight; count, isLike and likes come from the item at tap time,
        // and a null m_id is sent as an empty string.
        holder.getView<LinearLayout>(R.id.ll_comment1).setOnClickListener { view ->
            val ivComment1 = holder.getView<ImageView>(R.id.iv_comment1)
            stateMoment(
                item.m_id ?: "",
                1,
                root,
                ivComment1,
                ivComment,
                tvComment,
                item.States,
                linEmoji,
                item.isLike,
                item.likes
            )
        }

        holder.getView<LinearLayout>(R.id.ll_comment2).setOnClickListener { view ->
            val ivComment2 = holder.getView<ImageView>(R.id.iv_comment2)
            stateMoment(
                item.m_id ?: "",
                2,
                root,
                ivComment2,
                ivComment,
                tvComment,
                item.States,
                linEmoji,
                item.isLike,
                item.likes
            )
        }

        holder.getView<LinearLayout>(R.id.ll_comment3).setOnClickListener { view ->
            val ivComment3 = holder.getView<ImageView>(R.id.iv_comment3)
            stateMoment(
                item.m_id ?: "",
                3,
                root,
                ivComment3,
                ivComment,
                tvComment,
                item.States,
                linEmoji,
                item.isLike,
                item.likes
            )
        }

        holder.getView<LinearLayout>(R.id.ll_comment4).setOnClickListener { view ->
            val ivComment4 = holder.getView<ImageView>(R.id.iv_comment4)
            stateMoment(
                item.m_id ?: "",
                4,
                root,
                ivComment4,
                ivComment,
                tvComment,
                item.States,
                linEmoji,
                item.isLike,
                item.likes
            )
        }

        // Video takes precedence over images: the first entry of images becomes the cover with the
        // play icon, and both image layouts are hidden.
        if (ObjectUtils.isNotEmpty(item.video)) {
            // 视频
            holder.setVisible(R.id.iv_cover, true)
            holder.setVisible(R.id.iv_video_play, true)
            // The cover is only loaded when images yields at least one entry; otherwise iv_cover
            // keeps the recycled view's last picture.
            val imgList = RequestHelper.splitToList(item.images)
            if (imgList.isNotEmpty()) {
                ImageLoader.loadImageWithSize(
                    context, imgList[0], holder.getView(R.id.iv_cover),
                    248f
                )
            }
            holder.setGone(R.id.recyclerview, true)
            holder.setGone(R.id.linImg3, true)
        } else {
            holder.setGone(R.id.iv_video_play, true)
            if (ObjectUtils.isNotEmpty(item.images)) {
                val list = RequestHelper.splitToList(item.images)
                // Exactly one image uses the large cover and exactly three use the one-big,
                // two-small layout. Every other count uses the grid, including 2, 4 or more.
                when (list.size) {
                    1 -> {
                        holder.setGone(R.id.iv_cover, false)
                        holder.setGone(R.id.recyclerview, true)
                        holder.setGone(R.id.linImg3, true)
                        ImageLoader.loadImage(
                            context,
                            list[0],
                            holder.getView(R.id.iv_cover)
                        )
                    }

                    3 -> {
                        holder.setGone(R.id.iv_cover, true)
                        holder.setGone(R.id.recyclerview, true)
                        holder.setGone(R.id.linImg3, false)
                        ImageLoader.loadImage(
                            context,
                            list[0],
                            holder.getView(R.id.iv1)
                        )
                        ImageLoader.loadImage(
                            context,
                            list[1],
                            holder.getView(R.id.iv2)
                        )

                        ImageLoader.loadImage(
                            context,
                            list[2],
                            holder.getView(R.id.iv3)
                        )
                        // Tile width is a third of the screen width minus 86dp. E.g. a 1080px
                        // screen at density 3 gives (1080 - 258) / 3 = 274px, so iv1 becomes 548 x
                        // 554px (the 2dp adds 6px) and iv2 and iv3 become 274 x 274px.
                        val iWidth = ((ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(86f)) / 3.0).toInt()
                        var params = LinearLayout.LayoutParams(iWidth * 2, iWidth * 2 + SizeUtils.dp2px(2f))
                        holder.getView<ImageView>(R.id.iv1).layoutParams = params
                        params = LinearLayout.LayoutParams(iWidth, iWidth)
                        holder.getView<ImageView>(R.id.iv2).layoutParams = params
                        params = LinearLayout.LayoutParams(iWidth, iWidth)
                        holder.getView<ImageView>(R.id.iv3).layoutParams = params
                    }

                    else -> {
                        holder.setGone(R.id.iv_cover, true)
                        holder.setGone(R.id.recyclerview, false)
                        holder.setGone(R.id.linImg3, true)
                        val rv = holder.getView<RecyclerView>(R.id.recyclerview)
                        // On finger up the grid performs a click on itself, so a tap on the
                        // pictures reaches the click handling registered for R.id.recyclerview;
                        // returning false lets the RecyclerView still process the event.
                        rv.setOnTouchListener { view, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                view.performClick()
                            }
                            false
                        }
                        rv.setHasFixedSize(true)
                        // 2 or 4 pictures get two columns (one row of 2, or 2 x 2); other counts
                        // get three, e.g. 5 pictures fill a row of 3, then a row of 2.
                        rv.layoutManager = GridLayoutManager(
                            context,
                            if ((list.size == 2) || (list.size == 4)
                            ) 2 else 3
                        )
                        // A new DynamicPicAdapter is built on every bind, so the grid always holds
                        // this item's list.
                        val adapter = DynamicPicAdapter()
                        adapter.setList(list)
                        rv.adapter = adapter
                    }
                }
            } else {
                // No video and no images hides all three media views.
                holder.setGone(R.id.iv_cover, true)
                holder.setGone(R.id.recyclerview, true)
                holder.setGone(R.id.linImg3, true)
            }
        }

    }

    /**
     * The views passed in belong to the row that was tapped; count is the reaction count before
     * this reaction.
     */
    private fun stateMoment(
        momentId: String,    //动态ID
        stateId: Int,       //表态等级
        root: ConstraintLayout,   //根布局
        ivComment1: ImageView,    //表态按钮
        ivComment: ImageView,    //表态图标
        tvComment: TextView,     //表态数量
        count: Int,        //数量
        linEmoji: LinearLayout,
        isLike: Int,
        likes: Int
    ) {
        // A new scope is created for each tap, and the request is awaited on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            // The response is parsed as a String only to learn success or failure; the value
            // itself is not used.
            val request = RequestBuilder.toAwait(
                HttpParamFactory.newRequest("StateMoments")
                    .add("moments_id", momentId)
                    .add("state_id", stateId),
                BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)
            )
            // runCatching routes any exception from the request or its parsing to onFailure, which
            // shows its message through sendTextMessage.
            runCatching {
                request.await()
            }.onSuccess {
                // The event carries count + 1 and the chosen level, while isLike and likes are
                // passed on unchanged from the item.
                EventBus.getDefault().post(
                    DynamicStateOrLikeEvent(
                        momentId,
                        count + 1,
                        stateId,
                        isLike,
                        likes
                    )
                )
                //弹出飞的动画
                ThreadUtils.runOnUiThread {
                    // The animation touches views, so it is posted to the main thread; it gets the
                    // old count and adds one itself when it ends.
                    playFlyAnimation(
                        root,
                        ivComment1,
                        ivComment,
                        tvComment,
                        stateId,
                        count,
                        linEmoji
                    ) //飞的动画
                }
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    private fun playFlyAnimation(
        root: ConstraintLayout,
        ivComment1: ImageView,
        ivComment: ImageView,
        tvComment: TextView,
        stateId: Int,
        count: Int,
        linEmoji: LinearLayout
    ) {
        // The flying view is a new ImageView showing the same drawable as the tapped entry.
        val flyView = ImageView(context)
        flyView.setImageDrawable(ivComment1.drawable)
        // The copy gets no constraints, so it sits at root's top-left and moves only through
        // translationX/Y; offsets relative to root therefore map straight onto its position.
        root.addView(flyView, RelativeLayout.LayoutParams(SizeUtils.dp2px(35f), SizeUtils.dp2px(42f)))

        // 获取起点和终点的位置
        val rootLocation = IntArray(2)
        // All positions are read in window coordinates and root's is subtracted, giving offsets
        // inside root. E.g. root at (0, 200) and a 60px icon at (100, 800) give a start of (130,
        // 630).
        root.getLocationInWindow(rootLocation)

        val startLocation = IntArray(2)
        ivComment1.getLocationInWindow(startLocation)

        val endLocation = IntArray(2)
        ivComment.getLocationInWindow(endLocation)

        // 起点坐标
        val startX = (startLocation[0] - rootLocation[0] + ivComment1.width / 2).toFloat()
        // The start is the tapped icon's center.
        val startY = (startLocation[1] - rootLocation[1] + ivComment1.height / 2).toFloat()

        // 终点坐标
        val endX = (endLocation[0] - rootLocation[0]).toFloat()
        // The end is the target icon's top-left, not its center, and the copy's top-left follows
        // the path.
        val endY = (endLocation[1] - rootLocation[1]).toFloat()

        // 路径
        val path = Path()
        path.moveTo(startX, startY)
        // The control point lies at the horizontal midpoint and at the start's height, so the
        // curve leaves level and bends toward the end.
        path.quadTo((startX + endX) / 2, startY, endX, endY)

        // 动画路径
        val pathMeasure = PathMeasure(path, false)
        // Animates the distance along the path from 0 to its full length in 1000 ms with linear
        // timing, so the copy moves at constant speed along the curve.
        val valueAnimator = ValueAnimator.ofFloat(0f, pathMeasure.length)
        valueAnimator.duration = 1000
        valueAnimator.interpolator = LinearInterpolator()

        // Each frame moves the copy to the point at the current distance; the listener added after
        // start finishes the reaction when the flight ends.
        valueAnimator.addUpdateListener { animation ->
            moveAlongPath(
                pathMeasure,
                this,
                flyView,
                animation
            )
        }

        // 启动动画
        valueAnimator.start()

        // 动画结束后隐藏图标A
        valueAnimator.addListener(
            FlyAnimatorListener(
                stateId,
                ivComment,
                tvComment,
                count,
                linEmoji,
                root,
                flyView
            )
        )
    }

    /**
     * Keeps the tap-time row views and applies the final state once the flight is over.
     */
    private class FlyAnimatorListener(
        private val stateId: Int,
        private val ivComment: ImageView,
        private val tvComment: TextView,
        private val count: Int,
        private val linEmoji: LinearLayout,
        private val root: ConstraintLayout,
        private val flyView: ImageView
    ) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * Sets the icon for the chosen level, shows count + 1 (e.g. 7 becomes 8), hides the menu,
         * shows a success toast and removes the copy from root.
         */
        override fun onAnimationEnd(animation: Animator) {
            when (stateId) {
                0 -> ivComment.setImageResource(R.mipmap.ic_comment_default)
                1 -> ivComment.setImageResource(R.mipmap.ic_comment_default11)
                2 -> ivComment.setImageResource(R.mipmap.ic_comment_default22)
                3 -> ivComment.setImageResource(R.mipmap.ic_comment_default33)
                4 -> ivComment.setImageResource(R.mipmap.ic_comment_default44)
            }
            // 增加表态数
            tvComment.text = (count + 1).toString()
            linEmoji.visibility = View.GONE
            sendTextMessage("表态成功,此动态将会被推荐给更多人~")
            root.removeView(flyView)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    private companion object {
        /**
         * Takes the adapter as a parameter because the companion has no instance of its own; this
         * is how it reaches the shared position buffer.
         */
        private fun moveAlongPath(
            pathMeasure: PathMeasure,
            homeAdapter: DynamicListAdapter,
            flyView: ImageView,
            animatedValue: ValueAnimator
        ) {
            // getPosTan writes the point at that distance into position; null skips the tangent,
            // and the cast holds because the animator was built with ofFloat.
            pathMeasure.getPosTan(animatedValue.animatedValue as Float, homeAdapter.position, null)
            flyView.translationX = homeAdapter.position[0]
            flyView.translationY = homeAdapter.position[1]
        }
    }
}
