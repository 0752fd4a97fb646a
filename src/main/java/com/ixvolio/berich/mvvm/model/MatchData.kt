package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** The extra of a call placed by speed matching: the match type and the user called. */
@Keep
data class MatchData(var matchType: Int = 0, var uid: String? = null)
