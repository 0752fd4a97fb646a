/*
 * When its timer fires, turns off the first-show charm dialog flag, then displays the upgrade
 * dialog for the given level, which the user can also cancel.
 */
package com.ixvolio.berich.utils

import android.graphics.Color
import com.kongzue.dialogx.dialogs.CustomDialog
import com.ixvolio.berich.local.table.SysCharmLevelData
import app.common.UserInfoStore

class CharmUpgradeTimerCallback(private val data: SysCharmLevelData) : RxTimer.TickListener {
    override fun onTick(tick: Long) {
        UserInfoStore.disableFirstShowCharmDialog()
        val cusDialog = CustomDialog.build()
            .setCustomView(CharmUpgradeDialogView(data))
            .setCancelable(true)
        cusDialog.setMaskColor(Color.parseColor("#a6000000"))
        cusDialog.show()
        // A 5000 ms countdown whose DismissDialogTimerCallback closes this same dialog instance.
        RxTimer().startCountdown(5000, DismissDialogTimerCallback(cusDialog))
    }
}
