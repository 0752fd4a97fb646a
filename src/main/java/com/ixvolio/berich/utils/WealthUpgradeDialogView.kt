/*
 * Binds the wealth-upgrade dialog layout: a level message, a level image and a close button. The
 * image is data.image when AppState.isLoggedIn is true and female_image otherwise. It is loaded
 * against the current top activity rather than the dialog's own context.
 */
package com.ixvolio.berich.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.AppState
import app.ui.ImageLoader
import com.blankj.utilcode.util.ActivityUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.local.table.SysWealthLevelData

class WealthUpgradeDialogView(private val data: SysWealthLevelData) :
    OnBindView<CustomDialog>(R.layout.dialog_wealth_upgrade) {
    override fun onBind(dialog: CustomDialog, v: View) {
        // The message congratulates the user on reaching Lv. followed by data.level.
        v.findViewById<TextView>(R.id.tv_level).text = "恭喜你财富等级升级为Lv.${data.level}"
        val icon = v.findViewById<ImageView>(R.id.iv_cfz)
        ImageLoader.loadImage(
            ActivityUtils.getTopActivity(),
            if (AppState.isLoggedIn) data.image else data.female_image,
            icon
        )
        // The close button only dismisses the dialog. The dialog can also be cancelled, and
        // WealthUpgradeTimerTask dismisses it after a timeout.
        v.findViewById<View>(R.id.iv_close).setOnClickListener { dismissDialog(dialog, it) }
    }

    private fun dismissDialog(dialog: CustomDialog, view: View) {
        dialog.dismiss()
    }
}
