package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/**
 * A call between caller_id and callee_id; call_type "audio" or video, status 1 when it was
 * answered, duration in seconds, start_time in epoch seconds. name and head_url are the other
 * party's.
 */
@Keep
data class CallRecordBean(
    var id: String? = null,
    var caller_id: String = "",
    var callee_id: String = "",
    var call_type: String? = null,
    var status: Int = 0,
    var duration: Int = 0,
    var start_time: Long = 0,
    var name: String? = null,
    var head_url: String? = null,
    var vipState: Int = 0,
    var superVipState: Int = 0
) : ListItem {
    override val itemType: Int get() = 31
}
