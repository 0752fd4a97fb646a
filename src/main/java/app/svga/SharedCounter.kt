/*
 * One mutable Int shared process-wide, starting at 0, with no synchronization.
 */
package app.svga

object SharedCounter {
    var value: Int = 0
}
