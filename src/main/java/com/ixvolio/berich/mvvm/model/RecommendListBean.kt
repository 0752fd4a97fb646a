package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/** A recommended user; women show with their cover photos (row 3), men with their city (row 2). */
@Keep
data class RecommendListBean(
    var uid: String? = null,
    var name: String? = null,
    var headUrl: String? = null,
    var desc: String? = null,
    var age: String? = null,
    var cover: String? = null,
    var city_name: String? = null,
    var height: Int = 0,
    var sex: Int = 0,
    var online: Int = 0,
    var humanStatus: Int = 0,
    var vipState: Int = 0,
    var superVipState: Int = 0,
    var charm: Int = 0,
    var wealth: Int = 0,
    var chatStatus: Int = 0
) : ListItem {
    override val itemType: Int get() = if (sex == 2) 3 else 2
}
