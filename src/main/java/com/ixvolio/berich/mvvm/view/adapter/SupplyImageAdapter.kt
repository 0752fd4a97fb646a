/*
 * Shows image URLs as square thumbnails, each a fifth of gridWidth wide, loaded through
 * ImageLoader.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.widget.ImageView
import app.ui.ImageLoader
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import app.adapter.BaseListAdapter
import androidx.constraintlayout.widget.ConstraintLayout

class SupplyImageAdapter : BaseListAdapter<String, BaseViewHolder>(R.layout.layout_item_supply_img) {
    // 页面可视宽度
    var gridWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(94f)
    override fun convert(holder: BaseViewHolder, item: String) {
        // Truncated to whole pixels; for example, at density 3 on a 1080 px screen, 1080 - 282 =
        // 798, and 798 / 5.0 gives 159.
        val lp = ConstraintLayout.LayoutParams((gridWidth / 5.0).toInt(), (gridWidth / 5.0).toInt())
        holder.getView<ImageView>(R.id.iv).layoutParams = lp
        ImageLoader.load(context, item, holder.getView(R.id.iv))
    }

}
