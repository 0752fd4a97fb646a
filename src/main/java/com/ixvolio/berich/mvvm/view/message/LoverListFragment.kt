/*
 * Lists the friends whose lover_time is above zero, filtering each GetFriendList page on the
 * client. Refresh always requests page 1 and sets page to 2. Each successful load-more requests
 * the current page and adds one. The empty view's button switches to the conversation tab of the
 * NewsFragment two levels up, and a row tap opens that user's home page.
 */
package com.ixvolio.berich.mvvm.view.message

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentCloseFriendBinding
import com.ixvolio.berich.mvvm.model.FriendData
import com.ixvolio.berich.mvvm.model.FriendListBean
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import app.adapter.BaseListAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.base.ui.BaseBindingFragment
import app.message.NewsFragment
import app.common.AppRouter
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.RequestBuilder
import app.common.HttpParamFactory
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.BaseRxHttp

/**
 * 情侣列表: the friends whose lover space is open (lover_time > 0), shown as row type 56.
 */
class LoverListFragment : BaseBindingFragment<FragmentCloseFriendBinding>(), OnItemClickListener {

    /**
     * Page that load-more requests next: 1 at start, 2 after any successful refresh.
     */
    private var page = 1
    private val adapter = ItemListAdapter()

    override fun getLayoutId() = R.layout.fragment_close_friend

    override fun initView() {
        // Inflated without a parent, so the layout params of the XML root are not applied at this
        // point.
        val empty = LayoutInflater.from(context).inflate(R.layout.layout_lover_list_empty, null)
        empty.findViewById<TextView>(R.id.empty_text_title).text = "暂无情侣"
        empty.findViewById<TextView>(R.id.toChat).setOnClickListener {
            (requireParentFragment().parentFragment as? NewsFragment)?.showConversationTab()
        }
        adapter.setEmptyView(empty)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadData(false) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(true) }
        adapter.setOnItemClickListener(this)
        loadData(false)
    }

    /**
     * Rows that are not FriendListBean are ignored.
     */
    override fun onItemClick(baseAdapter: BaseListAdapter<*, *>, view: View, position: Int) {
        (adapter.getItem(position) as? FriendListBean)?.let { AppRouter.openPersonCenter(it.uid) }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun loadData(isLoadMore: Boolean) {
        lifecycleScope.launch {
            runCatching {
                RequestBuilder.toAwait(
                    HttpParamFactory.create("GetFriendList").add("page", if (isLoadMore) page else 1),
                    BaseRxHttp.wrapResponseParser<FriendData>(typeOf<FriendData>().javaType)
                ).await()
            }.onSuccess { data ->
                val lovers = data.list.orEmpty().filter { it.lover_time > 0 }
                // Example: a refresh sets 2; a load-more then requests page 2 and leaves 3.
                page = if (isLoadMore) page + 1 else 2
                if (isLoadMore) {
                    adapter.addData(lovers)
                    // The end is judged on the unfiltered page, so a page with friends but no
                    // lovers adds no rows and paging still continues.
                    if (data.list.isNullOrEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
                } else {
                    adapter.setList(lovers)
                    binding.refreshLayout.finishRefresh()
                }
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
                // On failure, page and the list stay unchanged, so the next attempt requests the
                // same page.
                if (isLoadMore) binding.refreshLayout.finishLoadMore() else binding.refreshLayout.finishRefresh()
            }
        }
    }
}
