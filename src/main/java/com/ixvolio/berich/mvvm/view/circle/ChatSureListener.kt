/*
 * Confirm callback whose sure calls AppRouter.openHeartBeat, while cancel does nothing.
 */
package com.ixvolio.berich.mvvm.view.circle

import app.common.AppRouter
import app.common.ConfirmCallback

internal class ChatSureListener : ConfirmCallback {
    override fun sure() {
        AppRouter.openHeartBeat()
    }

    override fun cancel() {}
}
