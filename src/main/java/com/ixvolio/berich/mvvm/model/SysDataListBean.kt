package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/**
 * A task and its award: award_type 1 coins, 2 score, 3 diamonds, 4 a gift, 5 a prop (award_id
 * names which). status 0 is not started; status / 10000 is the times done, out of repeat_cnt.
 * target_type and target_content say where the task leads.
 */
@Keep
data class SysDataListBean(
    var award_id: Int = 0,
    var award_type: Int = 0,
    var award_cnt: Int = 0,
    var taskId: String? = null,
    var task_name: String? = null,
    var task_desc: String? = null,
    var image: String? = null,
    var status: Int = 0,
    var repeat_cnt: Int = 0,
    var target_type: Int = 0,
    var target_content: String? = null
) : ListItem {
    override val itemType: Int get() = 40
}
