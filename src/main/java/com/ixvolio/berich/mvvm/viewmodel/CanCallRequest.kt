/*
 * Asks the server whether a call to fromUid may start, then either opens the chat with that user
 * or handles the refusal. The POST carries to_uid together with fixed media_type and is_caller
 * values. On failure the error code decides between showing a recharge dialog and sending the
 * error message.
 */
package com.ixvolio.berich.mvvm.viewmodel

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.ixvolio.berich.utils.RongIMUtils
import app.ui.dialog.RechargeDialogFragment
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.BaseRxHttp
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage

@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun PersonCenterViewModel.canCallRequest(
    fromUid: String,
    viewModel: PersonCenterViewModel,
    parentFragmentManager: FragmentManager
) {
    runCatching {
        var param = RxHttp.postEncryptForm("CallMessageAudioVideo")
        param = param.add("media_type", 2)
        param = param.add("to_uid", fromUid)
        param = param.add("is_caller", 1)
        return@runCatching param.toAwait(
            BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
        ).await()
    }.onSuccess {
        // followState becomes true on any success and the video call starts; the response body is ignored.
        viewModel.followState.value = true
        RongIMUtils.openChatAlt(ActivityUtils.getTopActivity(), fromUid)
    }.onFailure {
        val errorCode = getErrorCode(it)
        // Only error code 4013 opens RechargeDialogFragment on parentFragmentManager. Every other
        // failure, including one with no code, sends the message from getErrorMessage.
        if (errorCode == "4013") {
            val rechargeDialogFragment = RechargeDialogFragment(true)
            rechargeDialogFragment.show(parentFragmentManager, "")
        } else {
            val errorMsg = getErrorMessage(it)
            sendTextMessage(errorMsg)
        }
    }
}
