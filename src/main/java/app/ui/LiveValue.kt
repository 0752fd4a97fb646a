package app.ui

import androidx.lifecycle.o0OOO0o_2

/**
 * Wraps the inherited value property in getCurrent and setCurrent accessors.
 */
class LiveValue<T> : o0OOO0o_2<T>() {

    fun getCurrent(): T? {
        return value
    }

    fun setCurrent(value: T?) {
        this.value = value
    }
}
