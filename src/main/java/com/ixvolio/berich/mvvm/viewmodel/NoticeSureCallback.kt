/*
 * Confirm callback that opens a Rong chat with the stored uid and an empty title when confirmed;
 * cancel does nothing.
 */
package com.ixvolio.berich.mvvm.viewmodel

import androidx.fragment.app.FragmentActivity

import com.ixvolio.berich.utils.RongIMUtils

import app.common.ConfirmCallback

class NoticeSureCallback(@JvmField val activity: FragmentActivity, uid: String) : ConfirmCallback {
    @JvmField
    val uid: String
    override fun sure() {
        RongIMUtils.openChatWithTitle(activity, uid, "")
    }

    override fun cancel() {}

    init {
        this.uid = uid
    }
}
