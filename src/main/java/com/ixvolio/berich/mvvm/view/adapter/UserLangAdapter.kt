/*
 * Shows language strings, styling the first row in blue and every later row in orange.
 */
package com.ixvolio.berich.mvvm.view.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import app.adapter.BaseListAdapter

class UserLangAdapter : BaseListAdapter<String, BaseViewHolder>(R.layout.layout_item_label_choose) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_label_name,item)
        val color: Int
        val bg: Int
        // Checked at bind time, so only the row currently at layout position 0 gets color_26B3FF
        // and shape_2ab5fe_8.
        if (holder.layoutPosition == 0){
            color = R.color.color_26B3FF
            bg = R.drawable.shape_2ab5fe_8
        }else{
            color = R.color.color_FF8A6A
            bg = R.drawable.shape_ff8a6a_8
        }
        holder.setTextColor(R.id.tv_label_name,ColorUtils.getColor(color))
        holder.setBackgroundResource(R.id.root,bg)
    }
}
