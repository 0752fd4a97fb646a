/*
 * Binds bag gifts into item_bag_gift cards with count, name and image, and dims the card at
 * selectedPosition. The adapter reads selectedPosition only while binding, so callers must refresh
 * rows after changing it.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.BagData
import app.adapter.BaseListAdapter
import app.ui.ImageLoader

class BagGiftAdapter : BaseListAdapter<BagData.GiftBean, BaseViewHolder>(R.layout.item_bag_gift) {

    /**
     * -1 matches no adapter position, so no card is dimmed until a position is set.
     */
    var selectedPosition = -1
    override fun convert(helper: BaseViewHolder, item: BagData.GiftBean) {
        helper.setText(R.id.tv_count, "x" + item.c)
        helper.setText(R.id.tv_name, item.gift_name)

        val imageView = helper.getView<ImageView>(R.id.iv_gift)

        ImageLoader.loadImage(context, item.gift_url, imageView)

        val cardview = helper.getView<CardView>(R.id.cardview)

        // Both branches set the same white background, and only alpha differs, 0.1 for the
        // selected card.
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
