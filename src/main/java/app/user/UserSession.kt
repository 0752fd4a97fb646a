package app.user

import app.common.PrefKeys
import app.common.UserInfoStore
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils

/**
 * 用户会话：集中封装 token / userId / 各 member flag 的本地偏好读写。
 */
object UserSession {

    // ---------- token / userId ----------

    var userToken: String
        get() = SPStaticUtils.getString(PrefKeys.authorizationKey)
        set(value) {
            // A value that fails ObjectUtils.isNotEmpty is stored as an empty string, so a rejected
            // write still replaces the previous token.
            val v = if (ObjectUtils.isNotEmpty(value)) value else ""
            SPStaticUtils.put(PrefKeys.authorizationKey, v)
        }

    /**
     * Stored under the literal key "USER_ID"; reads as an empty string when nothing has been
     * saved.
     */
    var userId: String
        get() = SPStaticUtils.getString("USER_ID", "")
        set(value) {
            SPStaticUtils.put("USER_ID", value)
        }

    // ---------- member / state flags ----------

    val isCharmHidden: Boolean get() = SPStaticUtils.getInt(UserInfoStore.HIDE_CHARM_KEY, 0) == 1

    /**
     * Each flag is true only when the stored int is exactly 1; an absent key reads as 0, so false.
     */
    val isVerified: Boolean get() = SPStaticUtils.getInt(UserInfoStore.ID_STATUS_KEY, 0) == 1

    val isWealthHidden: Boolean get() = SPStaticUtils.getInt(UserInfoStore.HIDE_WEALTH_KEY, 0) == 1

    val isMuted: Boolean get() = SPStaticUtils.getInt(UserInfoStore.SUPER_VIP_STATE_KEY, 0) == 1

    val isBlocked: Boolean get() = SPStaticUtils.getInt(UserInfoStore.VIP_STATE_KEY, 0) == 1

    /** 用户认证状态 */
    val userStatus: Int get() = SPStaticUtils.getInt(UserInfoStore.HUMAN_STATUS_KEY, 0)
}
