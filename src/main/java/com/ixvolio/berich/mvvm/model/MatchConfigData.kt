package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** Speed-match settings (GetSpeedMatchConfig); gold and diamond amounts in fen. */
@Keep
data class MatchConfigData(
    var man_wait: Int = 0,
    var man_cancel_gold: Int = 0,
    var audio_gold: Int = 0,
    var video_gold: Int = 0,
    var audio_diamond: Int = 0,
    var video_diamond: Int = 0,
    var chat_cnt: Int = 0,
    var woman_cancel_maxcnt: Int = 0
)
