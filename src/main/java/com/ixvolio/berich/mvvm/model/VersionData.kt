package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** The newest version, the oldest one still allowed, where to get it and what changed. */
@Keep
data class VersionData(
    var curr_version: String? = null,
    var min_version: String? = null,
    var link_url: String? = null,
    var content: String? = null
)
