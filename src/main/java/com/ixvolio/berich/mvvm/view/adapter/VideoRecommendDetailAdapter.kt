/*
 * Binds each VideoListBean into an item with the passed layout id and gives the whole bean to the
 * VideoRecommendControllerView, with load-more paging from LoadMoreModule.
 */
package com.ixvolio.berich.mvvm.view.adapter

import app.adapter.BaseListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.VideoListBean
import com.ixvolio.berich.widget.VideoRecommendControllerView
import com.chad.library.adapter.base.module.LoadMoreModule

class  VideoRecommendDetailAdapter(resId:Int) : BaseListAdapter<VideoListBean, BaseViewHolder>(resId),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: VideoListBean) {
        holder.getView<VideoRecommendControllerView>(R.id.controller).setData(item)
    }
}
