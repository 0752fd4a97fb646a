package app.user

import app.common.PrefKeys
import app.common.UserInfoStore
import com.blankj.utilcode.util.o00O0O_2
import com.blankj.utilcode.util.o0OO00O_2

/**
 * 用户会话：集中封装 token / userId / 各 member flag 的本地偏好读写。
 */
object UserSession {

    // ---------- token / userId ----------

    var userToken: String
        get() = o0OO00O_2.OooOO0(PrefKeys.getAuthorizationKey())
        set(value) {
            // A value that fails o00O0O_2.OooO0o0 is stored as an empty string, so a rejected
            // write still replaces the previous token.
            val v = if (o00O0O_2.OooO0o0(value)) value else ""
            o0OO00O_2.OooOOo(PrefKeys.getAuthorizationKey(), v)
        }

    /**
     * Stored under the literal key "USER_ID"; reads as an empty string when nothing has been
     * saved.
     */
    var userId: String
        get() = o0OO00O_2.OooOO0o("USER_ID", "")
        set(value) {
            o0OO00O_2.OooOOo("USER_ID", value)
        }

    // ---------- member / state flags ----------

    val isMember: Boolean get() = o0OO00O_2.OooO0o0(UserInfoStore.getHideCharmKey(), 0) == 1

    /**
     * Each flag is true only when the stored int is exactly 1; an absent key reads as 0, so false.
     */
    val isVerified: Boolean get() = o0OO00O_2.OooO0o0(UserInfoStore.getIdStatusKey(), 0) == 1

    val isNotifyEnabled: Boolean get() = o0OO00O_2.OooO0o0(UserInfoStore.getHideWealthKey(), 0) == 1

    val isMuted: Boolean get() = o0OO00O_2.OooO0o0(UserInfoStore.getSuperVipStateKey(), 0) == 1

    val isBlocked: Boolean get() = o0OO00O_2.OooO0o0(UserInfoStore.getVipStateKey(), 0) == 1

    /** 用户认证状态 */
    val userStatus: Int get() = o0OO00O_2.OooO0o0(UserInfoStore.getHumanStatusKey(), 0)
}
