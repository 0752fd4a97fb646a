/*
 * Shows a cover list: each CoverList item's url is loaded into the image view, and its isSelect
 * flag shows or hides the bg overlay.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.widget.ImageView
import app.ui.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.CoverList
import app.adapter.BaseListAdapter

/**
 * 封面列表
 */
class ImgCoverAdapter : BaseListAdapter<CoverList, BaseViewHolder>(R.layout.layout_item_cover_img) {
    override fun convert(holder: BaseViewHolder, item: CoverList) {
        ImageLoader.load(context,item.url,holder.getView<ImageView>(R.id.iv))
        // Set on every bind so a recycled holder does not keep another item's overlay;
        // setVisible(false) leaves the overlay invisible but still taking space.
        holder.setVisible(R.id.bg,item.isSelect)
    }
}
