package com.ixvolio.berich.mvvm.model

/** A label in a pick list. */
data class LabelCheckData(var label: String? = null, var isChecked: Boolean = false)
