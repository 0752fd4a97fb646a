/*
 * Shows profile photos in a three-across grid of square cells, with a placeholder for the add slot
 * and an audit badge per item.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.libbase.widget.RoundedImageView
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.ImgInfoData
import app.adapter.BaseListAdapter
import app.ui.ImageLoader

/**
 * 头像审核列表
 */
class ImageAudit2Adapter :
    BaseListAdapter<ImgInfoData, BaseViewHolder>(R.layout.item_info_img2) {

    /**
     * Computed once at construction as screen width less 45dp, and each cell takes a third of it:
     * on a 1080px, 3x screen that is (1080-135)/3 = 315px.
     */
    private var imageWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(45f)

    init {
        addChildLongClickViewIds(R.id.iv_pic)
        addChildClickViewIds(R.id.iv_pic)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ImgInfoData,
    ) {
        val params = ConstraintLayout.LayoutParams((imageWidth / 3.0).toInt(), (imageWidth / 3.0).toInt())
        holder.getView<RoundedImageView>(R.id.iv_pic).layoutParams = params
        // This literal url marks the add-photo slot, which shows the add_photo resource instead of
        // loading.
        if (item.url == "xxx") {
            holder.setImageResource(R.id.iv_pic, R.mipmap.add_photo)
        } else {
            ImageLoader.loadImage(context, item.url, holder.getView<ImageView>(R.id.iv_pic))
        }
        // The audit badge is gone whenever audit is false.
        holder.setGone(R.id.iv_head_audit, !item.audit)
    }


}
