/*
 * Sends a suspend request that adds dstUid to the block list when mode is 0 and removes it for any
 * other mode. The outcome is mirrored into dynamicBean.is_black, and a text message is shown.
 */
package com.ixvolio.berich.mvvm.view.circle

import app.common.getErrorMessage
import app.common.sendTextMessage
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.HttpParamFactory
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
suspend fun DynamicDetailActivity.addBlack(mode: Int, dstUid: String) {
    val request = RequestBuilder.toAwait(
        HttpParamFactory.create(if (mode == 0) "AddBlackList" else "RemoveBlackList")
            .add("dst_uid", dstUid),
        BaseRxHttp.wrapResponseParser<Any>(
            typeOf<Any>().javaType
        )
    )
// runCatching 的作用:捕获异常后返回异常异常信息
    val result = runCatching {
        request.await()
    }
    // On success, is_black becomes 1 for mode 0 and 0 otherwise. A null dynamicBean skips the flag
    // but still shows the message.
    if (result.isSuccess) {
        if (mode == 0) {
            dynamicBean?.let {
                it.is_black = 1
            }
            sendTextMessage("拉黑成功")
        } else {
            dynamicBean?.let {
                it.is_black = 0
            }
            sendTextMessage("移除黑名单成功")
        }
    }
    // Any exception thrown by await is caught by runCatching and shown as getErrorMessage text,
    // and no state changes.
    result.onFailure {
        sendTextMessage(getErrorMessage(it))
    }
}
