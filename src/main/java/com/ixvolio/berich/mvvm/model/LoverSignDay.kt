package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** The clock-in days of a month: day as "yyyyMMdd", state 1 or 3 when clocked in. */
@Keep
class LoverSignDay : ArrayList<LoverSignDay.SignDay>() {
    @Keep
    data class SignDay(var day: String? = null, var state: Int = 0)
}
