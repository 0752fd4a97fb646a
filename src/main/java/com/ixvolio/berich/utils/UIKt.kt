/*
 * Extension that wraps a click lambda in SafeClickListener before installing it as the view's
 * click listener.
 */
package com.ixvolio.berich.utils

import android.view.View
import app.common.SafeClickListener

fun View.safeSetOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}
