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

    /**
     * All five flags start at false, so each has a value before anything observes it.
     */
    init {
        val initial = false
        progressVisible.update(initial)
        loadingVisible.update(initial)
        contentVisible.update(initial)
        retryVisible.update(initial)
        emptyVisible.update(initial)
    }
}
