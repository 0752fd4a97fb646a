package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** A page of moments; next_index is the cursor for the next page, 0 when there is none. */
@Keep
data class DynamicData(var list: List<DynamicListBean>? = null, var next_index: Int = 0)
