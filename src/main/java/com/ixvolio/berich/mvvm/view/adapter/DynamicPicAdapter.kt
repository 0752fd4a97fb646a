/*
 * Sizes and loads moment pictures as square cards whose width depends on how many pictures the
 * list holds.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import io.rong.imkit.picture.tools.ScreenUtils
import app.adapter.BaseListAdapter
import app.ui.ImageLoader

/**
 * 动态图片
 */
class DynamicPicAdapter : BaseListAdapter<String, BaseViewHolder>(R.layout.item_dy_pic) {


    override fun convert(holder: BaseViewHolder, item: String) {
        // With 2 or 4 pictures the cards form two columns: screen width minus 86dp, halved. Any
        // other count uses three columns: width minus 88dp, divided by 3. For example, on a 1080px
        // screen at density 3, two columns give (1080-258)/2 = 411px.
        if (data.size == 4 || data.size == 2) {
            val w = (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(86f)) / 2
            val params = ConstraintLayout.LayoutParams(w, w)
            holder.getView<CardView>(R.id.cardview).layoutParams = params
        } else {
            val w = (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(88f)) / 3
            val params = ConstraintLayout.LayoutParams(w, w)
            holder.getView<CardView>(R.id.cardview).layoutParams = params
        }

        ImageLoader.loadImage(context, item, holder.getView<ImageView>(R.id.iv_pic))
    }


}
