/*
 * Pages through GetBindPayRecordList. The first load and refresh request page 1 and replace the
 * list; load-more requests page and appends. After every success page is advanced, so a refresh
 * leaves it at 2. An empty page marks no more data. The screen then shows empty, content or retry
 * depending on whether the adapter holds any rows.
 */
package com.ixvolio.berich.mvvm.view.mine

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingActivity
import app.common.HttpParamFactory
import app.common.getErrorMessage
import app.common.sendTextMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityBindbeforeChargeBinding
import com.ixvolio.berich.mvvm.model.BindPayRecordDataList
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch
import rxhttp.toAwait

/** A page of the recharges of bound users (GetBindPayRecordList {page}). */
data class BindPayRecordData(var list: List<BindPayRecordDataList>? = null)

/** What the users bound to this one recharged: name, id, amount and state. */
@Route(path = "/mine/BindBeforeChargeActivity")
class BindBeforeChargeActivity : BaseBindingActivity<ActivityBindbeforeChargeBinding>() {
    private val adapter = ItemListAdapter()
    /**
     * Next page for load-more: 2 after a refresh, then one more per successful load-more.
     */
    private var page = 1
    private val refreshLayout get() = binding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)

    override fun getLayout(): Int = R.layout.activity_bindbefore_charge

    override fun initView() {
        setCenterTitle("充值记录")
        binding.root.findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(this@BindBeforeChargeActivity)
            adapter = this@BindBeforeChargeActivity.adapter
        }
        refreshLayout.setOnRefreshListener { loadList(false) }
        refreshLayout.setOnLoadMoreListener { loadList(true) }
        showLoading()
        loadList(false)
    }

    override fun onRetry() {
        showLoading()
        loadList(false)
    }

    private fun loadList(isLoadMore: Boolean) {
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.create("GetBindPayRecordList").add("page", if (isLoadMore) page else 1)
                    .toAwait<BindPayRecordData>().await()
            }.onSuccess { data ->
                val list = data.list.orEmpty()
                // Example: refresh sets page to 1 and the increment makes it 2; a load-more of
                // page 2 then leaves 3.
                if (isLoadMore) adapter.addData(list) else { page = 1; adapter.setList(list) }
                page++
                refreshLayout.finishRefresh()
                // Also runs after a refresh, so an empty first page stops load-more as well.
                if (list.isEmpty()) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
                // Empty or content is judged on every row held, not just on this page.
                if (adapter.data.isEmpty()) showEmpty() else showContent()
            }.onFailure { e ->
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // Both finish calls run because either gesture may have started the request. With
                // rows already shown, the error is only reported and the list is kept; with no
                // rows, the retry screen appears.
                if (adapter.data.isEmpty()) showRetry() else sendTextMessage(getErrorMessage(e))
            }
        }
    }
}
