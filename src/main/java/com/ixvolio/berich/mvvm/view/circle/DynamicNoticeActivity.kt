/*
 * Shows a paged list of moment notifications, fetched by posting "GetMonentsPushNoticeList" with a
 * page number. Pull-to-refresh, load-more, the first display and retry all go through loadData. It
 * moves page forward before a load-more request and back if that request fails. A successful
 * refresh resets page to 1, clears notices and passes the result to renderNotices, which fills the
 * adapter and sets the refresh layout's paging state. The empty view's publish button goes through
 * the same checks as publish.
 */
package com.ixvolio.berich.mvvm.view.circle

import app.adapter.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingActivity
import rxhttp.toAwait
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityDynamicNoticeBinding
import com.ixvolio.berich.mvvm.model.DynamicNoticeData
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.utils.DialogUtil
import app.common.ActionHandler
import app.common.AppRouter
import app.common.AppState
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.adapter.ListItem
import app.common.HttpParamFactory
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import rxhttp.wrapper.param.BaseRxHttp
import app.user.UserSession
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@Route(path = "/circle/DynamicNoticeActivity")
class DynamicNoticeActivity : BaseBindingActivity<ActivityDynamicNoticeBinding>() {
    /**
     * Last page requested: starts at 1, is incremented before each load-more request, decremented
     * when one fails, and reset to 1 only after a refresh succeeds.
     */
    private var page: Int = 1
    /**
     * Rows shown after a refresh; load-more pages are passed to adapter.addData instead of being
     * added here.
     */
    val notices: MutableList<ListItem> = ArrayList()
    private var adapter: ItemListAdapter? = null

    private fun onPublishClick(view: View) {
        publish()
    }

    /**
     * Only a tap on iv_head in a NotificationListBean row does anything: it passes that row's
     * f_uid to ActionHandler.reportEvent.
     */
    private fun onItemChildClick(baseAdapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val item = adapter?.getItem(position)
        if (item is DynamicNoticeData.NotificationListBean) {
            if (view.id == R.id.iv_head) {
                ActionHandler.reportEvent(this, item.f_uid)
            }
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    private fun publish() {
        // The checks below run only when AppState.enabled; otherwise the publish page opens
        // directly. Status 0 and 2 are stopped, and any other status passes.
        if (AppState.enabled) {
            if (!UserSession.isVerified) {
                DialogUtil.showIdStatusDialog()
                return
            }
            if (UserSession.userStatus == 0) {
                DialogUtil.showUnCertificationDialog()
                return
            }
            if (UserSession.userStatus == 2) {
                sendTextMessage(getString(R.string.real_person_can_publish))
                return
            }
        }
        AppRouter.openPublish()
    }

    private fun renderNotices(list: List<DynamicNoticeData.NotificationListBean>, loadMore: Boolean) {
        if (!loadMore) {
            if (ObjectUtils.isEmpty(list)) {
                // notices was already cleared in loadData, so an empty refresh clears the old rows
                // from the adapter before showing the empty state.
                adapter?.setList(notices)
                showEmpty()
                return
            } else {
                notices.addAll(list)
                adapter?.setList(notices)
            }
        } else {
            // An empty page ends paging with no-more-data, and a non-empty page finishes normally;
            // either way the page is then appended.
            if (ObjectUtils.isEmpty(list)) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            adapter?.addData(list)
        }

        if (page == 0) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun loadData(loadMore: Boolean) {
        lifecycleScope.launch {
            val request = HttpParamFactory.post("GetMonentsPushNoticeList")
                .add("page", if (loadMore) (++page).toString() else "1")
                .toAwait<DynamicNoticeData>(BaseRxHttp.wrapResponseParser(typeOf<DynamicNoticeData>().javaType))
            runCatching {
                request.await()
            }.onSuccess { response ->
                if (!loadMore) {
                    // a refresh starts paging over from the first page
                    page = 1
                    // Clearing happens only after a successful refresh, so a failed refresh keeps
                    // the rows already shown.
                    notices.clear()
                    binding.refreshLayout.finishRefresh()
                }

                val list = response.list
                // Content is shown before rendering; renderNotices may switch to the empty state
                // for an empty refresh.
                showContent()
                renderNotices(list, loadMore)
            }.onFailure { exception ->
                if (!loadMore) {
                    // The retry screen appears only when a refresh fails with nothing already
                    // loaded; otherwise existing rows stay visible.
                    if (notices.size == 0) {
                        showRetry()
                    }
                    binding.refreshLayout.finishRefresh()
                } else {
                    // Rolls page back so the next load-more asks for the same page again.
                    page--
                    sendTextMessage(getErrorMessage(exception))
                    binding.refreshLayout.finishLoadMore(false)
                    showContent()
                }
            }
        }
    }

    override fun initView() {
        setCenterTitle("动态通知")
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = ItemListAdapter()
        adapter?.setOnItemChildClickListener { adapter: BaseListAdapter<*, *>, view: View, position: Int ->
            onItemChildClick(adapter, view, position)
        }
        // The empty view is inflated without a parent and handed to the adapter, which shows it
        // when the list is empty.
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.layout_dynamic_notice_empty, null)
        emptyView.findViewById<View>(R.id.tv_publish).setOnClickListener(this::onPublishClick)
        adapter?.setEmptyView(emptyView)
        binding.recyclerview.adapter = adapter
        binding.refreshLayout.setPrimaryColorsId(R.color.transparent)
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)
        // The first load is a refresh (page "1") shown under the loading state.
        showLoading()
        loadData(false)
    }

    /**
     * Retry reloads from the first page, like the first load.
     */
    override fun onRetry() {
        showLoading()
        loadData(false)
    }

    override fun getLayout() = R.layout.activity_dynamic_notice
}
