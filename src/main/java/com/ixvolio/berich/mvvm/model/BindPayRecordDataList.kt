package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/** A payment by a bound user; value in diamonds (milli units). */
@Keep
data class BindPayRecordDataList(var name: String? = null, var uid: String? = null, var value: Int = 0, var status: Int = 0) :
    ListItem {
    override val itemType: Int get() = 48
}
