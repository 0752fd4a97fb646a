package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/** A request to bind an invited user; images is a comma list, reason is shown when refused (3). */
@Keep
data class BindRecordDataList(
    var uid: String? = null,
    var name: String? = null,
    var head_url: String? = null,
    var reason: String? = null,
    var images: String? = null,
    var status: Int = 0
) : ListItem {
    override val itemType: Int get() = 47
}
