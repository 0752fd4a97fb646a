/*
 * On each timer tick, shows the remaining voice duration, which is audioDuration minus elapsed.
 */
package com.ixvolio.berich.mvvm.view.mine

import com.ixvolio.berich.utils.RxTimer

class VoiceDurationListener(private val activity: EditUserInfoActivity) :
    RxTimer.TickListener {

    override fun onTick(elapsed: Long) {
        activity.binding.tvVoiceDuration.text = activity.formatDuration(
            (activity.audioDuration - elapsed)
        )
    }
}
