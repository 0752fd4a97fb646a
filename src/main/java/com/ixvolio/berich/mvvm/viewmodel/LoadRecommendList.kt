/*
 * Fetches one page of the recommend list with the GetRecommendList request and merges it into
 * HomeViewModel state. The stored recommendRemaining index carries the paging position from one
 * call to the next. handleRecommendResult gets each page's items along with the refresh flag.
 */
package com.ixvolio.berich.mvvm.viewmodel

import com.ixvolio.berich.mvvm.model.RecommendListData
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.common.HttpParamFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp
import app.common.getExceptionText
import app.common.sendTextMessage

@OptIn(ExperimentalStdlibApi::class)
suspend fun HomeViewModel.getRecommendList(refresh: Boolean, label: String?, smartRefreshLayout: SmartRefreshLayout, itemListAdapter: ItemListAdapter?) {
    runCatching {
        RequestBuilder.toAwait(HttpParamFactory.Companion.request("GetRecommendList").apply {
            // When refresh is true, the request continues from the index the previous response
            // returned; when it is false, it starts again from index 0.
            if (refresh) {
                add("lastIndex", recommendRemaining)
            } else {
                add("lastIndex", 0)
            }
            add("label", label)
        }, BaseRxHttp.wrapResponseParser<RecommendListData>(typeOf<RecommendListData>().javaType)).await()
    }.onSuccess {
        // A load that starts over clears the old list and stops the pull-to-refresh animation
        // before the new page is handled.
        if (!refresh) {
            recommendList.clear()
            smartRefreshLayout.finishRefresh()
        }
        recommendRemaining = it.nextIndex
        handleRecommendResult(it.list, refresh, smartRefreshLayout, itemListAdapter)
        retryVisible.setValue(true)
    }.onFailure {
        // A failed start-over load sets contentVisible only when nothing is cached; a failed
        // continued load shows the error text.
        if (!refresh) {
            if (recommendList.size == 0) {
                contentVisible.setValue(true)
            }
            smartRefreshLayout.finishRefresh()
        } else {
            sendTextMessage(getExceptionText(it))
            retryVisible.setValue(true)
        }
    }
}
