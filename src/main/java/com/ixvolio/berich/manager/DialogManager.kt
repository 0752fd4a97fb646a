package com.ixvolio.berich.manager

import android.content.Context
import android.view.Gravity
import app.ui.dialog.BottomDialog
import app.ui.dialog.GifMsgDialog
import com.ixvolio.berich.R

/**
 * Builds the app's dialogs from a layout: [createDialog] a dialog at the given gravity (centred by
 * default), the others a full-width [BottomDialog] at the given edge.
 */
class DialogManager private constructor() {

    fun createDialog(context: Context, layoutResID: Int, gravity: Int = Gravity.CENTER): GifMsgDialog =
        GifMsgDialog(context, layoutResID, gravity)

    fun create(context: Context, layoutResID: Int, gravity: Int): BottomDialog =
        BottomDialog(context, layoutResID, R.style.FullSreenDialogTheme, gravity)

    fun createBottomDialog(context: Context, layoutResID: Int, gravity: Int): BottomDialog =
        create(context, layoutResID, gravity)

    fun createStandardDialog(context: Context, layoutResID: Int, gravity: Int): BottomDialog =
        create(context, layoutResID, gravity)

    fun showDialog(context: Context, layoutResID: Int, gravity: Int): BottomDialog =
        create(context, layoutResID, gravity).apply { show() }

    companion object {
        private val manager = DialogManager()

        @JvmStatic
        fun getInstance(): DialogManager = manager
    }
}
