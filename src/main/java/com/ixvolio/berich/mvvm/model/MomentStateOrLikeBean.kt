/*
 * Holds one entry of who liked a moment, shown as list rows.
 */
package com.ixvolio.berich.mvvm.model

import app.adapter.ListItem
import androidx.annotation.Keep

@Keep
data class MomentStateOrLikeBean (
    var f_uid: Int,
    var f_name: String,
    var f_headUrl: String,
    var like_time: Long,
    var state_id: Int
):ListItem {
    /**
     * Returns 60 for every instance to mark these rows.
     */
    override val itemType: Int get() {
        return 60
    }

}
