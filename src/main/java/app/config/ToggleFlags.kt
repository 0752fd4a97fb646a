package app.config

class ToggleFlags {
    // Whether recording.
    var recording: Boolean = false

    // Whether muted.
    val muted: Boolean = true
}
