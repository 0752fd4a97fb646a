/*
 * RxTimer tick listener that calls the detail activity's loadData on each tick.
 */
package com.ixvolio.berich.mvvm.view.circle

import com.ixvolio.berich.utils.RxTimer

internal class HideAfterDelayCallback(private val activity: DynamicDetailActivity) : RxTimer.TickListener {
    override fun onTick(interval: Long) {
        activity.loadData()
    }
}
