/*
 * Confirmation callback that opens the logoff tip screen when confirmed and does nothing when
 * cancelled.
 */
package com.ixvolio.berich.mvvm.view.mine

import app.common.AppRouter
import app.common.ConfirmCallback

class LogoffConfirmListener : ConfirmCallback {
    override fun sure() {
        AppRouter.openLoginOutTip()
    }

    override fun cancel() {
    }
}
