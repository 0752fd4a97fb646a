package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import com.ixvolio.berich.local.table.MessagePriceData
import com.ixvolio.berich.local.table.SysCharmLevelData
import com.ixvolio.berich.local.table.SysFavorsData
import com.ixvolio.berich.local.table.SysGiftData
import com.ixvolio.berich.local.table.SysPrivateGiftCnt
import com.ixvolio.berich.local.table.SysPropData
import com.ixvolio.berich.local.table.SysWealthLevelData

/**
 * The system tables and settings (GetSysData). The tables go to AppDatabase; the
 * sysMessage*Favors values are the intimacy needed to send images, voice and video in a chat;
 * sys_strange_uncheck and sys_message_clear_hour are hours.
 */
@Keep
data class SysData(
    var sys_chat_topics: List<String>? = null,
    var sysPropData: MutableList<SysPropData>? = null,
    var sysGiftData: MutableList<SysGiftData>? = null,
    var sysPrivateMessagePrice: SysPrivateMessagePrice? = null,
    var sysPrivateGiftCnt: List<SysPrivateGiftCnt>? = null,
    var sysWealthLevelData: List<SysWealthLevelData>? = null,
    var sysCharmLevelData: List<SysCharmLevelData>? = null,
    var sysFavorsData: List<SysFavorsData>? = null,
    var sysBannerData: List<SysBannerData>? = null,
    var sysMessageImageFavors: Int = 0,
    var sysMessageAudioFavors: Int = 0,
    var sysMessageVideoFavors: Int = 0,
    var sys_strange_reg: String? = null,
    var sys_strange_reg_rel: Int = 0,
    var sys_strange_on_time: String? = null,
    var sys_strange_uncheck: Int = 0,
    var sys_channel_client_call: Int = 0,
    var sys_message_clear_hour: Int = 0,
    var sysWomanLookManSwitch: Int = 0
) {
    /** The price options of text messages, voice calls and video calls. */
    @Keep
    data class SysPrivateMessagePrice(
        var msg: MutableList<MessagePriceData>? = null,
        var voice: MutableList<MessagePriceData>? = null,
        var video: MutableList<MessagePriceData>? = null
    )
}
