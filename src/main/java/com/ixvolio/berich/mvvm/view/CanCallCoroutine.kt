/*
 * Asks the server whether the current user may call uid, then opens the chat screen for that call
 * or says why not. A callType of 1 sends media_type 3 and opens index 3 through openChatWithIndex.
 * Any other callType sends 4 and uses openChatWithIndexAlt. On failure, error code 4013 opens the
 * recharge dialog, and any other error is shown as a text message.
 */
package com.ixvolio.berich.mvvm.view

import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.dialog.RechargeDialogFragment
import com.blankj.utilcode.util.ActivityUtils
import com.ixvolio.berich.utils.RongIMUtils
import app.common.HttpParamFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
suspend fun MainActivity.canCallCoroutine(callType: Int, uid: String) {
    HttpParamFactory.create("CallMessageAudioVideo")
        .add("media_type", if (callType == 1) "3" else "4")
        .add("to_uid", uid)
        .add("is_caller", "1")
        .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
        .runCatching {
        await()

    }.onSuccess {
        // the chat is opened with the callee's uid, not with the response
        if (callType == 1) {
            RongIMUtils.openChatWithIndex(ActivityUtils.getTopActivity(), uid, 3)
        } else {
            RongIMUtils.openChatWithIndexAlt(ActivityUtils.getTopActivity(), uid, 4)
        }
    }.onFailure {
        val code = getErrorCode(it)
        if (code == "4013") {
            // Showing a DialogFragment after state is saved throws, so the dialog is skipped;
            // because onFailure is inline, this return also ends canCallCoroutine.
            if (supportFragmentManager.isStateSaved) return
            val dialogFrg = RechargeDialogFragment(true)
            dialogFrg.show(supportFragmentManager, "")
        } else {
            sendTextMessage(getErrorMessage(it))
        }
    }
}
