/*
 * Loads each image URL string in the list into its row's ImageView through ImageLoader.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.widget.ImageView
import app.ui.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import app.adapter.BaseListAdapter

class ImgAdapter : BaseListAdapter<String, BaseViewHolder>(R.layout.layout_item_img) {
    override fun convert(holder: BaseViewHolder, item: String) {
        ImageLoader.load(context,item,holder.getView<ImageView>(R.id.iv))
    }
}
