/*
 * A base Dialog that fills its window with the given layout, then stretches the window full width
 * and content height at the requested gravity edge.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager

open class BottomDialog(
    context: Context,
    layoutResID: Int,
    themeResID: Int,
    gravity: Int
) : Dialog(context, themeResID) {

    init {
        setContentView(layoutResID)

        val window: Window = window!!
        val params: WindowManager.LayoutParams = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = gravity
        // Assigning the params back applies the new size and gravity to the window.
        window.attributes = params
    }
}
