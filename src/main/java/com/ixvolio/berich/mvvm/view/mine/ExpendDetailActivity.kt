/*
 * Shows a paged list of expense records (GetIncomeOrPayList, type 2) with pull-to-refresh and
 * load-more. initView wires the adapter and refresh callbacks, then starts the first load.
 * loadData fetches the page named by the cursor nextIndex, updates the cursor and hands the list
 * to renderList. firstLoad decides whether an empty result or an error replaces the whole screen
 * or only shows a message.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityExpandDetailBinding
import com.ixvolio.berich.mvvm.model.ExpendRecordBean
import com.ixvolio.berich.mvvm.model.ExpendRecordData
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import app.base.ui.BaseBindingActivity
import app.adapter.ListItem
import app.common.ActionHandler
import app.common.getExceptionText
import app.common.sendTextMessage
import app.common.HttpParamFactory
import kotlinx.coroutines.launch
import rxhttp.toAwait

@Route(path = "/mine/ExpendDetailActivity")
class ExpendDetailActivity : BaseBindingActivity<ActivityExpandDetailBinding>(),
    OnItemClickListener {
    override fun getLayout(): Int = R.layout.activity_expand_detail

    /**
     * Paging cursor sent as next_index. It is reset to "0" on refresh and replaced by the server's
     * value after each successful load.
     */
    var nextIndex = "0"
    /**
     * Filled only by full reloads. Load-more pages go straight to the adapter.
     */
    private val items: ArrayList<ListItem> = ArrayList()
    private var adapter: ItemListAdapter? = null

    var firstLoad = true

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        pos: Int
    ) {

        // Reads through the field, because the parameter shadows it. Items that are not
        // ExpendRecordBean are ignored.
        val mItem = this.adapter?.getItem(pos) as? ExpendRecordBean
        if (mItem != null) {
            val uid = mItem.to_uid
            // A null, empty or "0" uid means there is no target user.
            if (!uid.isNullOrEmpty() && uid != "0") {
                ActionHandler.reportEvent(this, uid)
            }
        }
    }


    fun loadData(isLoadMore: Boolean) {
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.request("GetIncomeOrPayList")
                    .add("type", 2)
                    .add("next_index", nextIndex)
                    .toAwait<ExpendRecordData>()
                    .await()
            }.onSuccess { data ->
                if (data.list.isNullOrEmpty() && firstLoad) {
                    // firstLoad stays true here, so a later empty response also shows the empty
                    // view.
                    showEmpty()
                } else {
                    if (!isLoadMore) {
                        items.clear()
                        binding.refreshLayout.finishRefresh()
                    }
                    // Updated before renderList, which reads it to stop load-more.
                    nextIndex = data.next_index
                    renderList(data.list, isLoadMore)
                    showContent()
                    firstLoad = false
                }
            }.onFailure { e ->
                if (firstLoad) {
                    // Once this retry view is shown, onRetry restarts loading from the first page.
                    showRetry()
                    firstLoad = false
                } else {
                    // Later failures keep the list visible and end whichever indicator is running.
                    sendTextMessage(getExceptionText(e))
                    if (isLoadMore) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    showContent()
                }
            }
        }
    }




    private fun renderList(list: List<ExpendRecordBean>?, isLoadMore: Boolean) {
        // A null list changes nothing, including the refresh indicators.
        val items = list ?: return
        if (isLoadMore) {
            if (items.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            adapter?.addData(items)
        } else {
            // Returns before the "0" check below.
            if (items.isEmpty()) {
                showEmpty()
                return
            }
            this.items.addAll(items)
            adapter?.setList(this.items)
        }

        // Example: a non-empty page that arrives with next_index "0" still disables load-more.
        if (nextIndex == "0") {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }


    override fun initView() {
        setCenterTitle("支出记录")
        adapter = ItemListAdapter()
        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ExpendDetailActivity)
            adapter = this@ExpendDetailActivity.adapter
            this@ExpendDetailActivity.adapter?.setOnItemClickListener(this@ExpendDetailActivity)
        }
        binding.refreshLayout.setPrimaryColorsId(R.color.transparent)
        binding.refreshLayout.setOnRefreshListener {
            // A refresh always restarts from the first page.
            nextIndex = "0"
            loadData(false)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData(true)
        }

        showLoading()
        loadData(false)
    }

    override fun onRetry() {
        showLoading()
        loadData(false)
    }

}
