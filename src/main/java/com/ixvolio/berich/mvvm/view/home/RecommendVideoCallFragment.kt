/*
 * Shows a two-column grid of video-call recommendation cards for one label, loaded through a
 * shared HomeViewModel that fills the adapter and ends the refresh layout's refresh or load-more.
 * The first load waits for the first onResume, and pull-to-refresh, load-more and retry all call
 * the same loadVideoList with a different reset flag. Tapping a card's call button asks the view
 * model to send an invitation. The view model's callNotice reply, filtered by label, then marks
 * the card or checks whether the user can be called. Invitation counts are pushed to the
 * HomeFragment two levels up.
 */
package com.ixvolio.berich.mvvm.view.home

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentRecommendVideoCallBinding
import com.ixvolio.berich.mvvm.model.VideoListBean
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.mvvm.viewmodel.HomeViewModel
import io.rong.callkit.RongCallKit
import io.rong.imkit.picture.tools.DoubleUtils
import app.base.ui.BaseBindingFragment
import app.adapter.BaseListAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.common.AppRouter
import app.common.AppState
import app.common.sendTextMessage

/**
 * 首页 - 推荐 - 视频通话
 */
class RecommendVideoCallFragment : BaseBindingFragment<FragmentRecommendVideoCallBinding>(), OnItemChildClickListener,
    OnItemClickListener {

    /**
     * The label and view model are only set by newInstance. With a null view model, every load,
     * call and observer step here does nothing.
     */
    private var label: String? = null
    private var viewModel: HomeViewModel? = null
    /**
     * Lets onResume start the first load once per fragment instance, so pages that are created but
     * never shown don't fetch.
     */
    private var hasLoaded = false // 是否已经加载过数据

    companion object {
        fun newInstance(label: String?, mViewModel: HomeViewModel): Fragment {
            val fragment = RecommendVideoCallFragment()
            fragment.label = label
            fragment.viewModel = mViewModel
            return fragment
        }
    }

    private var adapter: ItemListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend_video_call
    }

    override fun initView() {

        adapter = ItemListAdapter()
        mBinding.recyclerview.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@RecommendVideoCallFragment.adapter
        }

        mBinding.refreshLayout.setPrimaryColorsId(R.color.transparent)
        // Load-more passes false and refresh passes true. The view model gets the refresh layout
        // and adapter so it can append or replace data and close the loading state itself.
        mBinding.refreshLayout.setOnLoadMoreListener {
            viewModel?.loadVideoList(false, label, mBinding.refreshLayout, adapter)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel?.loadVideoList(true, label, mBinding.refreshLayout, adapter)
        }

        // The empty view is inflated without a parent and given a transparent background so it
        // blends with the page.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty, null)
        emptyView.findViewById<LinearLayout>(R.id.empty_content)
            .setBackgroundColor(ColorUtils.getColor(R.color.transparent))
        adapter?.setEmptyView(emptyView)

        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)

        viewModel?.contentVisible?.observe(this) {
            if (it) {
                showRetry()
            }
        }

        viewModel?.retryVisible?.observe(this) {
            if (it) {
                showContent()
            }
        }

        // Assumes the grandparent fragment is a HomeFragment; the cast fails otherwise.
        viewModel?.userCount?.observe(this) {
            (parentFragment?.parentFragment as HomeFragment).setInvitationCount(it)
        }

        // Several recommend pages can share one view model, so a notice is applied only on the
        // page whose label matches.
        viewModel?.callNotice?.observe(this) {
            if (label == it.label) {
                if (AppState.enabled) {
                    sendTextMessage("视频邀约成功")
                    adapter?.let { adapter ->
                        val data = adapter.data as MutableList<VideoListBean>
                        // The bounds check skips stale positions: with 3 items, position 2 is
                        // updated and position 3 is ignored. Setting callCall to 1 and then
                        // resetting the same list redraws the card.
                        if (data.size - 1 >= it.position) data[it.position].callCall = 1
                        adapter.setNewData(adapter.data)
                    }
                    (parentFragment?.parentFragment as HomeFragment).decreaseInvitationCount()
                } else {
                    activity?.let { activity ->
                        // 校验是否可邀约
                        adapter?.let { adapter ->
                            val data = adapter.data as MutableList<VideoListBean>
                            if (data.size - 1 >= it.position) {
                                // When AppState.enabled is false, the view model instead checks
                                // whether the user at that position can be called.
                                viewModel?.canCall(data[it.position].uid, activity)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position]
        if (item is VideoListBean) {
            if (view.id == R.id.iv_head) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    val videoUrl = item.video_url
                    // Only the first video entry's status is checked. Status 1 opens the detail
                    // page with a copy of the whole list and the remaining-video count, defaulting
                    // to 0; any other case opens the profile.
                    if (!videoUrl.isNullOrEmpty() && videoUrl[0].status == 1) {
                        val lists: ArrayList<VideoListBean> = ArrayList()
                        (adapter.data as MutableList<VideoListBean>).forEach {
                            lists.add(it)
                        }
                        AppRouter.openVideoRecommendDetail(
                            item,
                            lists,
                            label,
                            viewModel?.videoRemaining ?: 0
                        )
                    } else {
                        AppRouter.openPersonCenter(item.uid)
                    }
                }
            } else if (view.id == R.id.iv_call) {
                // 是否在通话中
                if (RongCallKit.isInVoipCall(activity)) {
                    // Call taps are ignored while a VoIP call is active.
                    return
                }
                // 是否已发起过视频邀约
                if (AppState.enabled && item.videoStatus == 1) {
                    // With AppState.enabled, a card whose videoStatus is 1 was already invited, so
                    // only a hint is shown.
                    sendTextMessage("已发起过视频邀约,请耐心等待对方回应")
                    return
                }
                // The position travels with the request and comes back in callNotice, where it
                // indexes the adapter data.
                activity?.let { activity ->
                    viewModel?.callVideoToUserNotice(item.uid, label, position, activity)
                }
            }

        }
    }

    override fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position]
        if (item is VideoListBean) {
            // Fast repeat taps are dropped so the profile is not opened twice.
            if (!DoubleUtils.isFastDoubleClick()) {
                AppRouter.openPersonCenter(item.uid)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true
            showLoading()
            viewModel?.loadVideoList(false, label, mBinding.refreshLayout, adapter)
        }
    }

    /**
     * Retry repeats the initial non-reset load behind a loading indicator.
     */
    override fun onRetry() {
        showLoading()
        viewModel?.loadVideoList(false, label, mBinding.refreshLayout, adapter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
