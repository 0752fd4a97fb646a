package com.ixvolio.berich.mvvm.view.adapter

import app.ui.ImageLoader
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.SysDataListBean
import app.adapter.BaseListAdapter
import permission.LevelConfigLookup

/**
 * 会员奖励
 */
class SuperVipAwardAdapter : BaseListAdapter<SysDataListBean, BaseViewHolder>(
    R.layout.item_super_vip_award) {
    override fun convert(holder: BaseViewHolder, item: SysDataListBean) {
        // award_id is looked up as a gift when award_type is 4 and as a prop when it is 5. Other
        // types, or a lookup returning null, leave the views empty.
        holder.setImageDrawable(R.id.iv_img, null)
        holder.setText(R.id.tv_name, "")
        holder.setText(R.id.tv_count, "")
        if (item.award_type == 4){
            val gift = LevelConfigLookup.getGiftItem(item.award_id)
            if (gift != null){
                ImageLoader.load(Utils.getApp(),gift.gift_url, holder.getView(R.id.iv_img))
                holder.setText(R.id.tv_name,gift.gift_name)
                // The count gets an "x" prefix, for example award_cnt 3 gives "x3".
                holder.setText(R.id.tv_count,"x${item.award_cnt}")
            }
        }else if (item.award_type == 5){
            val prop = LevelConfigLookup.getPropData(item.award_id)
            if (prop != null){
                ImageLoader.load(Utils.getApp(),prop.prop_image, holder.getView(R.id.iv_img))
                holder.setText(R.id.tv_name,prop.prop_name)
                holder.setText(R.id.tv_count,"x${item.award_cnt}")
            }
        }
    }
}
