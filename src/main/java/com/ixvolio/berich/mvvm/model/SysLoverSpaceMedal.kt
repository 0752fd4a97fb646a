package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/** A lover-space medal; image2 shows once it is won (is_get 1), image1 before. */
@Keep
data class SysLoverSpaceMedal(
    var title: String? = null,
    var content: String? = null,
    var image1: String? = null,
    var image2: String? = null,
    var is_get: Int = 0
) : ListItem {
    override val itemType: Int get() = 52
}
