/*
 * Binds profile photos into item_info_img. It shows the add_photo placeholder for the slot whose
 * url equals the marker value and loads the url otherwise. The audit badge stays visible only when
 * audit is true.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.ImgInfoData
import app.adapter.BaseListAdapter
import app.ui.ImageLoader

/**
 * 头像审核列表
 */
class ImageAuditAdapter :
    BaseListAdapter<ImgInfoData, BaseViewHolder>(R.layout.item_info_img) {

    /**
     * Registers clicks (EditUserInfoActivity opens the photo screen on them) and long clicks on iv_pic.
     */
    init {
        addChildLongClickViewIds(R.id.iv_pic)
        addChildClickViewIds(R.id.iv_pic)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ImgInfoData,
    ) {
        // Unlike ImageAudit2Adapter, no cell size is set here, so item_info_img decides the size.
        if (item.url == "xxx") {
            holder.setImageResource(R.id.iv_pic, R.mipmap.add_photo)
        } else {
            ImageLoader.loadImage(context, item.url, holder.getView<ImageView>(R.id.iv_pic))
        }
        holder.setGone(R.id.iv_head_audit, !item.audit)
    }


}
