package com.ixvolio.berich.mvvm.model

import app.adapter.ListItem

/** A calendar cell: time in millis, num the clock-in state (0 none, 1 or 3 clocked in), day the text shown. */
data class CarenderData(var time: Long, var num: Int, var isToday: Boolean, var day: String?) : ListItem {
    override val itemType: Int get() = 55
}
