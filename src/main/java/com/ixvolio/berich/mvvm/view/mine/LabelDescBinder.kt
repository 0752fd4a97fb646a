package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R

class LabelDescBinder(private val isSpecial: Boolean) : OnBindView<CustomDialog>(R.layout.dialog_label_desc) {

    /**
     * Fills the label-explanation dialog. The title, subtitle and body switch between the
     * specialty-tag text and the interest-tag text according to isSpecial. The confirm button only
     * dismisses the dialog.
     */
    override fun onBind(dialog: CustomDialog, v: View) {
        val tvTitle     = v.findViewById<TextView>(R.id.tv_title)
        val tvSubTitle  = v.findViewById<TextView>(R.id.tv_sub_title)
        val tvContent   = v.findViewById<TextView>(R.id.tv_content)
        val btnConfirm  = v.findViewById<TextView>(R.id.tv_confirm)

        tvTitle.text   = if (isSpecial) "特长说明" else "兴趣标签说明"
        tvSubTitle.text = if (isSpecial) "· 请您根据特长选择对应标签" else "· 选择你感兴趣的标签"
        tvContent.text  = if (isSpecial)
            "· 选择后，平台将根据您选中的标签，推荐给需要对应速配服务的用户，助您更好地为平台用户提供优质服务"
        else
            "· 选择后，平台将根据您选中的标签，在首页-视频处将对应的陪伴师推荐给您，可更好地为您提供优质服务，提升您的使用体验。"

        btnConfirm.setOnClickListener { dialog.dismiss() }
    }
}
