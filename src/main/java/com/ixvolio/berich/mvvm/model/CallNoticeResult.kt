package com.ixvolio.berich.mvvm.model

/** A video invitation sent from the list tab named label, for the row at position. */
data class CallNoticeResult(var label: String?, var position: Int)
