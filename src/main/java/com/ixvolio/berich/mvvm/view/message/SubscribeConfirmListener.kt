/*
 * On confirmation, it passes StateStore.subscribeUrl and 1 to AppRouter.openH5Page; cancel does
 * nothing.
 */
package com.ixvolio.berich.mvvm.view.message

import app.common.AppRouter
import app.common.ConfirmCallback
import app.config.StateStore

internal class SubscribeConfirmListener : ConfirmCallback {
    override fun sure() {
        AppRouter.openH5Page(StateStore.subscribeUrl, 1)
    }

    override fun cancel() = Unit
}
