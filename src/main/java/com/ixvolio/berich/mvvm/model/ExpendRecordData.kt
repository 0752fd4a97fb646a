package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** next_index is the cursor for the next page, "0" when there is none. */
@Keep
data class ExpendRecordData(var list: List<ExpendRecordBean>? = null, var next_index: String = "0")
