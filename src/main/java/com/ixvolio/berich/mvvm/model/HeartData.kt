package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** The user's call greetings (GetUserSetCalls). */
@Keep
data class HeartData(
    var video: ArrayList<HeartBean>? = null,
    // greeting texts, voice intros ("url,seconds") and greeting photos, by SetUserSetCalls type
    var text: ArrayList<HeartBean>? = null,
    var audio: ArrayList<HeartBean>? = null,
    var image: ArrayList<HeartBean>? = null
)
