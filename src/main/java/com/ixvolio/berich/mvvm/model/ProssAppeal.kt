package com.ixvolio.berich.mvvm.model

import app.adapter.ListItem

/** A step of a report's withdrawal, with the appeal_state it shows and its time in epoch seconds. */
data class ProssAppeal(var desc: String?, var descState: String?, var update_time: Long, var appeal_state: Int) : ListItem {
    override val itemType: Int get() = 50
}
