/*
 * Lists the user's income, spending or withdrawal records in a paged list with three tabs.
 * Choosing a tab resets the list and the cursor, then loads the first page. Pull-to-refresh
 * restarts from cursor "0", and load-more sends the cursor that the last answer returned. Each
 * request remembers the tab it was made for and uses it to pick the record type to parse. The
 * adapter's row count decides between the empty, content and retry views.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListItem
import app.base.ui.BaseBindingActivity
import app.common.HttpParamFactory
import app.common.getErrorMessage
import app.common.sendTextMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityIncomeAndExpendDetailBinding
import com.ixvolio.berich.mvvm.model.ExpendRecordBean
import com.ixvolio.berich.mvvm.model.IncomeRecordBean
import com.ixvolio.berich.mvvm.model.WithdrawsBean
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch
import rxhttp.toAwait

/** A page of income (GetIncomeOrPayList type 1), spending (type 2) or withdrawal (type 3) records. */
data class IncomeOrPayData<T>(var list: List<T>? = null, var next_index: String = "0")

/** Income, spending and withdrawal records in three tabs; the `type` extra (0, 1, 2) picks the first one shown. */
@Route(path = "/mine/IncomeAndExpendDetailsActivity")
class IncomeAndExpendDetailsActivity : BaseBindingActivity<ActivityIncomeAndExpendDetailBinding>() {
    private val adapter = ItemListAdapter()
    private var type = 0
    /** Paging cursor: "0" asks for the first page; after an answer "0" means no more pages. */
    private var nextIndex = "0"
    private val refreshLayout get() = binding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    /**
     * This list is built anew on each read, in the order income, spending, withdrawal. A tab's
     * index in this list is the value stored in type.
     */
    private val tabs get() = listOf(R.id.tv_income, R.id.tv_expend, R.id.tv_withdraw).map { binding.root.findViewById<TextView>(it) }

    override fun getLayout(): Int = R.layout.activity_income_and_expend_detail

    override fun initView() {
        setCenterTitle("收支明细")
        binding.root.findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(this@IncomeAndExpendDetailsActivity)
            adapter = this@IncomeAndExpendDetailsActivity.adapter
        }
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        refreshLayout.setOnRefreshListener { nextIndex = "0"; loadData(false) }
        refreshLayout.setOnLoadMoreListener { loadData(true) }
        // An extra outside 0..2 is clamped, so 5 opens the withdrawal tab and -1 opens the income
        // tab.
        selectTab(intent.getIntExtra("type", 0).coerceIn(0, 2))
    }

    private fun selectTab(index: Int) {
        type = index
        tabs.forEachIndexed { i, tab -> tab.setTextColor(ColorUtils.getColor(if (i == index) R.color.color_FF6C97 else R.color.color_999999)) }
        // Clearing first keeps the old tab's rows from showing under the new tab's highlight while
        // the first page loads.
        adapter.setList(null)
        nextIndex = "0"
        showLoading()
        loadData(false)
    }

    override fun onRetry() {
        showLoading()
        loadData(false)
    }

    private fun loadData(isLoadMore: Boolean) {
        // The tab is copied before launching so the answer can be parsed and checked against the
        // tab it was asked for, not whichever tab is current later.
        val requestType = type
        lifecycleScope.launch {
            runCatching {
                // The server's type is one more than the tab index: tab 0 sends type 1, and tab 2
                // sends type 3.
                val param = HttpParamFactory.request("GetIncomeOrPayList").add("type", requestType + 1).add("next_index", nextIndex)
                when (requestType) {
                    0 -> param.toAwait<IncomeOrPayData<IncomeRecordBean>>().await()
                    1 -> param.toAwait<IncomeOrPayData<ExpendRecordBean>>().await()
                    else -> param.toAwait<IncomeOrPayData<WithdrawsBean>>().await()
                }
            }.onSuccess { data ->
                // An answer for a tab left meanwhile is dropped.
                if (requestType != type) return@onSuccess
                // A null list counts as an empty page.
                val list: List<ListItem> = data.list.orEmpty()
                nextIndex = data.next_index
                if (isLoadMore) adapter.addData(list) else adapter.setList(list)
                refreshLayout.finishRefresh()
                // A cursor of "0" in the answer ends load-more. Any other value keeps load-more
                // available and is sent with the next load-more request.
                if (nextIndex == "0") refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
                if (adapter.data.isEmpty()) showEmpty() else showContent()
            }.onFailure { e ->
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // If rows are already shown, a failure keeps them and only shows the error text.
                // With no rows it switches to the retry view, and onRetry reloads the current tab
                // from the stored cursor.
                if (adapter.data.isEmpty()) showRetry() else sendTextMessage(getErrorMessage(e))
            }
        }
    }
}
