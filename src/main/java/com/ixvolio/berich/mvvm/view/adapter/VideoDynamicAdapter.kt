/*
 * Binds each DynamicListBean into a feed row of layout_video_dynamic_item with its avatar, name,
 * online mark, text, city and a cover from images. Taps on the avatar, cover and chat icon go to
 * the adapter's child-click listener. Every branch sets both the shown and the hidden state,
 * because recycled rows would otherwise keep an earlier item's values.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.widget.ImageView
import app.adapter.BaseListAdapter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.DynamicListBean
import app.ui.ImageLoader
import app.common.RequestHelper
import app.user.UserSession

class VideoDynamicAdapter : BaseListAdapter<DynamicListBean, BaseViewHolder>(R.layout.layout_video_dynamic_item) {

    init {
        addChildClickViewIds(R.id.iv_head, R.id.iv_cover, R.id.iv_conversation)
    }
    override fun convert(holder: BaseViewHolder, item: DynamicListBean) {
        ImageLoader.loadHeadImage(
            context,
            item.headUrl,
            holder.getView(R.id.iv_head)
        )
        holder.setText(
            R.id.tv_name,
            item.name
        )
        // A 1 in either vipState or superVipState gives color_FC5173; anything else resets the
        // name to white.
        holder.setTextColor(
            R.id.tv_name,
            if(item.vipState==1 ||item.superVipState==1) ColorUtils.getColor(
                R.color.color_FC5173
            ) else ColorUtils.getColor(R.color.white)
        )
        // The current user cannot start a conversation with themselves
        if (UserSession.userId == item.uid) {
            holder.setVisible(R.id.iv_conversation,false)
        } else {
            holder.setVisible(R.id.iv_conversation,true)
            // Selected only when chatStatus is 1, so a recycled icon drops an earlier item's
            // selection.
            holder.getView<ImageView>(R.id.iv_conversation)?.isSelected = item.chatStatus==1
        }
        // setVisible(false) hides the mark but keeps its space, unlike setGone below.
        holder.setVisible(R.id.tv_online,item.online == 1)
        if (ObjectUtils.isNotEmpty(item.text)) {
            holder.setGone(R.id.expand_tv, false)
            holder.setText(R.id.expand_tv,
                item.text
            )
        } else {
            holder.setGone(R.id.expand_tv, true)
        }

        if (ObjectUtils.isNotEmpty(item.city)) {
            // Needed because the else branch may have made this container gone for an earlier item
            // in this holder.
            holder.setVisible(R.id.ll_address,true)

            holder.setText(R.id.tv_address,
               item.city
            )
        } else {
            holder.setGone(R.id.ll_address,true)
        }
        var list = RequestHelper.splitToList(item.images)
        if (!list.isEmpty()) {
            // Only the first entry of images becomes the cover. The cover is cleared when the list
            // is empty.
            ImageLoader.loadRoundImage(
                context,
                list.get(0),
                holder.getView(R.id.iv_cover),
                24f
            )
        } else {
            holder.getView<ImageView>(R.id.iv_cover).setImageDrawable(null)
        }

    }
}
