/*
 * Builds and shows the app's modal dialogs with DialogX CustomDialog. Each one inflates a layout
 * through an OnBindView, fills in its texts in onBind, and wires its buttons to a ConfirmCallback
 * or to AppRouter screens. Every dialog is shown on ActivityUtils.getTopActivity() with the same
 * translucent mask color, so callers need no Activity reference. Buttons call the callback first
 * and dismiss afterwards, so work done in sure() or cancel() runs while the dialog is still on
 * screen. The one- and two-button helpers are the shared building blocks, and the named show
 * methods are presets that supply their texts.
 */
package com.ixvolio.berich.utils

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.UserInfoStore
import permission.PermissionRequester

object DialogUtil {

    /** A ConfirmCallback with only the confirm action, for dialogs whose cancel does nothing. */
    fun interface OnDialogListener : ConfirmCallback {
        /**
         * This is the only abstract method, so a lambda such as OnDialogListener { } supplies it.
         * sure() forwards here and cancel() does nothing.
         */
        fun onConfirm()
        override fun sure() = onConfirm()
        override fun cancel() {}
    }

    /** Shown when the server refuses a call because the user has reached the call limit. */
    fun showCallLimitDialog() =
        showOneCommonDialog(content = "今日通话次数已达上限，请明天再试", listener = OnDialogListener { })

    /**
     * This takes the defaults of showTowCommonDialog, so z is false and the dialog gets
     * setCancelable(false). Only its two buttons can close it.
     */
    fun showUnboundAccountDialog(listener: ConfirmCallback) {
        showTowCommonDialog(
            "未绑定账户", "当前账号未绑定提现账户，是否前往绑定",
            "取消", "去绑定", listener
        )
    }

    /**
     * Same preset shape as showUnboundAccountDialog. showIdStatusDialog calls it and routes
     * confirm to AppRouter.openBindPhone().
     */
    fun showUnboundPhoneDialog(listener: ConfirmCallback) {
        showTowCommonDialog(
            "未绑定手机", "当前账号未绑定手机号码，是否前往绑定",
            "取消", "去绑定", listener
        )
    }

