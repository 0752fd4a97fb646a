/*
 * Lists the user's bind applications for the status held in the fragment arguments. The first load
 * and refresh request page 1 and replace the list; load-more requests page and appends, and every
 * success advances page. An empty page stops load-more. The screen shows empty, content or retry
 * depending on whether any rows are held.
 */
package com.ixvolio.berich.mvvm.view.mine

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingFragment
import app.common.HttpParamFactory
import app.common.getErrorMessage
import app.common.sendTextMessage
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentBindRecordBinding
import com.ixvolio.berich.mvvm.model.BindRecordDataList
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch
import rxhttp.toAwait

/** A page of bind applications (GetBindRecordList {status, page}). */
data class BindRecordData(var list: List<BindRecordDataList>? = null)

/** The user's bind applications with one status: 2 passed, 1 under review, 3 refused. */
class BindRecordFragment : BaseBindingFragment<FragmentBindRecordBinding>() {
    companion object {
        /**
         * The status goes into arguments, so the fragment can read it again if it is re-created.
         */
        fun newInstance(status: Int) = BindRecordFragment().apply {
            arguments = android.os.Bundle().apply { putInt("status", status) }
        }
    }

    private val adapter = ItemListAdapter()
    private var page = 1
    private val refreshLayout get() = binding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)

    override fun getLayoutId(): Int = R.layout.fragment_bind_record

    override fun initView() {
        binding.root.findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BindRecordFragment.adapter
        }
        refreshLayout.setOnRefreshListener { loadList(false) }
        refreshLayout.setOnLoadMoreListener { loadList(true) }
    }

    override fun loadData() {
        showLoading()
        loadList(false)
    }

    /**
     * Retry repeats the first load: loading state, then page 1.
     */
    override fun onRetry() = loadData()

    private fun loadList(isLoadMore: Boolean) {
        lifecycleScope.launch {
            runCatching {
                // A missing argument sends status 0.
                HttpParamFactory.create("GetBindRecordList").add("status", arguments?.getInt("status") ?: 0)
                    .add("page", if (isLoadMore) page else 1).toAwait<BindRecordData>().await()
            }.onSuccess { data ->
                val list = data.list.orEmpty()
                // Example: refresh resets page to 1 and the increment makes it 2; a load-more of
                // page 2 then leaves 3.
                if (isLoadMore) adapter.addData(list) else { page = 1; adapter.setList(list) }
                page++
                refreshLayout.finishRefresh()
                // Also runs after a refresh, so an empty first page blocks load-more too.
                if (list.isEmpty()) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
                // Judged on every row the adapter holds, not just on this page.
                if (adapter.data.isEmpty()) showEmpty() else showContent()
            }.onFailure { e ->
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // Both gestures are finished because either may be running. With rows already
                // shown, only a message appears and the list stays; with none, the retry screen
                // appears.
                if (adapter.data.isEmpty()) showRetry() else sendTextMessage(getErrorMessage(e))
            }
        }
    }
}
