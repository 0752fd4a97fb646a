package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** Membership expiry times in epoch seconds, 0 when there is none. */
@Keep
data class SVipData(var super_vip_expire_time: Long = 0, var vip_expire_time: Long = 0)
