package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** A companion ban: t is when it ends (epoch seconds), reason why. */
@Keep
data class CounselorBannedData(var t: Long = 0, var reason: String? = null)
