/*
 * Refreshes the tagged message through IMCenter once its extra is stored, whatever the Boolean
 * result; storage errors are ignored.
 */
package com.ixvolio.berich.utils

import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

internal class UsePropRefreshCallback(private val message: Message) : RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(success: Boolean) {
        IMCenter.getInstance().refreshMessage(message)
    }

    override fun onError(e: RongIMClient.ErrorCode) {
    }
}
