package com.ixvolio.berich.mvvm.model

/** A cover image; isSelect marks the chosen one. */
data class CoverList(var url: String? = null, var isSelect: Boolean = false)
