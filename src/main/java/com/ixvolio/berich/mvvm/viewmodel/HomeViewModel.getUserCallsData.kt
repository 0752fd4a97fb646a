/*
 * Fetches the user's call settings and caches them in ActionHandler.heartData for other code to
 * read. A failed request changes nothing.
 */
package com.ixvolio.berich.mvvm.viewmodel

import com.ixvolio.berich.mvvm.model.HeartData
import app.common.ActionHandler
import rxhttp.toAwait
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun HomeViewModel.requestUserCallsData() {
    val request = HttpParamFactory.post("GetUserSetCalls")
        .toAwait(BaseRxHttp.wrapResponseParser<HeartData>(typeOf<HeartData>().javaType))
    val result = runCatching {
        request.await()
    }
    if (result.isSuccess) {
        // getOrThrow cannot throw here, because isSuccess was already checked.
        val data = result.getOrThrow()
        ActionHandler.heartData = data
    }
}
