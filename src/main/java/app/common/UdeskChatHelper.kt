/*
 * Opens the Udesk customer-service chat over the current activity for the logged-in user, or does
 * nothing when UserInfoStore has no saved user data. One client id built from the session user id
 * serves as SDK token, customer token, a defined text field and the chat entry id, so every one of
 * these carries the same identity.
 */
package app.common

import app.ui.ActivityStack
import app.user.UserSession
import cn.udesk.UdeskSDKManager
import cn.udesk.config.UdeskConfig
import com.ixvolio.berich.R
import java.util.HashMap

object UdeskChatHelper {
    fun openCustomerService() {
        val userInfo = UserInfoStore.loadUserData() ?: return
        // An empty userId falls back to the current time in milliseconds, so each such call
        // produces a new id rather than a stable one.
        val baseId = UserSession.userId.ifEmpty { "" + System.currentTimeMillis() }
        val clientId = baseId + "_miyi"

        val defaultUserInfo = HashMap<String, String>().apply {
            put("sdk_token", clientId)
            put("nick_name", userInfo.name ?: "")
            put("description", "密意APP-安卓版本1.0.0-guanfang-1020")
            put("customer_token", clientId)
        }

        val config = UdeskConfig.Builder().apply {
            setUdeskbackArrowIconResId(R.drawable.icon_base_back)
            setUsecamera(true)
            setUsephoto(true)
            setUseEmotion(true)
            setUseMore(true)
            setDefaultUserInfo(defaultUserInfo)
            setUserForm(true)
            setUsefile(true)
            setCustomerUrl(userInfo.headUrl)
            isShowCustomerNickname(true)
            isShowCustomerHead(true)
            setDefinedUserTextField(HashMap<String, String>().apply {
                put("TextField_23817", clientId)
            })
        }.build()

        UdeskSDKManager.getInstance().entryChat(ActivityStack.getInstance().currentActivity(), config, clientId)
    }
}
