/*
 * Loads a page of a user's moments by sending GetHomeMoments with to_uid and a last_index cursor,
 * then updates the view model's list and cursor and the refresh layout. When isRefresh is false,
 * the request starts from index 0, empties the list and ends the pull-to-refresh. When it is true,
 * the request continues from model.nextIndex and, on failure, shows the error text and ends
 * load-more as failed.
 */
package com.ixvolio.berich.mvvm.viewmodel

import com.ixvolio.berich.mvvm.model.DynamicData
import com.ixvolio.berich.mvvm.view.mine.PersonDynamicFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
suspend fun loadData(
    uid: String,
    isRefresh: Boolean,
    model: PersonCenterViewModel,
    layout: SmartRefreshLayout,
    fragment: PersonDynamicFragment?
) {
    val request = RequestBuilder.toAwait(
        HttpParamFactory.Companion.newRequest("GetHomeMoments")
            .add("to_uid", uid)
            .add("last_index", if (isRefresh) model.nextIndex else 0),
        BaseRxHttp.wrapResponseParser<DynamicData>(typeOf<DynamicData>().javaType)
    )

    runCatching { request.await() }
        .onSuccess { data ->
            if (!isRefresh) {
                model.dynamicList.clear()
                layout.finishRefresh()
            }
            // This stored cursor is sent as last_index by the next call made with isRefresh true.
            model.nextIndex = data.next_index

            data.list?.let { model.applyDynamicList(it, isRefresh, fragment, layout) }
            fragment?.showContent()
        }
        .onFailure { error ->
            if (!isRefresh) {
                // The retry view appears only when the list holds no items.
                if (model.dynamicList.size == 0) {
                    fragment?.showRetry()
                }
                layout.finishRefresh()
            } else {
                sendTextMessage(getErrorMessage(error))
                layout.finishLoadMore(false)
                fragment?.showContent()
            }
        }
}
