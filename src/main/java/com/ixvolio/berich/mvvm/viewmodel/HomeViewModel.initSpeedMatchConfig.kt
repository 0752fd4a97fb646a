/*
 * Fetches the speed-match configuration and stores it in ActionHandler.matchConfig. A failed
 * request is absorbed by runCatching and leaves the previous configuration unchanged.
 */
package com.ixvolio.berich.mvvm.viewmodel

import com.ixvolio.berich.mvvm.model.MatchConfigData
import app.common.ActionHandler
import rxhttp.toAwait
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun HomeViewModel.loadSpeedMatchConfig() {
    val request = HttpParamFactory.post("GetSpeedMatchConfig")
        .toAwait(BaseRxHttp.wrapResponseParser<MatchConfigData>(typeOf<MatchConfigData>().javaType))
    val result = runCatching {
        request.await()
    }
    if (result.isSuccess) {
        val data = result.getOrThrow()
        ActionHandler.matchConfig = data
    }
}
