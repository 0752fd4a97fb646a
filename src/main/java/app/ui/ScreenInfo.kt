package app.ui

/** The status bar height and screen width in px, measured once at start-up. */
object ScreenInfo {
    var statusBarHeight: Int = 0
    var screenWidth: Int = 0
}
