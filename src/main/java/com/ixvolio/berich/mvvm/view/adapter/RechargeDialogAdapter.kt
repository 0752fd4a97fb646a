/*
 * Binds recharge options: the title, the price as pay_rmb with a ¥ prefix, a tag and a selected
 * root state from isSelect, and an offer badge chosen by foffer. The row at adapter position 5 is
 * drawn differently, showing tv_more and hiding the price group and the badge.
 */
package com.ixvolio.berich.mvvm.view.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.RechargeData
import app.adapter.BaseListAdapter

/**
 * 充值列表适配器
 */
class RechargeDialogAdapter(data: MutableList<RechargeData>) : BaseListAdapter<RechargeData, BaseViewHolder>(R.layout.item_dialog_recharge, data) {

    override fun convert(holder: BaseViewHolder, item: RechargeData) {
        // foffer 0 removes the badge, while 1 and 2 set its text and show it; any other value
        // leaves whatever a recycled holder last showed.
        when (item.foffer) {
            0 -> {
                holder.setGone(R.id.iv_offer,true)
            }
            1 -> {
                holder.setText(R.id.iv_offer,"首充特惠")
                holder.setGone(R.id.iv_offer,false)
            }
            2 -> {
                holder.setText(R.id.iv_offer,"年会员")
                holder.setGone(R.id.iv_offer,false)
            }
        }
        // Runs after the foffer branch, so position 5 always ends with the badge removed, whatever
        // its foffer is.
        if (holder.adapterPosition == 5) {
            holder.setGone(R.id.tv_more,false)
            holder.setVisible(R.id.group,false)
            holder.setGone(R.id.iv_offer,true)
        } else {
            holder.setGone(R.id.tv_more,true)
            holder.setVisible(R.id.group,true)
        }
        holder.setText(R.id.tv_title,item.title)
        holder.setText(R.id.tv_price,"¥${item.pay_rmb}")
        holder.setVisible(R.id.iv_tag,item.isSelect)
        holder.getView<ConstraintLayout>(R.id.root).isSelected = item.isSelect
    }
}
