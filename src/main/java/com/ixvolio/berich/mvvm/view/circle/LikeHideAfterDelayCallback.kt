/*
 * RxTimer tick listener started after a like that calls the detail activity's loadData on each
 * tick.
 */
package com.ixvolio.berich.mvvm.view.circle

import com.ixvolio.berich.utils.RxTimer

internal class LikeHideAfterDelayCallback(private val activity: DynamicDetailActivity) : RxTimer.TickListener {
    override fun onTick(interval: Long) {
        activity.loadData()
    }

}
