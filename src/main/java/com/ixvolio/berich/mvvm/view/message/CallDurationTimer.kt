/*
 * Counts down once per second and writes the remaining whole seconds into a text view. When it
 * finishes, it accepts the current call session through the activity. If there is no session, or
 * the activity is already finishing, it finishes the activity instead.
 */
package com.ixvolio.berich.mvvm.view.message

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import io.rong.calllib.RongCallClient

internal class CallDurationTimer(
    private val countdownView: TextView,
    private val activity: SingleCallActivity,
    millis: Long
) : CountDownTimer(millis, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Division truncates: 2999 ms left shows 2, and anything under 1000 ms gives 0, which
        // hides the view instead of showing 0.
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
