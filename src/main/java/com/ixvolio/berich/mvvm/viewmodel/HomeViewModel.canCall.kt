/*
 * Asks the server whether the current user may start a media type 2 call to targetUid from the
 * home page, then routes the outcome. Success opens a chat conversation with the target. Error
 * code 4013 opens a recharge dialog. Any other failure shows the error's message.
 */
package com.ixvolio.berich.mvvm.viewmodel

import androidx.fragment.app.FragmentActivity
import com.ixvolio.berich.utils.RongIMUtils
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.dialog.RechargeDialogFragment
import rxhttp.toAwait
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun requestCanCall(targetUid: String, hostActivity: FragmentActivity) {
    val request = HttpParamFactory.post("CallMessageAudioVideo")
        .add("media_type", 2)
        .add("to_uid", targetUid)
        .add("is_caller", 1)
        .add("from", "home_page")
        .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    val result = runCatching {
        request.await()
    }
    if (result.isSuccess) RongIMUtils.openConversation(
        hostActivity,
        targetUid
    ) else result.exceptionOrNull()?.takeIf {
        // For code 4013, let returns Unit after showing the dialog, so the elvis fallback is
        // skipped. For other codes takeIf yields null, so the fallback shows the message.
        getErrorCode(it) == "4013"
    }?.let {
        val dialog = RechargeDialogFragment(true)
        dialog.show(hostActivity.supportFragmentManager, "")
    } ?: result.exceptionOrNull()?.let { sendTextMessage(getErrorMessage(it)) }
}
