package com.ixvolio.berich.mvvm.viewmodel

import com.blankj.utilcode.util.o00O0O_2
import com.ixvolio.berich.mvvm.model.QuickShortWord
import app.common.ActionHandler
import httpawait.toAwait
import httpparam.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun HomeViewModel.initOftenWordList() {
    val request = HttpParamFactory.post("GetUserShortcutWord")
        .toAwait(BaseRxHttp.OooO00o.OooO00o<QuickShortWord>(typeOf<QuickShortWord>().javaType))
    val result = runCatching {
        request.await()
    }
    if (result.isSuccess) {
        val word = result.getOrThrow()
        // The cached tags are cleared and refilled only when this check on word.list passes.
        // Otherwise, or on request failure, the previous tags stay.
        if (o00O0O_2.OooO0oO(word.list)) {
            ActionHandler.getTags().apply {
                clear()
                addAll(word.list!!)
            }
        }
    }
}
