/*
 * A confirm callback that ignores both the confirm and the cancel action.
 */
package com.ixvolio.berich.mvvm.view.message

import app.common.ConfirmCallback

internal class NoOpConfirmListener : ConfirmCallback {
    override fun sure() = Unit
    override fun cancel() = Unit
}
