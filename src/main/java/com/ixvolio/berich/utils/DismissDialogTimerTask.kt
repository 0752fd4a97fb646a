/*
 * Tick listener that dismisses the given dialog on every tick, whatever the tick number.
 */
package com.ixvolio.berich.utils

import com.kongzue.dialogx.dialogs.CustomDialog

class DismissDialogTimerTask(private val dialog: CustomDialog) : RxTimer.TickListener {
    override fun onTick(number: Long) {
        dialog.dismiss()
    }
}
