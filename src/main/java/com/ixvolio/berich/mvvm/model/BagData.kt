package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** The user's bag (GetUserPropGiftBagList). */
@Keep
data class BagData(var gift_list: List<GiftBean> = ArrayList(), var prop_list: List<PropBean> = ArrayList()) {
    /** A gift in the bag: b the gift id, c how many, d when they expire (epoch seconds). */
    @Keep
    data class GiftBean(var b: Int = 0, var c: Int = 0, var d: Long = 0, var gift_name: String? = null, var gift_url: String? = null)

    /** A prop in the bag: b the prop id, e when it expires (epoch seconds). */
    @Keep
    data class PropBean(var b: Int = 0, var e: Long = 0)
}
