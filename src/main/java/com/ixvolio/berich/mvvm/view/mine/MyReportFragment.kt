/*
 * Shows the list of reports for one type, which is passed to newInstance and kept in the fragment
 * arguments. The list supports pull-to-refresh and load-more by page number. A refresh asks for
 * page 1 and resets the counter, and each successful answer advances it, so load-more asks for the
 * following page. Tapping an item opens one of two report detail routes, chosen by the item's
 * type.
 */
package com.ixvolio.berich.mvvm.view.mine

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingFragment
import app.common.AppRouter
import app.common.HttpParamFactory
import app.common.getErrorMessage
import app.common.sendTextMessage
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentMyReportBinding
import com.ixvolio.berich.mvvm.model.ReportRecordDataList
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch
import rxhttp.toAwait

/** A page of reports (GetReportList {type, page}); each names its report_id. */
data class ReportRecordData(var list: List<ReportRecordDataList>? = null)

/** The reports the user made (type 1) or that were made against the user (type 2). */
class MyReportFragment : BaseBindingFragment<FragmentMyReportBinding>() {
    companion object {
        /**
         * The type travels in the arguments bundle so it survives recreation of the fragment;
         * without it the request sends 0.
         */
        fun newInstance(type: Int) = MyReportFragment().apply {
            arguments = android.os.Bundle().apply { putInt("type", type) }
        }
    }

    private val adapter = ItemListAdapter()
    /**
     * This is the next page to ask for on load-more. A failed request leaves it unchanged, so the
     * same page is asked for again.
     */
    private var page = 1
    private val refreshLayout get() = binding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)

    override fun getLayoutId(): Int = R.layout.fragment_my_report

    override fun initView() {
        binding.root.findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MyReportFragment.adapter
        }
        // A report opens its progress: mine where I answer a request to withdraw it, one against me where I ask for that.
        adapter.setOnItemClickListener { _, _, position ->
            val report = adapter.getItem(position) as? ReportRecordDataList ?: return@setOnItemClickListener
            // The choice depends only on the item's own type field: 1 opens the detail for the
            // user's own report, and any other value opens the one for a report against the user.
            if (report.type == 1) AppRouter.openMyReportDetail(report.report_id) else AppRouter.openOtherReportDetail(report.report_id)
        }
        refreshLayout.setOnRefreshListener { loadList(false) }
        refreshLayout.setOnLoadMoreListener { loadList(true) }
    }

    override fun loadData() {
        showLoading()
        loadList(false)
    }

    override fun onRetry() = loadData()

    private fun loadList(isLoadMore: Boolean) {
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.create("GetReportList").add("type", arguments?.getInt("type") ?: 0)
                    .add("page", if (isLoadMore) page else 1).toAwait<ReportRecordData>().await()
            }.onSuccess { data ->
                val list = data.list.orEmpty()
                // Example: a refresh sets page to 1 and the increment makes it 2, so the next
                // load-more sends page 2, after which page becomes 3.
                if (isLoadMore) adapter.addData(list) else { page = 1; adapter.setList(list) }
                page++
                refreshLayout.finishRefresh()
                // An empty page ends load-more and a non-empty one keeps it available, so the end
                // of the list is only known after one empty answer.
                if (list.isEmpty()) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
                if (adapter.data.isEmpty()) showEmpty() else showContent()
            }.onFailure { e ->
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // If rows are on screen, a failure leaves them and only shows the error. An empty
                // list switches to the retry view, and onRetry starts again from page 1.
                if (adapter.data.isEmpty()) showRetry() else sendTextMessage(getErrorMessage(e))
            }
        }
    }
}
