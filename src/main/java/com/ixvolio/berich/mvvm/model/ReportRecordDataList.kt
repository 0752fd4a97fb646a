package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/**
 * A report: type 1 made by me, else against me; status 0 in progress, 1 upheld, 2 refused, 3
 * closed. report_image and appeal_data (the withdrawal request and reply times) are comma lists;
 * times are epoch seconds. appeal_state: 0 none, 1 withdrawal asked, 2 agreed, 3 refused.
 */
@Keep
data class ReportRecordDataList(
    var report_id: Int = 0,
    var type: Int = 0,
    var status: Int = 0,
    var report_type: String? = null,
    var report_content: String? = null,
    var report_dst_name: String = "",
    var report_dst_uid: Int = 0,
    var report_image: String? = null,
    var report_time: Long = 0,
    var reply_content: String? = null,
    var update_time: Long = 0,
    var appeal_state: Int = 0,
    var appeal_data: String? = null
) : ListItem {
    override val itemType: Int get() = 49
}
