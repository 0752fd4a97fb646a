/*
 * Runs a user search screen. searchContent fetches the first page for a keyword, and loadMore
 * fetches later pages for the same keyword using the cursor the server returned. The two methods
 * share nextIndex and keyword, so searchContent must run before loadMore. followerUser follows or
 * unfollows a user and, on success, posts a FansUpdateEvent and updates that row. Each request
 * runs in viewModelScope inside runCatching: searchContent and followerUser show an error text on
 * failure, while loadMore only ends the load-more state.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.view.View
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import app.base.ui.BaseViewModel

import com.blankj.utilcode.util.ThreadUtils
import com.ixvolio.berich.mvvm.model.FansUpdateEvent
import com.ixvolio.berich.mvvm.model.SearchData
import com.ixvolio.berich.mvvm.model.SearchListBean
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import rxhttp.toAwait

import app.adapter.ListItem

import org.greenrobot.eventbus.EventBus

import app.common.HttpParamFactory

import kotlinx.coroutines.launch

import app.common.getExceptionText
import app.common.sendTextMessage

class SearchViewModel : BaseViewModel() {

    /**
     * Paging cursor sent as last_index. It is reset to 0 by each new search and replaced by every
     * successful response's next_index.
     */
    var nextIndex = 0
    /**
     * Holds the first page only. searchContent rebuilds it and hands it to the adapter, while
     * loadMore adds later pages through the adapter and leaves this list alone.
     */
    val list = arrayListOf<ListItem>()
    var keyword = ""
        private set

    fun searchContent(
        keyWord: String,
        mRefreshLayout: SmartRefreshLayout,
        mRecyclerView: RecyclerView,
        adapter: ItemListAdapter?,
    ) {
        // Set before the request and cleared on both success and failure.
        emptyVisible.value = true
        keyword = keyWord
        nextIndex = 0
        viewModelScope.launch {
            val result = kotlin.runCatching {
                HttpParamFactory.post("SearchUserData")
                    .add("last_index", nextIndex)
                    .add("search_data", keyWord)
                    .toAwait<SearchData>()
                    .await()
            }
            // Inside run, unqualified list and next_index refer to the SearchData response, so the
            // view model's own fields need the this@SearchViewModel qualifier.
            result.getOrNull()?.run {
                emptyVisible.value = false
                mRecyclerView.visibility = View.VISIBLE
                if (list != null) {
                    this@SearchViewModel.list.clear()
                    this@SearchViewModel.list.addAll(this.list!!)
                } else {
                    this@SearchViewModel.list.clear()
                }
                // For example, a response with next_index 20 makes the next loadMore send
                // last_index 20.
                this@SearchViewModel.nextIndex = next_index
                adapter?.setList(this@SearchViewModel.list)
                // A next index of 0 means there are no further pages.
                if (nextIndex == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            // On failure the list keeps its previous values and the cursor stays at the first page.
            result.exceptionOrNull()?.run {
                sendTextMessage(getExceptionText(this))
                emptyVisible.value = false
            }
        }
    }

    fun followerUser(
        toUid: String?,
        followed: Boolean,
        textView: TextView,
        searchListBean: SearchListBean
    ) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                // The endpoint is chosen by followed: true follows toUid and false unfollows it.
                HttpParamFactory.post(if (followed) "FollowedUser" else "UnFollowedUser")
                    .add("toUid", toUid)
                    .toAwait<Any>()
                    .await()
            }
            if (result.isSuccess) {
                EventBus.getDefault().post(FansUpdateEvent())
                // The label and is_fans are set together so the bean matches the shown state:
                // is_fans is 1 after following and 0 after unfollowing.
                ThreadUtils.runOnUiThread {
                    if (followed) {
                        textView.setText("已关注")
                        searchListBean.is_fans = 1
                    } else {
                        textView.setText("关注")
                        searchListBean.is_fans = 0
                    }
                }
            }
            result.exceptionOrNull()?.run {
                sendTextMessage(getExceptionText(this))
            }
        }
    }

    fun loadMore(mRefreshLayout: SmartRefreshLayout, adapter: ItemListAdapter?) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                HttpParamFactory.post("SearchUserData")
                    .add("last_index", nextIndex)
                    .add("search_data", keyword)
                    .toAwait<SearchData>()
                    .await()
            }
            result.getOrNull()?.run {
                // A null or empty page ends paging, even when next_index is nonzero.
                if (this.list.isNullOrEmpty()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mRefreshLayout.finishLoadMore()
                    adapter?.addData(this.list!!)
                }
                this@SearchViewModel.nextIndex = next_index
                if (nextIndex == 0)
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            // On failure the cursor is unchanged, so the next loadMore asks for the same page
            // again.
            if (result.isFailure)
                mRefreshLayout.finishLoadMore()
        }
    }
}
