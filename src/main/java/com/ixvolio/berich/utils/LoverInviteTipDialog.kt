/*
 * Binds the couple-space invitation dialog. It shows the inviter's and the current user's avatars
 * and a coloured invite sentence, and offers accept and refuse buttons. Both buttons close the
 * dialog first, then post ApplyLoverSpaceInvite with the inviter's uid and a status code: 2 for
 * accept, 3 for refuse. Replies are observed on the main thread. An acceptance also opens
 * RongIMUtils' custom dialog and broadcasts a LoverChange event, while failures go to
 * InviteErrorHandler or InviteErrorHandlerAlt.
 */
package com.ixvolio.berich.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.example.libbase.widget.RoundedImageView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.event.LoverChange
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.ui.ActivityStack
import app.ui.ImageLoader
import app.common.UserInfoStore
import app.common.sendTextMessage
import org.greenrobot.eventbus.EventBus
import app.common.HttpParamFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.toObservable

class LoverInviteTipDialog(
    private val headUrl: String,
    private val name: String,
    private val uid: String) : OnBindView<CustomDialog>(R.layout.dialog_lover_invite_tip) {
    @OptIn(ExperimentalStdlibApi::class)
    override fun onBind(dialog: CustomDialog, dialogView1: View) {
        val tv_top = dialogView1.findViewById<TextView>(R.id.tv_top)
        val tv_secend = dialogView1.findViewById<TextView>(R.id.tv_secend)
        val tv_submit = dialogView1.findViewById<TextView>(R.id.tv_submit)
        val tv_cancel = dialogView1.findViewById<TextView>(R.id.tv_cancel)
        // The shared layout is reconfigured here: the cancel button is shown, the top title is
        // hidden even though its text is set later, and both buttons get accept and refuse labels.
        tv_cancel.visibility = View.VISIBLE
        tv_top.visibility = View.GONE
        tv_submit.text = "接受邀请"
        tv_cancel.text = "无情拒绝"
        val iv_left_head = dialogView1.findViewById<RoundedImageView>(R.id.iv_left_head)
        val iv_right_head = dialogView1.findViewById<RoundedImageView>(R.id.iv_right_head)
        // The inviter's avatar goes on the left and the logged-in user's avatar on the right; if
        // no user record is loaded, the right-hand URL is null.
        ImageLoader.displayImage(ActivityStack.getInstance().currentActivity(), headUrl, iv_left_head)
        ImageLoader.displayImage(ActivityStack.getInstance().currentActivity(), UserInfoStore.loadUserData()?.headUrl, iv_right_head)
        tv_top.text = name
        dialogView1.findViewById<ImageView>(R.id.img_tag).setImageResource(R.mipmap.lover_sj)

        // The inviter's name is drawn in color_FF6C97 and the rest of the sentence in
        // color_333333.
        SpanUtils.with(tv_secend)
            .append(name)
            .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .append("邀请您开通情侣空间~")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .create()
        tv_submit.setOnClickListener {
            dialog.dismiss()
            // typeOf<Any>().javaType is why onBind needs the experimental stdlib opt-in; the reply
            // body is never read, only whether the call succeeded or failed.
            HttpParamFactory.Companion.post("ApplyLoverSpaceInvite").add("to_uid", uid).add("status", "2").
                    toObservable<Any>(typeOf<Any>().javaType).observeOn(AndroidSchedulers.mainThread()).subscribe({

                sendTextMessage("接受成功")
                RongIMUtils.showCustomDialog(uid, headUrl, name)
                EventBus.getDefault().post(LoverChange(1, uid))
            },
                InviteErrorHandler)
        }
        tv_cancel.setOnClickListener {
            dialog.dismiss()
            HttpParamFactory.Companion.post("ApplyLoverSpaceInvite").add("to_uid", uid).add("status", "3").
                    toObservable<Any>(typeOf<Any>().javaType).observeOn(AndroidSchedulers.mainThread()).subscribe({
                sendTextMessage("拒绝成功")
            },
                InviteErrorHandlerAlt)
        }

    }
}