    /**
     * This dialog is cancelable, but no dismiss listener is set. Closing it with the back key or
     * an outside tap therefore calls neither listener.cancel() nor listener.sure().
     */
    fun showHangupCallDialog(listener: ConfirmCallback) {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_hangup_call_pair) {
                override fun onBind(
                    dialog: CustomDialog,
                    v: View
                ) {
                    // The callback runs first, then dismiss, and both buttons keep that order. A
                    // dialog opened from inside the callback appears before this one closes.
                    v.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                        listener.cancel()
                        dialog.dismiss()
                    }
                    v.findViewById<View>(R.id.tv_confirm).setOnClickListener {
                        listener.sure()
                        dialog.dismiss()
                    }
                }
            })
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    /**
     * Next first checks for a bound phone. Only if one is bound does it request camera and storage
     * permission, and only on a grant does it open the web page.
     */
    fun showIdStatusDialog() {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_un_certification) {
                override fun onBind(
                    dialog: CustomDialog,
                    v: View
                ) {
                    // The dialog_un_certification layout is shared with showUnCertificationDialog,
                    // so the title, description and button texts are set in code to tell the two
                    // dialogs apart.
                    val mTvTitle = v.findViewById<TextView>(R.id.tv_title)
                    val mTvDesc = v.findViewById<TextView>(R.id.tv_desc)
                    val mTvNext = v.findViewById<TextView>(R.id.tv_next)
                    v.findViewById<ImageView>(R.id.iv_close).safeSetOnClickListener {
                        dialog.dismiss()
                    }
                    mTvNext.text = "实名认证"
                    mTvTitle.text = "实名认证"
                    mTvDesc.text = "未通过实名认证，部分功能将会限制使用"
                    mTvNext.safeSetOnClickListener {
                        // This holds a preference key, not a phone number. getInt returns the
                        // default 0 when the key is missing, so an unset key counts as unbound
                        // just like a stored 0.
                        val phone = UserInfoStore.BIND_PHONE_KEY
                        // No phone bound yet: ask the user to bind one first
                        if (SPStaticUtils.getInt(phone, 0) == 0) {
                            // This dialog is not dismissed here. The bind-phone prompt opens on
                            // top of it, and it is still showing after that prompt closes.
                            showUnboundPhoneDialog(object : ConfirmCallback {
                                override fun sure() {
                                    AppRouter.openBindPhone()
                                }

                                override fun cancel() {}
                            })
                            return@safeSetOnClickListener
                        }
                        // The dialog closes only inside onPermissionGranted, the one callback
                        // overridden here. In any other outcome it stays open until the close icon
                        // or a cancel closes it.
                        PermissionRequester.requestCameraAndStorage(ActivityUtils.getTopActivity(),
                            object : PermissionRequester.PermissionListener {
                                override fun onPermissionGranted() {
                                    AppRouter.openBaseWeb()
                                    dialog.dismiss()
                                }
                            })
                    }
                }
            })
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    /**
     * Only listener.sure() is ever called, so the cancel() of a passed ConfirmCallback goes
     * unused. z is passed to setCancelable and defaults to false, so by default only the confirm
     * button closes the dialog.
     */
    fun showOneCommonDialog(
        title: String = "温馨提示", content: String, confirmText: String = "确定",
        listener: ConfirmCallback, z: Boolean = false
    ) {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_one_common) {
                override fun onBind(
                    dialog: CustomDialog,
                    v: View
                ) {
                    val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                    val tvContent = v.findViewById<TextView>(R.id.tv_content)
                    val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                    tvTitle.text = title
                    tvContent.text = content
                    tvConfirm.text = confirmText
                    tvConfirm.safeSetOnClickListener {
                        listener.sure()
                        dialog.dismiss()
                    }
                }
            })
            .setCancelable(z)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    /**
     * Next calls AppRouter.openCertainHead() and dismisses at once, with no phone or permission
     * check, unlike showIdStatusDialog.
     */
    fun showUnCertificationDialog() {
        // Both the close icon and Next use plain setOnClickListener here, where the other dialogs
        // in this object use safeSetOnClickListener.
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_un_certification) {
                override fun onBind(
                    dialog: CustomDialog,
                    v: View
                ) {
                    val mTvTitle = v.findViewById<TextView>(R.id.tv_title)
                    val mTvDesc = v.findViewById<TextView>(R.id.tv_desc)
                    val mTvNext = v.findViewById<TextView>(R.id.tv_next)
                    v.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                        dialog.dismiss()
                    }
                    mTvNext.text = "真人认证"
                    mTvTitle.text = "真人认证"
                    mTvDesc.text = "未通过真人认证，部分功能将会限制使用"
                    mTvNext.setOnClickListener {
                        AppRouter.openCertainHead()
                        dialog.dismiss()
                    }
                }
            })
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    /**
     * Confirm calls sure() and the cancel button calls cancel(), each before dismiss. As in
     * showOneCommonDialog, z goes to setCancelable with a default of false. No dismiss listener is
     * set, so a back-key or outside close, when z allows it, calls neither method.
     */
    fun showTowCommonDialog(
        title: String = "温馨提示", content: String, cancelText: String = "取消",
        confirmText: String = "确定", listener: ConfirmCallback, z: Boolean = false
    ) {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_common) {
                override fun onBind(
                    dialog: CustomDialog,
                    v: View
                ) {
                    val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                    val tvContent = v.findViewById<TextView>(R.id.tv_content)
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                    tvTitle.text = title
                    tvContent.text = content
                    tvCancel.text = cancelText
                    tvConfirm.text = confirmText
                    tvConfirm.safeSetOnClickListener {
                        listener.sure()
                        dialog.dismiss()
                    }
                    tvCancel.safeSetOnClickListener {
                        listener.cancel()
                        dialog.dismiss()
                    }
                }
            })
            .setCancelable(z)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    /**
     * This has the same parameters, defaults and button wiring as showTowCommonDialog, with only
     * the layout differing (dialog_common_vertical). A change to the button behaviour of one has
     * to be repeated in the other to keep them alike.
     */
    fun showTowVerticalCommonDialog(
        title: String = "温馨提示", content: String, cancelText: String = "取消",
        confirmText: String = "确定", listener: ConfirmCallback, z: Boolean = false
    ) {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_common_vertical) {
                override fun onBind(
                    dialog: CustomDialog,
                    v: View
                ) {
                    val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                    val tvContent = v.findViewById<TextView>(R.id.tv_content)
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                    tvTitle.text = title
                    tvContent.text = content
                    tvCancel.text = cancelText
                    tvConfirm.text = confirmText
                    tvConfirm.safeSetOnClickListener {
                        listener.sure()
                        dialog.dismiss()
                    }
                    tvCancel.safeSetOnClickListener {
                        listener.cancel()
                        dialog.dismiss()
                    }
                }
            })
            .setCancelable(z)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }
}
