// Stands in for the Udesk customer-service SDK (not served): entering the chat shows a plain screen naming the
// customer the chat would carry.
package cn.udesk

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import cn.udesk.config.UdeskConfig

class UdeskSDKManager private constructor() {
    fun entryChat(context: Context?, config: UdeskConfig, sdkToken: String) {
        val activity = context as? Activity ?: return
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle("在线客服")
            .setMessage("客服会话：$sdkToken\n昵称：${config.defaultUserInfo["nick_name"].orEmpty()}")
            .setPositiveButton("关闭", null)
            .show()
    }

    companion object {
        private val instance = UdeskSDKManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
