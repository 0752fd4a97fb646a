package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/**
 * A recharge package; foffer 1 is the first-charge offer, 2 is for year members only. tips is
 * HTML; isSelect is the list's selection.
 */
@Keep
data class RechargeData(
    var title: String? = null,
    var pay_rmb: String? = null,
    var pay_id: String? = null,
    var tips: String? = null,
    var foffer: Int = 0,
    var isSelect: Boolean = false
) : ListItem {
    override val itemType: Int get() = 1
}
