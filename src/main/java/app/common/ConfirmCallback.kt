/*
 * Declares a listener with two no-argument, no-result callbacks, cancel and sure, for an
 * implementer to supply.
 */
package app.common

interface ConfirmCallback {
    fun cancel()
    fun sure()
}
