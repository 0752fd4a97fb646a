/*
 * View extensions that fade to full or zero alpha over 666 ms; fadeOut sets GONE only once alpha
 * reaches zero.
 */
package app.gift

import androidx.core.view.ViewCompat

import android.view.View

fun View.fadeIn() {
    visibility = View.VISIBLE
    if (alpha != 1f) {
        clearAnimation()
        ViewCompat.animate(this).alpha(1f).setDuration(666L).start()
    }
}

fun View.fadeOut() {
    if (alpha != 0f) {
        clearAnimation()
        // The end action re-checks alpha in case a fadeIn interrupted the fade.
        ViewCompat.animate(this).alpha(0f).setDuration(666L)
            .withEndAction { if (alpha == 0f) visibility = View.GONE }
            .start()
    } else {
        visibility = View.GONE
    }
}
