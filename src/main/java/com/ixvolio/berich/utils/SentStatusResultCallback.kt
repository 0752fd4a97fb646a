package com.ixvolio.berich.utils

import com.blankj.utilcode.util.o000oOoO_2
import io.rong.imlib.RongIMClient

internal class SentStatusResultCallback : RongIMClient.ResultCallback<Boolean>() {
    /**
     * Only failures are reported; onSuccess ignores the result.
     */
    override fun onError(errorCode: RongIMClient.ErrorCode) {
        o000oOoO_2.OooOO0o(errorCode.message)
    }

    override fun onSuccess(success: Boolean?) {}
}
