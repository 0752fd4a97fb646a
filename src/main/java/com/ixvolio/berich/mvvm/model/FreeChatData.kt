package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** The users offered for a one-key greeting; next_second is when the offer comes again. */
@Keep
data class FreeChatData(var next_second: Int = 0, var change_status: Int = 0, var data: List<AccostedData>? = null)
