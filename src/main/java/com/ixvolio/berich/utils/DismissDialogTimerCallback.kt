/*
 * Timer listener that dismisses the held dialog when it ticks, ignoring the tick value.
 */
package com.ixvolio.berich.utils

import com.kongzue.dialogx.dialogs.CustomDialog

class DismissDialogTimerCallback(private val dialog: CustomDialog) : RxTimer.TickListener {
    override fun onTick(tick: Long) {
        dialog.dismiss()
    }
}
