/*
 * MutableLiveData with explicit getCurrent and setCurrent methods that read and write value.
 */
package app.ui

import androidx.lifecycle.MutableLiveData

class LiveValue<T> : MutableLiveData<T>() {

    fun getCurrent(): T? {
        return value
    }

    fun setCurrent(value: T?) {
        this.value = value
    }
}
