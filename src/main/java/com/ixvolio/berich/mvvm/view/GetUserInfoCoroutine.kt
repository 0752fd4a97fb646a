/*
 * Fetches the other user's profile for uid and, on success, passes it with the unchanged callType
 * to MainActivity.handleOtherUserInfo, which opens the start-call dialog.
 */
package com.ixvolio.berich.mvvm.view

import com.ixvolio.berich.mvvm.model.OtherUserInfoData
import app.common.HttpParamFactory
import app.common.getErrorMessage
import app.common.sendTextMessage
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
suspend fun MainActivity.getUserInfoCoroutine(uid: String, callType: Int) {
    HttpParamFactory.create("GetOtherUserInfo")
        .add("toUid", uid)
        .toAwait(BaseRxHttp.wrapResponseParser<OtherUserInfoData>(typeOf<OtherUserInfoData>().javaType))
        .runCatching {
        await()

    }.onSuccess {
        handleOtherUserInfo(it, callType)
    }.onFailure {
        // failures are reported to the user
        sendTextMessage(getErrorMessage(it))
    }
}
