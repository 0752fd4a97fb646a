/*
 * Callbacks for a start, per-frame progress with a percentage, and a finish.
 */
package app.svga

interface ProgressListener {
    fun onStart()
    fun onProgress(frame: Int, percentage: Double)
    fun onFinished()
}
