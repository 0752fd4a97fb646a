package app.message

import app.gift.ToastStyle

/** A short text shown as a toast: its text, its duration (Toast.LENGTH_SHORT = 0) and its look. */
class ChatMessage {
    var content: CharSequence? = null
    var type: Int = 0
    var style: ToastStyle<*>? = null
}
