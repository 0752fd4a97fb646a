/*
 * Binds each DynamicListBean into an item with the passed layout id and hands the whole bean to
 * the ControllerView. When the item has no video, its images are shown in a BGABanner.
 * LoadMoreModule adds the list library's load-more paging.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.widget.ImageView
import app.adapter.BaseListAdapter
import cn.bingoogolapple.bgabanner.BGABanner
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.DynamicListBean
import com.ixvolio.berich.widget.ControllerView
import com.chad.library.adapter.base.module.LoadMoreModule
import app.common.RequestHelper

class VideoDynamicDetailAdapter(resid:Int) : BaseListAdapter<DynamicListBean, BaseViewHolder>(resid),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DynamicListBean) {
        holder.getView<ControllerView>(R.id.controller).setDynamicDate(item)
        // Without a video the dynamic shows its images in a banner
        if(ObjectUtils.isEmpty(item.video)){
            holder.setVisible(R.id.banner,true)
            var list = RequestHelper.splitToList(item.images)
            var banner = holder.getView<BGABanner>(R.id.banner)
            // Autoplay runs only with two or more images, so a single image stays still.
            banner.setAutoPlayAble(list.size > 1)
            banner.setData(list, null)
            // Called for each page with the string from setData and its position i, which indexes
            // list.
            banner.setAdapter(BGABanner.Adapter<ImageView, String> { banner, view, s, i ->
                if (s != null) {
                    view.scaleType = ImageView.ScaleType.CENTER_INSIDE //防止图片小的时候铺满屏幕
                    Glide.with(context).load(list!![i]).into(view)
                }
            })
            // Pages advance every 5000 ms while autoplay is on.
            banner.setAutoPlayInterval(5000)
            banner.setIndicatorTopBottomMarginDp(163)
        }else{
            holder.setGone(R.id.banner,true)
        }
    }
}
