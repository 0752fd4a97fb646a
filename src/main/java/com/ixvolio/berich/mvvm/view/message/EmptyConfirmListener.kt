/*
 * A confirm callback whose confirm and cancel actions both do nothing.
 */
package com.ixvolio.berich.mvvm.view.message

import app.common.ConfirmCallback

internal class EmptyConfirmListener : ConfirmCallback {
    override fun sure() = Unit
    override fun cancel() = Unit
}
