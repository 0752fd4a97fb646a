/*
 * Builds an album-management grid in which every tile is a square a quarter of gridWidth wide.
 * Type 2 marks the add tile, with a fixed icon and no delete button, while any other item loads
 * its url and shows delete.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ImageLoader
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.UserDetailPhotoData
import app.adapter.BaseListAdapter

/**
 * 相册管理
 */
class SupplyPhotoAdapter : BaseListAdapter<UserDetailPhotoData, BaseViewHolder>(R.layout.item_supply_photo) {

    /**
     * Delete and image views are both registered, so a listener tells removal from opening or
     * adding by view id.
     */
    init {
        addChildClickViewIds(R.id.iv_delete)
        addChildClickViewIds(R.id.iv)
    }
    // 页面可视宽度
    var gridWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(84f)

    override fun convert(helper: BaseViewHolder, item: UserDetailPhotoData) {
        val lp = ConstraintLayout.LayoutParams((gridWidth / 4.0).toInt(), (gridWidth / 4.0).toInt())
        helper.getView<ImageView>(R.id.iv).layoutParams = lp
        // Both branches set the delete button, so a recycled holder that switches between type 2
        // and a photo does not keep the wrong visibility.
        if (item.type == 2) {
            helper.setImageResource(R.id.iv,R.mipmap.add_photo)
            helper.setGone(R.id.iv_delete, true)
        } else {
            helper.setGone(R.id.iv_delete, false)
            ImageLoader.load(context, item.url, helper.getView(R.id.iv))
        }
    }
}
