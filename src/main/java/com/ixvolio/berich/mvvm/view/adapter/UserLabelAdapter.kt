/*
 * Colors user labels by cycling four text-color and background pairs according to each row's
 * layout position.
 */
package com.ixvolio.berich.mvvm.view.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import app.adapter.BaseListAdapter

class UserLabelAdapter: BaseListAdapter<String, BaseViewHolder>(R.layout.layout_item_label_choose) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_label_name,item)
        val color: Int
        val bg: Int
        // Layout position modulo 4 picks the pair; for example, position 6 gives 2 and so
        // color_FF8A6A with shape_ff8a6a_8, while position 7 falls to else. The style follows
        // position rather than the label, so it changes if rows move.
        when {
            holder.layoutPosition % 4 == 0 -> {
                color = R.color.color_26B3FF
                bg = R.drawable.shape_2ab5fe_8
            }
            holder.layoutPosition % 4 == 1 -> {
                color = R.color.color_FD3A77
                bg = R.drawable.shape_fd3a78_8
            }
            holder.layoutPosition % 4 == 2 -> {
                color = R.color.color_FF8A6A
                bg = R.drawable.shape_ff8a6a_8
            }
            else -> {
                color = R.color.color_CA6EFE
                bg = R.drawable.shape_cb71fe_8
            }
        }
        holder.setTextColor(R.id.tv_label_name, ColorUtils.getColor(color))
        holder.setBackgroundResource(R.id.root, bg)
    }
}
