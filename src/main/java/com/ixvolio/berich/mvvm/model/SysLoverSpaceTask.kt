package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/**
 * A lover-space task. One with a time window (begin_time to end_time, each HHMM) is a timed task
 * (row 54) worth add_favor; the others show favor toward need_cnt (row 53). need_type 5 to 7 are
 * call tasks; status 10000 is done.
 */
@Keep
data class SysLoverSpaceTask(
    var title: String? = null,
    var favor: Int = 0,
    var need_cnt: Int = 0,
    var add_favor: Int = 0,
    var need_type: Int = 0,
    var status: Int = 0,
    var begin_time: Int = 0,
    var end_time: Int = 0
) : ListItem {
    override val itemType: Int get() = if (end_time > 0) 54 else 53
}
