package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** A user's home page (GetHomePage). sex is "1" male or "2" female; labels and langs are comma lists. */
@Keep
data class HomePageData(
    var uid: String? = null,
    var name: String? = null,
    var headUrl: String? = null,
    var remark_name: String? = null,
    var desc: String? = null,
    var sex: String? = null,
    var age: String? = null,
    var height: String? = null,
    var maritalStatus: String? = null,
    var labels: String? = null,
    var langs: String? = null,
    var IDStatus: Int = 0,
    var humanStatus: Int = 0,
    var vipState: Int = 0,
    var superVipState: Int = 0,
    var bindPhone: Int = 0,
    var counselor_status: Int = 0,
    var counselor_data: String? = null,
    var is_black: Int = 0,
    var is_fans: Int = 0,
    var state: Int = 0,
    var online: Int = 0,
    /** The voice greeting, "url,seconds". */
    var audioDesc: String? = null,
    /** The video shown to a matched caller; the first item's content is its URL. */
    var video_call: List<HeartBean>? = null
)
