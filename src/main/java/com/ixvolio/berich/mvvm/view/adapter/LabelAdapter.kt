/*
 * Renders choosable labels, styling each by whether it is checked; the adapter-wide highlighted
 * flag switches checked items between two color and background schemes, while unchecked items
 * always use color_666666 on shape_d8_13.
 */
package com.ixvolio.berich.mvvm.view.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.LabelCheckData
import app.adapter.BaseListAdapter

/**
 * 标签选择
 */
class LabelAdapter : BaseListAdapter<LabelCheckData, BaseViewHolder>(R.layout.layout_item_label_choose) {

    /**
     * Read inside convert at bind time, so rows already on screen keep the old scheme until they
     * are bound again.
     */
    var highlighted = false

    override fun convert(holder: BaseViewHolder, item: LabelCheckData) {
        holder.setText(R.id.tv_label_name, item.label)
        holder.setTextColor(R.id.tv_label_name,
            if (item.isChecked){
                if (highlighted){
                    ColorUtils.getColor(R.color.color_FB5979)
                }else{
                    ColorUtils.getColor(R.color.color_8F68FF)
                }
            }else{
                ColorUtils.getColor(R.color.color_666666)
            })
        // The background follows the same checked and highlighted choice as the text color; for
        // example, checked with highlighted false gives shape_298f68ff_13 with color_8F68FF.
        holder.setBackgroundResource(R.id.root,
            if (item.isChecked){
                if (highlighted){
                    R.drawable.shape_fb5979_5
                }else{
                    R.drawable.shape_298f68ff_13
                }
            }else{
                R.drawable.shape_d8_13
            })
    }
}
