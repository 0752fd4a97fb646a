package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Another user as seen from a chat (GetOtherUserInfo). lover_space_status: 0 none, 1 open, 2 I
 * invited, 3 invited me. favors is the intimacy with that user. GetContactUserData names the
 * user nickName and avatar.
 */
@Keep
data class OtherUserInfoData(
    var uid: String? = null,
    var name: String? = null,
    var headUrl: String? = null,
    var remark_name: String? = null,
    var age: String? = null,
    var desc: String? = null,
    var city: String? = null,
    var maritalStatus: String? = null,
    var closeLocation: Int = 0,
    var online: Int = 0,
    var humanStatus: Int = 0,
    var counselorStatus: Int = 0,
    var vip_state: Int = 0,
    var super_vip_state: Int = 0,
    var favors: Int = 0,
    var lover_space: Int = 0,
    var lover_space_status: Int = 0,
    var is_black: Int = 0,
    var in_visible: Int = 0,
    var moments_images: String? = null,
    var moments_invite: Int = 0,
    var nickName: String? = null,
    var avatar: String? = null
) : Serializable
