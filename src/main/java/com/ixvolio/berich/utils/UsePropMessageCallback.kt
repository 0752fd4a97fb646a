/*
 * Tags a looked-up message with a use_prop chat_free JSON extra, both on the local object and in
 * storage, then hands the refresh to UsePropRefreshCallback.
 */
package com.ixvolio.berich.utils

import com.blankj.utilcode.util.LogUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

internal class UsePropMessageCallback : RongIMClient.ResultCallback<Message>() {
    override fun onSuccess(message: Message?) {
        // A null result leaves nothing to tag.
        message ?: return
        try {
            message.extra = "{\"use_prop\":\"chat_free\"}"
            RongIMClient.getInstance().setMessageExtra(message.messageId, "{\"use_prop\":\"chat_free\"}", UsePropRefreshCallback(message))
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }
    override fun onError(e: RongIMClient.ErrorCode) {}
}
