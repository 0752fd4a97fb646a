/*
 * Receives a string key together with an x, y, width and height box.
 */
package app.svga

fun interface ElementCallback {
    fun onElement(key: String, x: Int, y: Int, width: Int, height: Int)
}
