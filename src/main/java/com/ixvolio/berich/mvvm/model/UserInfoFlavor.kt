package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** Another user's name, avatar, remark, intimacy and vip states for the chat list (BatchGetOthersUserData). */
@Keep
data class UserInfoFlavor(
    var uid: String? = null,
    var name: String? = null,
    var headUrl: String? = null,
    var remark_name: String? = null,
    var favors: Int = 0,
    var vip_state: Int = 0,
    var super_vip_state: Int = 0
)
