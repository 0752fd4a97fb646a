/*
 * On confirmation, it hangs up the call with the given session's id and then calls silenceRing on
 * the activity; cancel does nothing.
 */
package com.ixvolio.berich.mvvm.view.message

import app.common.ConfirmCallback

import io.rong.calllib.RongCallClient
import io.rong.calllib.RongCallSession

internal class HangUpConfirmListener(private val session: RongCallSession, private val activity: SingleCallActivity) : ConfirmCallback {
    override fun sure() {
        RongCallClient.getInstance().hangUpCall(session.callId)
        SingleCallActivity.silenceRing(activity)
    }
    override fun cancel() = Unit
}
