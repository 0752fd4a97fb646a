/*
 * Listener for playback end, frame progress with an alpha flag, and play-state changes.
 */
package app.gift

interface PlaybackListener {
    fun onPlaybackEnd()
    fun onProgress(frame: Int, alpha: Boolean)
    fun onStateChange(isPlaying: Boolean, playState: Int)
}
