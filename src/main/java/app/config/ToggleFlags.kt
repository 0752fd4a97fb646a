package app.config

class ToggleFlags {
    // Whether the fragment registers on the EventBus.
    var recording: Boolean = false

    // Whether to lay the loading, empty and retry views over the content.
    val muted: Boolean = true
}
