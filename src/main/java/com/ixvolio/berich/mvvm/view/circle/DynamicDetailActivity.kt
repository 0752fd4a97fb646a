/*
 * Shows one moment and lets the user like it, react to it once, chat with its author and, for
 * other users' moments, report or block the author. initView reads the bean, fills the header,
 * media and counts, wires the buttons and calls loadData. loadData fills the horizontal liker list
 * and the vertical reaction list. A successful reaction updates the bean in place, posts
 * DynamicStateOrLikeEvent and flies the reaction icon onto the count. Requests run in
 * lifecycleScope.
 */
package com.ixvolio.berich.mvvm.view.circle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.HttpParamFactory
import app.common.RequestHelper
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.ImageLoader
import app.user.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityDynamicDetailBinding
import com.ixvolio.berich.mvvm.model.DynamicListBean
import com.ixvolio.berich.mvvm.model.event.DynamicStateOrLikeEvent
import com.ixvolio.berich.mvvm.model.MomentStateOrLikeData
import com.ixvolio.berich.mvvm.view.adapter.DynamicLikeAdapter
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait

/**
 * One moment in full: author, text, pictures or video, likes and reactions, with the users who liked it
 * (GetMomentsLikeList) and reacted to it (GetMomentsStateList). The "item" extra is set by its injector.
 */
@Route(path = "/circle/DynamicDetailActivity")
class DynamicDetailActivity : BaseBindingActivity<ActivityDynamicDetailBinding>() {
    /**
     * The injector may set this before initView; otherwise initView reads it from the intent's
     * item extra. dynamicListBean exposes it read-only, and its fields are changed in place after
     * a reaction.
     */
    var dynamicBean: DynamicListBean? = null
    val dynamicListBean: DynamicListBean? get() = dynamicBean
    private val likeAdapter = DynamicLikeAdapter()
    private val stateAdapter = ItemListAdapter()

    override fun getLayout(): Int = R.layout.activity_dynamic_detail

