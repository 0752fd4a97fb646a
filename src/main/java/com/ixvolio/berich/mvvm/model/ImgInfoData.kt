package com.ixvolio.berich.mvvm.model

/** A profile photo; audit is true while it is in review, url "xxx" is the add button. */
data class ImgInfoData(var url: String, var audit: Boolean)
