package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/**
 * A lover space (GetLoverSpaceData): since when (lover_time, epoch seconds, 0 for none), the
 * days clocked in, the coins (fen) for 30 days, and the intimacy levels that make text, voice
 * and video free.
 */
@Keep
data class LoverSpaceData(
    var lover_time: Long = 0,
    var clock_in_days: Int = 0,
    var clock_in_30_gold: Int = 0,
    var sysTextFavorsFreeLevel: Int = 0,
    var sysAudioFavorsFreeLevel: Int = 0,
    var sysVideoFavorsFreeLevel: Int = 0
)
