// Stand-in for Android-PickerView's CustomListener (not served): binds the caller's own picker layout.
package com.bigkoo.pickerview.listener

import android.view.View

fun interface CustomListener {
    fun customLayout(v: View)
}
