/*
 * Wraps a nullable list of like entries, null until set.
 */
package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

@Keep
data class MomentStateOrLikeData(
    var list: List<MomentStateOrLikeBean>? = null
)
