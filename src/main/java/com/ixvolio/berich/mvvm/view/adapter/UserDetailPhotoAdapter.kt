/*
 * Builds a photo grid for a user detail page, where each tile is a square a third of gridWidth
 * wide. Type 2 is an add tile showing a background and the add icon instead of a photo. Any other
 * item loads its url, clears the root background and shows the delete button.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ImageLoader
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.libbase.widget.RoundedImageView
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.UserDetailPhotoData
import app.adapter.BaseListAdapter

/**
 * 用户详情照片
 */
class UserDetailPhotoAdapter : BaseListAdapter<UserDetailPhotoData, BaseViewHolder>(R.layout.item_user_detail_photo) {

    init {
        addChildClickViewIds(R.id.iv_delete)
        addChildClickViewIds(R.id.root)
    }
    // 页面可视宽度
    var gridWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(45f)

    override fun convert(helper: BaseViewHolder, item: UserDetailPhotoData) {
        // For example, at density 3 on a 1080 px screen, 1080 - 135 = 945, so each side is 315 px.
        val lp = ConstraintLayout.LayoutParams((gridWidth / 3.0).toInt(), (gridWidth / 3.0).toInt())
        helper.getView<RoundedImageView>(R.id.iv).layoutParams = lp
        if (item.type == 2) {
            helper.setBackgroundResource(R.id.root,R.drawable.shape_fbfbfb_10)
            helper.setGone(R.id.iv_delete, true)
            helper.setGone(R.id.img_add, false)
            // setVisible(false) keeps the image view's space, so the add tile still takes the
            // square size set above.
            helper.setVisible(R.id.iv, false)
        } else {
            helper.setVisible(R.id.iv, true)
            // A resource id of 0 clears the add-tile background a recycled holder may still carry.
            helper.setBackgroundResource(R.id.root,0)
            helper.setGone(R.id.iv_delete, false)
            helper.setGone(R.id.img_add, true)
            ImageLoader.load(context, item.url, helper.getView(R.id.iv))
        }
    }
}
