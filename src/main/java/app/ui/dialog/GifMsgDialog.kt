package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager

/** A dialog showing one layout, at the given gravity, as wide and high as its content. */
class GifMsgDialog(context: Context, layoutResID: Int, gravity: Int) : Dialog(context) {

    init {
        setContentView(layoutResID)
        window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = gravity
            it.attributes = params
        }
    }
}
