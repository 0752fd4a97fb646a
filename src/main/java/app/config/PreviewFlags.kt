package app.config

class PreviewFlags {
    // Whether mirrored.
    var mirrored: Boolean = false

    // Whether to turn on auto focus.
    val autoFocus: Boolean = true

    // Whether to turn on flash.
    var flashEnabled: Boolean = true
}
