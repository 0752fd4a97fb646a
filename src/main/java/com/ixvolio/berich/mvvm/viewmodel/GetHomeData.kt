/*
 * Fetches one user's home page by sending GetHomePage with toUid, waits until the response is
 * parsed as HomePageData, then writes the outcome into the view model.
 */
package com.ixvolio.berich.mvvm.viewmodel

import com.ixvolio.berich.mvvm.model.HomePageData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.common.HttpParamFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
suspend fun getHomeData(
    uid: String,
    model: PersonCenterViewModel,
    isRefresh: Boolean,
    layout: SmartRefreshLayout
) {
    val request = RequestBuilder.toAwait(
        HttpParamFactory.Companion.newRequest("GetHomePage").add("toUid", uid),
        BaseRxHttp.wrapResponseParser<HomePageData>(typeOf<HomePageData>().javaType)
    )

    // runCatching sends any error thrown by the request to the failure branch. Both branches stop
    // the refresh spinner only when isRefresh is true.
    runCatching { request.await() }
        .onSuccess {
            model.homePageData.setValue(it)
            model.retryVisible.setValue(true)
            if (isRefresh) layout.finishRefresh()
        }
        .onFailure {
            model.contentVisible.setValue(true)
            if (isRefresh) layout.finishRefresh()
        }
}
