package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/** A user offered for a one-key greeting; selected is the checkbox. */
@Keep
data class AccostedData(
    var uid: String? = null,
    var name: String? = null,
    var headUrl: String? = null,
    var selected: Boolean = false
) : ListItem {
    override val itemType: Int get() = 45
}
