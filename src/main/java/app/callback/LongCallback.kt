/*
 * Single-method listener that receives one Long value from a caller.
 */
package app.callback

interface LongCallback {
    fun onValue(value: Long)
}
