/*
 * Fills each row of the moment like list with only the liker's head image, loaded from f_headUrl
 * into iv_head. No other field of the item is bound.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.MomentStateOrLikeBean
import app.adapter.BaseListAdapter
import app.ui.ImageLoader

/**
 * 动态点赞adapter
 */
class DynamicLikeAdapter :
    BaseListAdapter<MomentStateOrLikeBean, BaseViewHolder>(R.layout.layout_moment_like_list) {
    override fun convert(holder: BaseViewHolder, item: MomentStateOrLikeBean) {
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        ImageLoader.loadImage(context, item.f_headUrl, ivHead)
    }
}
