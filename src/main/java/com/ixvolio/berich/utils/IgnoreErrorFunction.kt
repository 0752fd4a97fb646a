/*
 * Singleton error consumer that accepts any Throwable and discards it without logging.
 */
package com.ixvolio.berich.utils

object IgnoreErrorFunction : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        ignoreError(e)
    }

    private fun ignoreError(e: Throwable){}
}
