package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/**
 * A spending: cur_type 1 coins, 2 score, 3 diamonds; to_uid "0" when it went to the system;
 * log_time in epoch seconds.
 */
@Keep
data class ExpendRecordBean(
    var title: String? = null,
    var to_uid: String? = null,
    var cur_type: Int = 0,
    var change_value: Int = 0,
    var curr_value: Int = 0,
    var log_time: Long = 0
) : ListItem {
    override val itemType: Int get() = 39
}
