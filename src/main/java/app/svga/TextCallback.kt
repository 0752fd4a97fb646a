/*
 * Single-method interface, usable as a lambda, that receives one result string.
 */
package app.svga

fun interface TextCallback {
    fun onResult(result: String)
}
