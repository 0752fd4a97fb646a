package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/** A withdrawal of rmb_value yuan; status 0 in review, 1 passed, 2 refused. */
@Keep
data class WithdrawsBean(var rmb_value: String? = null, var log_time: Long = 0, var status: Int = 0) : ListItem {
    override val itemType: Int get() = 29
}
