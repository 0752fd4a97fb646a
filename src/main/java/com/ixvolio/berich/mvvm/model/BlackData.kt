package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/** A blocked user; time is when, in epoch seconds. */
@Keep
data class BlackData(var uid: String? = null, var name: String? = null, var headUrl: String? = null, var time: Long = 0) :
    ListItem {
    override val itemType: Int get() = 13
}
