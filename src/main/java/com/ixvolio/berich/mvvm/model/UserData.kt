package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/**
 * The signed-in user's profile from GetUserInfo, also rebuilt from the stored preferences. sex is
 * "0" until the profile is completed, then "1" male or "2" female; money is in fen; times are
 * epoch seconds.
 */
@Keep
data class UserData(
    var name: String? = null,
    var headUrl: String? = null,
    var sex: String? = null,
    var age: String? = null,
    var cover: String? = null,
    var desc: String? = null,
    var maritalStatus: String? = null,
    var height: String? = null,
    var IDStatus: Int = 0,
    var humanStatus: Int = 0,
    var followedCnt: Int = 0,
    var fansCnt: Int = 0,
    var beVisitedCnt: Int = 0,
    var beVisitedAddCnt: Int = 0,
    var vipState: Int = 0,
    var gold: Int = 0,
    var diamond: Int = 0,
    var score: Int = 0,
    var wealth: Int = 0,
    var charm: Int = 0,
    var bindPhone: Int = 0,
    var idCardName: String? = null,
    var alipayAccount: String? = null,
    var audioDesc: String? = null,
    var name_verst: Int = 0,
    var headUrl_verst: Int = 0,
    var desc_verst: Int = 0,
    var audioDesc_verst: Int = 0,
    var cover_wait: String? = null,
    var young_model: Int = 0,
    var cityName: String? = null,
    var createTime: Long = 0,
    var superVipState: Int = 0,
    var hideWealth: Int = 0,
    var hideCharm: Int = 0,
    var homeCity: String? = null,
    var closeLocation: Int = 0,
    var phone2: String? = null,
    var counselorStatus: Int = 0,
    var counselorVerify: Int = 0,
    var labels: String? = null,
    var langs: String? = null,
    var logoff_cnt: Int = 0,
    var logoff_time: Long = 0,
    var bagDot: Int = 0
)
