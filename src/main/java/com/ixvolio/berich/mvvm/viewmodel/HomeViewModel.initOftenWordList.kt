/*
 * Loads the user's shortcut words from the server and replaces the contents of the shared
 * ActionHandler.tags collection with them.
 */
package com.ixvolio.berich.mvvm.viewmodel

import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.mvvm.model.QuickShortWord
import app.common.ActionHandler
import rxhttp.toAwait
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun HomeViewModel.loadOftenWordList() {
    val request = HttpParamFactory.post("GetUserShortcutWord")
        .toAwait(BaseRxHttp.wrapResponseParser<QuickShortWord>(typeOf<QuickShortWord>().javaType))
    val result = runCatching {
        request.await()
    }
    if (result.isSuccess) {
        val word = result.getOrThrow()
        // A null or empty list leaves the existing tags untouched rather than clearing them.
        // Because ObjectUtils.isNotEmpty returns false for null, the !! below only runs on a
        // non-null list.
        if (ObjectUtils.isNotEmpty(word.list)) {
            ActionHandler.tags.apply {
                clear()
                addAll(word.list!!)
            }
        }
    }
}
