/*
 * Loads a page of the video list with the GetVideoList request and stores it in HomeViewModel.
 * videoRemaining holds the next index from one call to the next. Each successful response also
 * pushes remainInvInt to userCount before handleVideoResult processes the items.
 */
package com.ixvolio.berich.mvvm.viewmodel

import com.ixvolio.berich.mvvm.model.VideoListData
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
suspend fun HomeViewModel.getVideoList(refresh: Boolean, label: String?, smartRefreshLayout: SmartRefreshLayout, itemListAdapter: ItemListAdapter?) {
    runCatching {
        RequestBuilder.toAwait(HttpParamFactory.Companion.request("GetVideoList").apply {
            // If refresh is true, the request continues from videoRemaining; if it is false, it
            // restarts at index 0.
            if (refresh) {
                add("lastIndex", videoRemaining)
            } else {
                add("lastIndex", 0)
            }
            add("label", label)
        }, BaseRxHttp.wrapResponseParser<VideoListData>(typeOf<VideoListData>().javaType)).await()
    }.onSuccess {
        userCount.setValue(it.remainInvInt)
        // On a restart, videoList is emptied and the refresh animation stops before
        // handleVideoResult runs.
        if (!refresh) {
            videoList.clear()
            smartRefreshLayout.finishRefresh()
        }
        videoRemaining = it.nextIndex
        handleVideoResult(it.list, refresh, smartRefreshLayout, itemListAdapter)
        retryVisible.setValue(true)
    }.onFailure {
        // A failed restart is silent apart from setting contentVisible when the list is empty; a
        // failed continued load shows the error text.
        if (!refresh) {
            if (videoList.size == 0) {
                contentVisible.setValue(true)
            }
            smartRefreshLayout.finishRefresh()
        } else {
            sendTextMessage(getExceptionText(it))
            retryVisible.setValue(true)
        }
    }
}
