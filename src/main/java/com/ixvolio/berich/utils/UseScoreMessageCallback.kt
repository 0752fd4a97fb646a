/*
 * Stores a use_score JSON extra on a looked-up message, then refreshes it via
 * MessageExtraRefreshCallback; null results are skipped and exceptions are logged.
 */
package com.ixvolio.berich.utils

import com.blankj.utilcode.util.LogUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

internal class UseScoreMessageCallback(private val useScore: String) : RongIMClient.ResultCallback<Message>() {
    override fun onSuccess(message: Message?) {
        message ?: return
        try {
            // A useScore of "10" yields {"use_score":"10"}, with the value inserted as given.
            val extra = "{\"use_score\":\"$useScore\"}"
            message.extra = extra
            RongIMClient.getInstance().setMessageExtra(message.messageId, extra, MessageExtraRefreshCallback(message))
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }
    override fun onError(e: RongIMClient.ErrorCode) {}
}
