/*
 * Tick listener that shows the wealth-upgrade dialog on each tick and schedules its automatic
 * dismissal.
 */
package com.ixvolio.berich.utils

import android.graphics.Color
import app.common.UserInfoStore
import com.kongzue.dialogx.dialogs.CustomDialog
import com.ixvolio.berich.local.table.SysWealthLevelData

class WealthUpgradeTimerTask(private val data: SysWealthLevelData) : RxTimer.TickListener {
    override fun onTick(number: Long) {
        // The first-show flag is cleared before the dialog is built.
        UserInfoStore.disableFirstShowWealthDialog()
        val dialog = CustomDialog.build()
            .setCustomView(WealthUpgradeDialogView(data))
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#a6000000"))
            .show()
        // A fresh RxTimer counts down 5000 ms and then dismisses this dialog. startCountdown
        // releases its own subscription, so no lifecycle owner is needed.
        RxTimer().startCountdown(5000, DismissDialogTimerTask(dialog))
    }
}
