/*
 * Lists the users the current user has blocked, paged by GetBlackList, and unblocks one after a
 * confirm dialog. Refresh requests page 1 and replaces the list; load-more requests page and
 * appends. Every success advances page. Unblocking calls RemoveBlackList and drops the row only
 * after the server accepts. The screen switches to the empty state when the last row goes.
 */
package com.ixvolio.berich.mvvm.view.mine

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingActivity
import app.common.HttpParamFactory
import app.common.getErrorMessage
import app.common.sendTextMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityBlackListBinding
import com.ixvolio.berich.mvvm.model.BlackData
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch
import rxhttp.toAwait

/** Page of users the current user has blocked (GetBlackList {page}). */
data class BlackListData(var list: List<BlackData>? = null)

/** The users the current user has blocked; tapping one offers to unblock it (RemoveBlackList). */
@Route(path = "/mine/BlackListActivity")
class BlackListActivity : BaseBindingActivity<ActivityBlackListBinding>() {
    private val adapter = ItemListAdapter()
    /**
     * Page that load-more requests next; a successful refresh leaves it at 2.
     */
    private var page = 1
    /**
     * Looked up in binding.root on every access, so it is only valid after the binding exists.
     */
    private val refreshLayout get() = binding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)

    override fun getLayout(): Int = R.layout.activity_black_list

    override fun initView() {
        setCenterTitle("黑名单")
        binding.root.findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(this@BlackListActivity)
            adapter = this@BlackListActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as? BlackData ?: return@setOnItemClickListener
            // A null name shows as empty text in the question. Nothing happens unless the user
            // confirms.
            AlertDialog.Builder(this).setMessage("确定将${item.name ?: ""}移出黑名单？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ -> removeBlack(item) }
                .show()
        }
        refreshLayout.setOnRefreshListener { loadData(false) }
        refreshLayout.setOnLoadMoreListener { loadData(true) }
        showLoading()
        loadData(false)
    }

    override fun onRetry() {
        showLoading()
        loadData(false)
    }

    private fun loadData(isLoadMore: Boolean) {
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.create("GetBlackList").add("page", if (isLoadMore) page else 1)
                    .toAwait<BlackListData>().await()
            }.onSuccess { data ->
                val list = data.list.orEmpty()
                // Load-more stops paging on an empty page. Refresh only ends the refresh animation
                // and does not set the no-more state.
                if (isLoadMore) {
                    adapter.addData(list)
                    if (list.isEmpty()) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
                } else {
                    page = 1
                    adapter.setList(list)
                    refreshLayout.finishRefresh()
                }
                // Example: refresh sets page to 1 and the increment makes it 2; a load-more of
                // page 2 leaves 3.
                page++
                if (adapter.data.isEmpty()) showEmpty() else showContent()
            }.onFailure { e ->
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // With rows already shown, a failure only shows a message and keeps the list; with
                // no rows, the retry screen appears.
                if (adapter.data.isEmpty()) showRetry() else sendTextMessage(getErrorMessage(e))
            }
        }
    }

    /**
     * The row is removed locally only after the server call succeeds. On failure the list stays as
     * it was and the error is shown.
     */
    private fun removeBlack(item: BlackData) {
        lifecycleScope.launch {
            runCatching {
                // The response body is not used; only success or failure matters.
                HttpParamFactory.create("RemoveBlackList").add("dst_uid", item.uid).toAwait<Any>().await()
            }.onSuccess {
                adapter.remove(item)
                // Removing the last row switches the screen to the empty state.
                if (adapter.data.isEmpty()) showEmpty()
            }.onFailure { sendTextMessage(getErrorMessage(it)) }
        }
    }
}
