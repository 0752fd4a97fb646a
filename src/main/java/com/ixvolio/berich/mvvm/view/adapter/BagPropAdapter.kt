/*
 * Binds bag props into the shared item_bag_gift card layout with count, prop_name and prop_image,
 * and dims the card at selectedPosition. Selection is read only while binding, so callers must
 * refresh rows after changing it.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.local.table.SysPropData
import app.adapter.BaseListAdapter
import app.ui.ImageLoader

class BagPropAdapter : BaseListAdapter<SysPropData, BaseViewHolder>(R.layout.item_bag_gift) {

    /**
     * -1 matches no adapter position, so no card starts dimmed.
     */
    var selectedPosition = -1
    override fun convert(helper: BaseViewHolder, item: SysPropData) {
        helper.setText(R.id.tv_count, "x" + item.count)
        helper.setText(R.id.tv_name, item.prop_name)

        val imageView = helper.getView<ImageView>(R.id.iv_gift)

        ImageLoader.loadImage(context, item.prop_image, imageView)

        val cardview = helper.getView<CardView>(R.id.cardview)

        // The background is white either way, and the selected card alone drops to 0.1 alpha.
        if (selectedPosition == helper.adapterPosition) {
            //修改背景色
            cardview.setCardBackgroundColor(Color.WHITE)
            cardview.alpha = 0.1f
        } else {
            cardview.setCardBackgroundColor(Color.WHITE)
            cardview.alpha = 1f
        }

    }


}
