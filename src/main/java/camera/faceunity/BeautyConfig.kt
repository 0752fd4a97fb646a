package camera.faceunity

/** Whether the beauty settings chosen during a video call are kept for the next one. */
object BeautyConfig {
    var saveEnabled: Boolean = true
}
