package app.ui.dialog

import android.content.Context
import com.ixvolio.berich.R

/** The dialog DialogManager.createDialog builds: one layout at the given gravity, across the screen. */
class GifMsgDialog(context: Context, layoutResID: Int, gravity: Int) :
    BottomDialog(context, layoutResID, R.style.FullSreenDialogTheme, gravity)
