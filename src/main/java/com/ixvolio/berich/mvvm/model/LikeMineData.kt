package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/** A user who follows me; time is when, in epoch seconds. */
@Keep
data class LikeMineData(
    var uid: String? = null,
    var name: String? = null,
    var headUrl: String? = null,
    var desc: String? = null,
    var age: String? = null,
    var time: Long = 0,
    var sex: Int = 0,
    var humanStatus: Int = 0,
    var counselorStatus: Int = 0,
    var vipState: Int = 0,
    var superVipState: Int = 0
) : ListItem {
    override val itemType: Int get() = 6
}
