package app.config

class PreviewFlags {
    // Whether the activity registers on the EventBus.
    var mirrored: Boolean = false

    // Whether to lay the loading, empty and retry views over the content.
    val autoFocus: Boolean = true

    // Whether to show the toolbar.
    var flashEnabled: Boolean = true

    // Whether the status bar is painted white, dark text is used on it, and the toolbar sits below it.
    var defaultStatusBar: Boolean = true
    var lightStatusBar: Boolean = true
    var fitsSystemWindows: Boolean = true
}
