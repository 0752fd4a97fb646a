/*
 * Sends the label text and the languages held in s1 to the label update endpoint. Only on success
 * is the text saved under the labels key in shared preferences and noMoreVideo set to true.
 * Failures are caught and produce no message or state change.
 */
package com.ixvolio.berich.mvvm.viewmodel

import app.common.UserInfoStore
import com.blankj.utilcode.util.SPStaticUtils
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.RequestBuilder
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun updateUserLabel(text: String, s1: Ref.ObjectRef<String>, model: HomeViewModel) {
    val await = RequestBuilder.toAwait(
        HttpParamFactory.instance
            .post("UpdateLabelsData")
            .add("labels", text)
            .add("langs", s1.element)
        , BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))

    val result = kotlin.runCatching {
        await.await()
    }
    if (result.isSuccess) {
        // 成功，这里获取返回值
        val data = result.getOrThrow()
        SPStaticUtils.put(UserInfoStore.LABELS_KEY, text);
        model.noMoreVideo.value = true
    }
}
