/*
 * Binds gift shop items, showing either a coin price or a bag quantity by item type, plus name and
 * image, and outlines the selected cell. setSelectedPosition only stores the index and refreshes
 * no row, so callers must notify the adapter to redraw.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.local.table.SysGiftDataItemListBean
import app.adapter.BaseListAdapter
import app.ui.ImageLoader
import app.common.AppState
import app.common.UserInfoStore

class GiftShopListAdapter :
    BaseListAdapter<SysGiftDataItemListBean, BaseViewHolder>(R.layout.list_item_gift) {

    private var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: SysGiftDataItemListBean) {
        // Type 0 is priced in coins, using woman_coins when AppState.enabled and coins otherwise,
        // formatted through UserInfoStore.formatFenAsYuanTrimmed.
        if (item.type == 0) {
            //金币
            holder.setText(
                R.id.tv_price,
                UserInfoStore.formatFenAsYuanTrimmed(if (AppState.enabled) item.woman_coins else item.coins)
            )
            holder.setVisible(R.id.iv_coins, true)
            // A count of 0 or 1 hides the multiplier, while 5 shows "x5".
            if (item.count == 0 || item.count == 1) {
                holder.setVisible(R.id.tv_count, false)
            } else {
                holder.setVisible(R.id.tv_count, true)
                holder.setText(R.id.tv_count, "x" + item.count)
            }
        } else {
            //背包
            holder.setVisible(R.id.iv_coins, false)
            // Other types reuse tv_price for the quantity and hide the coin icon.
            holder.setText(R.id.tv_price, "x" + item.count)
        }
        holder.setText(R.id.tv_name, item.gift_name)
        val imageView = holder.getView<ImageView>(R.id.iv_gift)
        ImageLoader.loadImage(context, item.gift_url, imageView)

        val constraintLayout: View = holder.getView<ConstraintLayout>(R.id.root)
        //选中特效
        if (selectedPosition == holder.adapterPosition) {
            //修改背景色
            constraintLayout.setBackgroundResource(R.drawable.shape_gift_select)
        } else {
            // Resource 0 clears the background, so recycled views lose a previous selection
            // outline.
            constraintLayout.setBackgroundResource(0)
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

}
