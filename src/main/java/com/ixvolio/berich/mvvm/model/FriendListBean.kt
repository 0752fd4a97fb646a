package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/**
 * A friend with the intimacy (favors) between the two. A lover, who has lover_time (epoch
 * seconds), shows as a lover row (56), anyone else as a close-friend row (21).
 */
@Keep
data class FriendListBean(
    var uid: String? = null,
    var name: String? = null,
    var headUrl: String? = null,
    var age: String? = null,
    var desc: String? = null,
    var sex: Int = 0,
    var humanStatus: Int = 0,
    var vipState: Int = 0,
    var superVipState: Int = 0,
    var favors: String? = null,
    var lover_time: Long = 0
) : ListItem {
    override val itemType: Int get() = if (lover_time > 0) 56 else 21
}
