/*
 * Takes a message lookup result, marks that message as failed to send, and writes the status back
 * through RongIM, logging both lookup and write errors.
 */
package com.ixvolio.berich.utils

import com.blankj.utilcode.util.LogUtils
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

internal class MarkSentFailedCallback : RongIMClient.ResultCallback<Message>() {

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        LogUtils.e(errorCode.message)
    }

    override fun onSuccess(message: Message?) {
        // A null lookup result means there is no message, so nothing is changed.
        message ?: return
        try {
            message.sentStatus = Message.SentStatus.FAILED
            RongIM.getInstance().setMessageSentStatus(message, SentStatusResultCallback())
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }
}
