/*
 * Error consumer for an animation download: it drops the Throwable and only calls onFailure, doing
 * nothing when the callback is null.
 */
package com.ixvolio.berich.utils

class DownloadErrorHandler(
    private val callback: SVGAAnimUtil.AnimLoadCallback?,
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        handleError(throwable)
    }

    private fun handleError(throwable: Throwable) {
        callback?.onFailure()
    }
}
