/*
 * Result handler for a sent-status write: it logs the error code's message on failure and does
 * nothing on success.
 */
package com.ixvolio.berich.utils

import com.blankj.utilcode.util.LogUtils
import io.rong.imlib.RongIMClient

internal class SentStatusResultCallback : RongIMClient.ResultCallback<Boolean>() {
    override fun onError(errorCode: RongIMClient.ErrorCode) {
        LogUtils.e(errorCode.message)
    }

    override fun onSuccess(success: Boolean?) {}
}
