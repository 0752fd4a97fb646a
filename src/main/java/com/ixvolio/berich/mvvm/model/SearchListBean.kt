package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/** A user found by search; is_fans 1 when the user follows them. */
@Keep
data class SearchListBean(
    var uid: String? = null,
    var name: String? = null,
    var headUrl: String? = null,
    var desc: String? = null,
    var sex: Int = 0,
    var humanStatus: Int = 0,
    var vipState: Int = 0,
    var superVipState: Int = 0,
    var is_fans: Int = 0
) : ListItem {
    override val itemType: Int get() = 20
}
