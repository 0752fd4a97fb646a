package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** The user's call greetings (GetUserSetCalls). */
@Keep
data class HeartData(var video: ArrayList<HeartBean>? = null)
