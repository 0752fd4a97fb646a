/*
 * Fills the charm-level upgrade dialog layout. It shows the current user's avatar, the new level
 * text and the level badge image, and wires the close button to dismiss the dialog it is bound to.
 */
package com.ixvolio.berich.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.example.libbase.widget.RoundedImageView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.local.table.SysCharmLevelData
import app.ui.ImageLoader
import app.common.AppState
import app.common.UserInfoStore

internal class CharmUpgradeDialogView(private val data: SysCharmLevelData) : OnBindView<CustomDialog>(R.layout.dialog_charm_upgrade) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val iv_head = v.findViewById<RoundedImageView>(R.id.iv_head)
        // The avatar URL is read from SPStaticUtils storage under UserInfoStore.HEAD_URL_KEY and
        // loaded against whichever activity is currently on top.
        ImageLoader.loadImage(
            ActivityUtils.getTopActivity(),
            SPStaticUtils.getString(UserInfoStore.HEAD_URL_KEY),
            iv_head
        )

        val tv_mlz = v.findViewById<TextView>(R.id.tv_mlz)
        val img_mlz = v.findViewById<ImageView>(R.id.img_mlz)

        // Level 3 renders as "Lv.3". The badge choice depends on AppState.isLoggedIn: true uses
        // data.image, false uses data.female_image.
        tv_mlz.text = "Lv.${data.level}"
        ImageLoader.loadImage(
            ActivityUtils.getTopActivity(),
            if (AppState.isLoggedIn) data.image else data.female_image,
            img_mlz
        )

        v.findViewById<View>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
    }
}
