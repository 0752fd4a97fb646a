/*
 * Turns fetched OtherUserInfoData for one user into a RongIM UserInfo and pushes it into the
 * RongIMUtils cache. The user id is fixed at construction, and each invoke supplies the latest
 * profile. Name, avatar and remark alias go into UserInfo fields directly, while the other flags
 * travel as a JSON string in extra.
 */
package com.ixvolio.berich.utils

import android.net.Uri
import app.common.IntimacyLabels
import app.common.PrefKeys
import com.blankj.utilcode.util.GsonUtils
import com.ixvolio.berich.mvvm.model.OtherUserInfoData
import io.rong.imlib.model.UserInfo

class ApplyUserInfoFunction(private val userId: String) : Function1<OtherUserInfoData, Unit> {
    override fun invoke(data: OtherUserInfoData) {
        applyUserInfo(data)
    }

    private fun applyUserInfo(data: OtherUserInfoData) {
        RongIMUtils.updateUserInfoCache(
            UserInfo(userId, data.name, Uri.parse(data.headUrl)).apply {
                alias = data.remark_name
                val map = HashMap<String, Any>()
                map[PrefKeys.favors] = data.favors
                map[PrefKeys.loverSpace] = data.lover_space
                // vip_state and super_vip_state become true only when equal to 1, so any other
                // value, such as 0 or 2, stores false.
                map[PrefKeys.isVip] = data.vip_state == 1
                map[PrefKeys.isSuperVip] = data.super_vip_state == 1
                // The title image is derived from the same favors value stored above.
                map[PrefKeys.titleImage] = IntimacyLabels.getLabel(data.favors)
                extra = GsonUtils.toJson(map)
            }
        )
    }
}
