/*
 * Loads each image URL string of the list into the iv_pic view of item_head_pic, with no other
 * binding.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import app.adapter.BaseListAdapter
import app.ui.ImageLoader

/**
 * 头像专集
 */
class HeadPicAdapter : BaseListAdapter<String, BaseViewHolder>(R.layout.item_head_pic) {

    override fun convert(holder: BaseViewHolder, item: String) {
        ImageLoader.loadImage(context, item, holder.getView<ImageView>(R.id.iv_pic))
    }


}
