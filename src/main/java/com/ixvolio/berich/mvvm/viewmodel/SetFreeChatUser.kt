/*
 * Posts the given user ids, joined with commas, to the free chat endpoint and waits for an Int
 * reply. The outcome is then applied to HomeViewModel. On success, freeChatList is cleared, the
 * reply becomes nextSecond and recommendEnd turns true. On failure, error codes 4068 and 4069 open
 * a settings dialog with a text or voice greeting notice, and any other error is shown as a text
 * message.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.app.Activity
import com.ixvolio.berich.R
import app.common.RequestHelper
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.RequestBuilder
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun setFreeChatUser(model: HomeViewModel, string: List<String>, activity: Activity) {
    val await = RequestBuilder.toAwait(
        HttpParamFactory.instance
            .post("SetFreeChatData")
            .add("to_uids", RequestHelper.joinWithComma(string)), BaseRxHttp.wrapResponseParser<Int>(
            typeOf<Int>().javaType
        ))

    // 包装协程调用，捕获异常
    val result = kotlin.runCatching {
        // Any exception thrown by the request, including an error reply, is caught here and
        // handled below.
        await.await()
    }
    if (result.isSuccess) {
        // 成功，这里获取返回值
        val data = result.getOrThrow()
        model.freeChatList.clear()
        model.nextSecond = data
        model.recommendEnd.value = true
    }
    result.exceptionOrNull()?.let { exception ->
        val code = getErrorCode(exception)
        // Codes are compared as strings, so 4068 gives the text greeting notice and 4069 the voice
        // greeting one.
        if (code == "4068") {
            val notice = activity.getString(R.string.no_text_greeting)
            model.showGoSettingsDialog(notice)
        } else if (code == "4069") {
            val notice = activity.getString(R.string.no_voice_greeting)
            model.showGoSettingsDialog(notice)
        } else {
            sendTextMessage(getErrorMessage(exception))
        }
    }
}
