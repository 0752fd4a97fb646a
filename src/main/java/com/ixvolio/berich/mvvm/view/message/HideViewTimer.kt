/*
 * Waits the given number of milliseconds, ignoring the per-second ticks, and hides the text view
 * once the countdown finishes.
 */
package com.ixvolio.berich.mvvm.view.message

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

internal class HideViewTimer(
    private val countdownView: TextView,
    millis: Long
) : CountDownTimer(millis, 1_000L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        countdownView.visibility = View.GONE
    }
}
