/*
 * Callbacks from the chat extras dialog: show and dismiss, plus a word being picked or sent.
 */
package app.ui.dialog

interface ChatActionListener {
    fun onShown()
    fun onWordSelected(word: String)
    fun onWordSent(word: String)
    fun onDismissed()
}
