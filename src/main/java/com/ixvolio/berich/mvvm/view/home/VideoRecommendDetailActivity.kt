/*
 * Shows recommended users full-screen, one per snap, starting at the tapped item in the list
 * passed in. Further pages are appended from GetVideoList. The intent supplies the item, the list,
 * the label and the starting cursor. From then on nextIndex carries the cursor returned by each
 * response into the next request, and a cursor of 0 ends paging.
 */
package com.ixvolio.berich.mvvm.view.home

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingActivity
import app.common.HttpParamFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentVideoRecommendDetailBinding
import com.ixvolio.berich.mvvm.model.VideoListBean
import com.ixvolio.berich.mvvm.model.VideoListData
import com.ixvolio.berich.mvvm.view.adapter.VideoRecommendDetailAdapter
import kotlinx.coroutines.launch
import rxhttp.toAwait

/**
 * Recommended users one page a screen, from the tapped one ("item") in the list the home tab held ("list");
 * further pages come from GetVideoList with the tab's "label", from the cursor "page".
 */
@Route(path = "/home/VideoRecommendDetailActivity")
class VideoRecommendDetailActivity : BaseBindingActivity<FragmentVideoRecommendDetailBinding>() {
    private val adapter = VideoRecommendDetailAdapter(R.layout.item_video_recommend_detail)
    private var label: String? = null
    /**
     * Server cursor for the next page; 0 means no further pages.
     */
    private var nextIndex = 0

    override fun getLayout(): Int = R.layout.fragment_video_recommend_detail

    @Suppress("DEPRECATION")
    override fun initView() {
        binding.root.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val item: VideoListBean? = intent.getParcelableExtra("item")
        val list: ArrayList<VideoListBean> = intent.getParcelableArrayListExtra("list") ?: arrayListOf()
        label = intent.getStringExtra("label")
        nextIndex = intent.getIntExtra("page", 0)
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The snap helper makes each fling stop on exactly one item, which gives the
        // one-per-screen paging.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
        // An empty list with a non-null item becomes a one-item list, so the tapped user is still
        // shown.
        adapter.setList(if (list.isEmpty() && item != null) listOf(item) else list)
        // Finds the first entry whose uid matches the item's. No match or a null item gives -1,
        // which is raised to 0. Example: uids [a, b, c] with item b scrolls to position 1.
        recyclerView.scrollToPosition(list.indexOfFirst { it.uid == item?.uid }.coerceAtLeast(0))
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        // A starting cursor of 0 marks the end at once, so the load-more listener never fires.
        if (nextIndex == 0) adapter.loadMoreModule.loadMoreEnd()
    }

    private fun loadMore() {
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.request("GetVideoList").add("lastIndex", nextIndex).add("label", label)
                    .toAwait<VideoListData>().await()
            }.onSuccess {
                nextIndex = it.nextIndex
                adapter.addData(it.list.orEmpty())
                // A zero cursor or an empty page ends paging; otherwise the module waits for the
                // next scroll. On failure nextIndex is left unchanged, so the next attempt asks
                // for the same page.
                if (nextIndex == 0 || it.list.isNullOrEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
            }.onFailure { adapter.loadMoreModule.loadMoreFail() }
        }
    }
}
