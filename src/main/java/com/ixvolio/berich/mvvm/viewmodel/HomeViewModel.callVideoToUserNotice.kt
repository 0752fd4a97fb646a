/*
 * Sends a notice request to the server for the user targetUid and acts on the outcome. On success
 * it posts a CallNoticeResult holding noticeTarget and noticeCount to callNotice. Error code 4116
 * opens a one-button dialog whose confirm button is handled by NoticeSureCallback. Any other error
 * shows the server's message.
 */
package com.ixvolio.berich.mvvm.viewmodel

import androidx.fragment.app.FragmentActivity
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.CallNoticeResult
import com.ixvolio.berich.utils.DialogUtil
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import rxhttp.toAwait
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun HomeViewModel.requestCallVideoToUserNotice(
    targetUid: String,
    noticeTarget: String?,
    noticeCount: Int,
    activity: FragmentActivity
) {
    val request = HttpParamFactory.post("CallVideoToUserNotice")
        .add("to_uid", targetUid)
        .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    // runCatching turns any exception thrown while awaiting, including network or parse failures,
    // into a failed Result, so none reaches the caller.
    val result = runCatching {
        request.await()
    }
    if (result.isSuccess) {
        callNotice.postValue(CallNoticeResult(noticeTarget, noticeCount))
    }
    result.exceptionOrNull()?.let { error ->
        // 4116: today's video invitations are used up
        if (getErrorCode(error) == "4116") {
            val text = activity.getString(R.string.go_chat)
            DialogUtil.showOneCommonDialog(
                content = "\u4eca\u65e5\u89c6\u9891\u9080\u7ea6\u6b21\u6570\u5df2\u4f7f\u7528\u5b8c\u6bd5\uff0c\u8bf7\u660e\u65e5\u518d\u6765",
                confirmText = text,
                listener = NoticeSureCallback(activity, targetUid)
            )
        } else {
            // Any error code other than 4116 falls back to the message that getErrorMessage
            // extracts from the exception.
            sendTextMessage(getErrorMessage(error))
        }
    }
}