    override fun initView() {
        setCenterTitle("动态详情")
        @Suppress("DEPRECATION")
        if (dynamicBean == null) dynamicBean = intent.getParcelableExtra("item")
        // Without a bean the screen finishes at once and nothing else is set up.
        val bean = dynamicBean ?: return finish()
        ImageLoader.loadImage(this, bean.headUrl, binding.ivHead)
        binding.ivHead.setOnClickListener { AppRouter.openPersonCenter(bean.uid) }
        // Another user's moment offers 举报 and 拉黑 under the toolbar's more button, as the feed's other screens do.
        if (bean.uid != UserSession.userId) setToolbarRightImg(R.drawable.placeholder_person_more) { showMoreMenu(it, bean) }
        binding.tvNick.text = bean.name
        binding.tvAge.text = bean.age
        binding.llSex.isSelected = bean.sex == 1
        binding.expandTv.text = bean.text
        // pub_time is in epoch seconds; multiplying by 1000 gives the milliseconds millis2String
        // expects.
        binding.tvPublishTime.text = TimeUtils.millis2String(bean.pub_time * 1000)
        showMedia(bean)
        showCounts(bean)
        binding.ivConversation.isSelected = bean.chatStatus == 1
        binding.ivConversation.setOnClickListener { bean.uid?.let { lifecycleScope.launch { sayChatToUser(it) } } }
        // Passes true when isLike is not 1 and false when it is, so each tap asks for the opposite
        // state.
        binding.linDianzan.setOnClickListener { lifecycleScope.launch { likeMoment(bean.isLike != 1) } }
        binding.linComment.setOnClickListener {
            // A moment takes one reaction; the picker opens only before it.
            if (bean.is_state == 0) binding.linEmoji.visibility = if (binding.linEmoji.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Reaction ids follow the icons' positions starting at 1, so the third icon sends state_id
        // 3.
        listOf(binding.ivComment1, binding.ivComment2, binding.ivComment3, binding.ivComment4).forEachIndexed { i, iv ->
            iv.setOnClickListener { stateMoment(i + 1, iv) }
        }
        binding.recyclerviewLike.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerviewLike.adapter = likeAdapter
        binding.recyclerviewState.layoutManager = LinearLayoutManager(this)
        binding.recyclerviewState.adapter = stateAdapter
        loadData()
    }

    /**
     * A video takes precedence over pictures. Its panel shows with the first picture as the cover,
     * or the video url itself when there are no pictures. Otherwise up to three pictures fill iv1
     * to iv3. With two pictures, iv3 turns INVISIBLE and keeps its space; the whole row is GONE
     * only when there are none. A tap opens the viewer at that index with the full list, which can
     * hold more than three.
     */
    private fun showMedia(bean: DynamicListBean) {
        val images = RequestHelper.splitToList(bean.images)
        if (!bean.video.isNullOrEmpty()) {
            binding.constraintLayout1.visibility = View.VISIBLE
            binding.linImg3.visibility = View.GONE
            ImageLoader.loadImage(this, images.firstOrNull() ?: bean.video, binding.ivCover)
        } else {
            binding.constraintLayout1.visibility = View.GONE
            binding.linImg3.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
            listOf(binding.iv1, binding.iv2, binding.iv3).forEachIndexed { i, iv ->
                iv.visibility = if (i < images.size) View.VISIBLE else View.INVISIBLE
                if (i < images.size) {
                    ImageLoader.loadImage(this, images[i], iv)
                    iv.setOnClickListener { AppRouter.openShowImages(i, ArrayList(images), bean.uid) }
                }
            }
        }
    }

    /**
     * A focusable 97dp square popup shown 20px below the anchor. The block button reads 拉黑 while
     * is_black is 0, and addBlack is passed the current is_black together with the uid.
     */
    private fun showMoreMenu(anchor: View, bean: DynamicListBean) {
        val menu = layoutInflater.inflate(R.layout.menu_dynamic, null)
        val popup = PopupWindow(menu, SizeUtils.dp2px(97f), SizeUtils.dp2px(97f), true)
        menu.findViewById<View>(R.id.btn_report).setOnClickListener {
            popup.dismiss()
            bean.uid?.let { AppRouter.openReport(it) }
        }
        menu.findViewById<Button>(R.id.btn_black).apply {
            text = if (bean.is_black == 0) "拉黑" else "移除黑名单"
            setOnClickListener {
                popup.dismiss()
                bean.uid?.let { lifecycleScope.launch { addBlack(bean.is_black, it) } }
            }
        }
        popup.showAsDropDown(anchor, 0, 20)
    }

    private fun showCounts(bean: DynamicListBean) {
        binding.ivDianzan.isSelected = bean.isLike == 1
        binding.tvDianzan.text = bean.likes.toString()
        binding.tvComment.text = bean.States.toString()
    }

    /** Reloads who liked the moment and who reacted to it, newest first. */
    fun loadData() {
        // Does nothing until the bean has an m_id.
        val momentId = dynamicBean?.m_id ?: return
        lifecycleScope.launch {
            // The two requests run one after the other in the same coroutine. runCatching keeps a
            // failed like list from stopping the reaction list. A failure leaves the old rows in
            // place and shows no message.
            runCatching {
                HttpParamFactory.create("GetMomentsLikeList").add("moments_id", momentId).toAwait<MomentStateOrLikeData>().await()
            }.onSuccess { data ->
                likeAdapter.setList(data.list.orEmpty().sortedWith(Comparator(ResolveLikeDataComparator)))
                // Each label icon is hidden when its list comes back empty.
                binding.ivLike.visibility = if (likeAdapter.data.isEmpty()) View.GONE else View.VISIBLE
            }
            runCatching {
                HttpParamFactory.create("GetMomentsStateList").add("moments_id", momentId).toAwait<MomentStateOrLikeData>().await()
            }.onSuccess { data ->
                stateAdapter.setList(data.list.orEmpty().sortedWith(Comparator(ResolveStateDataComparator)))
                binding.ivCommentLabel.visibility = if (stateAdapter.data.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Sends one reaction. On success, is_state records the reaction, which stops the picker from
     * opening again. States grows by one locally instead of reloading, and a missing m_id is
     * posted as an empty string. On failure only the error text is shown.
     */
    private fun stateMoment(stateId: Int, from: ImageView) {
        val bean = dynamicBean ?: return
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.create("StateMoments").add("moments_id", bean.m_id).add("state_id", stateId)
                    .toAwait<String>().await()
            }.onSuccess {
                bean.is_state = stateId
                bean.States += 1
                EventBus.getDefault().post(DynamicStateOrLikeEvent(bean.m_id ?: "", bean.States, stateId, bean.isLike, bean.likes))
                flyToComment(stateId, from, bean.States)
            }.onFailure { sendTextMessage(getErrorMessage(it)) }
        }
    }

    /** Flies a copy of the chosen reaction onto the reaction count; CommentAnimationListener applies it at the end. */
    private fun flyToComment(stateId: Int, from: ImageView, count: Int) {
        val container = binding.root
        val flyView = ImageView(this)
        flyView.setImageDrawable(from.drawable)
        container.addView(flyView, SizeUtils.dp2px(35f), SizeUtils.dp2px(42f))
        // Window positions minus the root's own give offsets from the root's top-left. For
        // example, a root at y 100 and an icon at y 700 start the copy at translationY 600. The
        // copy is 35 by 42 dp and moves for 500 ms.
        val rootAt = IntArray(2).also { container.getLocationInWindow(it) }
        val startAt = IntArray(2).also { from.getLocationInWindow(it) }
        val endAt = IntArray(2).also { binding.ivComment.getLocationInWindow(it) }
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(flyView, View.TRANSLATION_X, (startAt[0] - rootAt[0]).toFloat(), (endAt[0] - rootAt[0]).toFloat()),
                ObjectAnimator.ofFloat(flyView, View.TRANSLATION_Y, (startAt[1] - rootAt[1]).toFloat(), (endAt[1] - rootAt[1]).toFloat())
            )
            duration = 500
            addListener(CommentAnimationListener(stateId, binding.ivComment, binding.tvComment, count, this@DynamicDetailActivity, binding.linEmoji, container, flyView))
            start()
        }
    }
}
