/*
 * Ticks every second and prints the remaining whole seconds in a text view. When time runs out, it
 * accepts the current RongCallClient session through the activity. If there is no session, or the
 * activity is finishing, the activity finishes instead.
 */
package com.ixvolio.berich.mvvm.view.message

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import io.rong.calllib.RongCallClient

internal class RingingCountdownTimer(
    private val countdownView: TextView,
    private val activity: SingleCallActivity,
    millis: Long
) : CountDownTimer(millis, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
        // For example, 1500 ms left gives 1 and the text still shows, while 800 ms gives 0 and the
        // view is hidden.
        val seconds = millisUntilFinished / 1000
        if (seconds == 0L) {
            countdownView.visibility = View.GONE
        } else {
            countdownView.text = seconds.toString()
        }
    }

    override fun onFinish() {
        val session = RongCallClient.getInstance().callSession
        if (session != null && !SingleCallActivity.isActivityFinishing(activity)) {
            SingleCallActivity.acceptCallFromSession(activity, session)
        } else {
            activity.finish()
        }
    }
}
