package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/** An income: cur_type 1 coins, 2 score, 3 diamonds; log_time in epoch seconds. */
@Keep
data class IncomeRecordBean(var title: String? = null, var cur_type: Int = 0, var change_value: Int = 0, var log_time: Long = 0) :
    ListItem {
    override val itemType: Int get() = 38
}
