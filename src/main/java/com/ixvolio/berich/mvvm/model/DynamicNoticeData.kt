package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import app.adapter.ListItem

/** Likes and reactions to my moments (GetMonentsPushNoticeList). */
@Keep
data class DynamicNoticeData(var list: List<NotificationListBean> = emptyList()) {
    /**
     * Who (f_*) reacted to which moment (m_text, m_image: comma list) and when (epoch seconds);
     * state_id 0 is a like, otherwise the reaction.
     */
    @Keep
    data class NotificationListBean(
        var f_uid: String? = null,
        var f_name: String? = null,
        var f_headUrl: String? = null,
        var m_text: String? = null,
        var m_image: String? = null,
        var like_time: Long = 0,
        var state_id: Int = 0,
        var vipState: Int = 0,
        var superVipState: Int = 0
    ) : ListItem {
        override val itemType: Int get() = 23
    }
}
