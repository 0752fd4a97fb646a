/*
 * Shows a paged, pull-to-refresh list of friends whose favors value is at least 1000, highest
 * first, and opens a user's person center when a row is tapped. loadData(Boolean) requests
 * GetFriendList inside lifecycleScope and passes the result to handleResult, which filters and
 * sorts the rows, then either replaces or appends them. Both methods share page and dataList, and
 * a successful refresh resets them before the new page is added.
 */
package com.ixvolio.berich.mvvm.view.message

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentCloseFriendBinding
import com.ixvolio.berich.mvvm.model.FriendData
import com.ixvolio.berich.mvvm.model.FriendListBean
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import app.adapter.BaseListAdapter
import app.adapter.ListItem
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.base.ui.BaseBindingFragment
import app.message.NewsFragment
import app.common.AppRouter
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.RequestBuilder
import app.common.HttpParamFactory
import rxhttp.wrapper.coroutines.Await
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.BaseRxHttp

/**
 * 亲密度fragment
 */
class CloseFriendFragment : BaseBindingFragment<FragmentCloseFriendBinding>(),
    OnItemClickListener {

    companion object {
        fun newInstance(): Fragment = CloseFriendFragment()
    }

    /**
     * After a successful refresh this is reset to 1 and then incremented, so the first load-more
     * asks for page 2.
     */
    private var page = 1

    private var adapter: ItemListAdapter? = null
    private val views: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Holds only the rows of the latest refresh; load-more pages go to the adapter directly.
     */
    val dataList: ArrayList<ListItem> = ArrayList()

    override fun onItemClick(
        baseAdapter: BaseListAdapter<*, *>,
        view: View,
        position: Int
    ) {
        (adapter?.getItem(position) as? FriendListBean)?.run {
            // Rows that are not FriendListBean fail the as? cast and do nothing.
            AppRouter.openPersonCenter(uid)
        }
    }

    override fun loadData() {
        super.loadData()
        showLoading()
        loadData(false)
    }

    override fun onRetry() {
        showLoading()
        loadData(false)
    }

    private fun handleResult(list: List<FriendListBean>, isLoadMore: Boolean) {
        // Favors is read as a Long, null counts as 0, and values below 1000 are dropped. For 500,
        // 1200, null and 3000 only 1200 and 3000 remain, and the sort orders them 3000, 1200.
        val filterData = list.filterTo(ArrayList()) { value -> (value.favors?.toLong() ?: 0L) >= 1000 }
        // Each page is sorted on its own, so a load-more page lands after earlier rows rather than
        // merging into their order.
        filterData.sortWith(FriendComparator)
        if (!isLoadMore) {
            if (ObjectUtils.isEmpty(filterData)) {
                // An empty refresh still pushes the cleared dataList, so old rows disappear behind
                // the empty view.
                adapter?.setList(dataList)
                showEmpty()
            } else {
                dataList.addAll(filterData)
                adapter?.setList(dataList)
            }
        } else {
            if (ObjectUtils.isEmpty(filterData)) {
                // A page left empty by the filter ends paging, even if the server sent rows below
                // the threshold.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            adapter?.addData(filterData)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun loadData(isLoadMore: Boolean) {
        lifecycleScope.launch {
            // A refresh always requests page 1; load-more requests the current counter.
            val friendAwait: Await<FriendData> = RequestBuilder.toAwait(
                HttpParamFactory.create("GetFriendList").add(
                    "page",
                    if (isLoadMore) page else
                        1
                ),
                BaseRxHttp.wrapResponseParser(typeOf<FriendData>().javaType)
            )
            runCatching { friendAwait.await() }.onSuccess { data ->
                //成功回调
                if (!isLoadMore) {
                    page = 1
                    dataList.clear()
                    binding.refreshLayout.finishRefresh()
                }
                page++
                data.list?.run {
                    handleResult(this, isLoadMore)
                }
                showContent()
            }.onFailure { e ->
                //失败回调
                if (!isLoadMore) {
                    // A failed refresh shows the retry screen only when no rows are held;
                    // otherwise the old rows stay.
                    if (dataList.size == 0)
                        showRetry()
                    binding.refreshLayout.finishRefresh()
                } else {
                    // A failed load-more shows the error message and leaves page unchanged, so the
                    // next load-more asks for the same page.
                    sendTextMessage(getErrorMessage(e))
                    binding.refreshLayout.finishLoadMore(false)
                    showContent()
                }
            }
        }
    }

    override fun initView() {
        adapter = ItemListAdapter()

        val view = LayoutInflater.from(context).inflate(R.layout.layout_lover_list_empty, null)
        val textView = view.findViewById<TextView>(R.id.empty_text_title)
        textView.text = "暂无亲密度达到10℃的密友"

        view.findViewById<TextView>(R.id.toChat).setOnClickListener {
            // requireParentFragment throws IllegalStateException when there is no parent fragment,
            // and the button acts only when the grandparent is a NewsFragment.
            val parent = requireParentFragment().parentFragment
            if (parent is NewsFragment) {
                parent.showConversationTab()
            }
        }
        adapter?.setEmptyView(view)

        binding.recyclerview.run {
            setHasFixedSize(true)
            adapter = this@CloseFriendFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.refreshLayout.setPrimaryColorsId(R.color.transparent)
        binding.refreshLayout.setOnRefreshListener {
            loadData(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData(true)
        }
        adapter?.setOnItemClickListener(this)
    }

    fun clearViewCache() {
        views.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_close_friend
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
