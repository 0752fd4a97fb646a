/*
 * Keeps five Boolean LiveValue flags named for the progress, empty, loading, content and retry
 * states, and sets each one to false when the ViewModel is built.
 */
package app.base.ui

import androidx.lifecycle.ViewModel
import app.ui.LiveValue

/**
 * Base [ViewModel] for your project.
 */
abstract class BaseViewModel : ViewModel() {

    val progressVisible = LiveValue<Boolean>()

    val emptyVisible = LiveValue<Boolean>()

    val loadingVisible = LiveValue<Boolean>()

    val contentVisible = LiveValue<Boolean>()

    val retryVisible = LiveValue<Boolean>()

    init {
        // One shared false value seeds all five flags, so changing it here changes every starting
        // state at once.
        val initial = false
        progressVisible.setCurrent(initial)
        loadingVisible.setCurrent(initial)
        contentVisible.setCurrent(initial)
        retryVisible.setCurrent(initial)
        emptyVisible.setCurrent(initial)
    }
}
