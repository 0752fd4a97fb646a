// Stands in for a vendor push SDK's helpers (util.*, not served) that its command tasks (src/main/java/app/push/task)
// call: the log, the stored settings, the client and package lookups, the statistics report, the request check.
// Only the members those files call.
package util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import commands.RequestCommand
import commands.StatisticsMessage
import core.PushService
import model.ClientInfo

object Logger {
    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    /** The client log that goes with a report. */
    @JvmStatic
    fun clientLog(context: Context, message: String) {
        Log.i("PushClient", context.packageName + ": " + message)
    }
}

/** Settings the service gives the client, kept while it runs. */
class ConfigStore private constructor() {
    private val values = HashMap<String, Int>()

    fun putInt(key: String, value: Int) {
        values[key] = value
    }

    companion object {
        private val instance = ConfigStore()

        @JvmStatic
        fun getInstance() = instance
    }
}

object ClientManager {
    /** Whether the user lets the app post notifications (only this app's own can be read). */
    @JvmStatic
    fun isNotificationEnabled(context: Context, packageName: String) = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The one client on this device: the app itself, not blocked. */
    @JvmStatic
    fun getClientInfo(context: Context) = ClientInfo(context.packageName, false)
}

object NotificationHelper {
    /** Reports [code] about the message to the server. */
    @JvmStatic
    fun report(context: Context, messageId: Long, code: Long) {
        PushService.getInstance().sendCommand(StatisticsMessage(code).apply { data = hashMapOf("messageID" to messageId.toString()) })
    }
}

object PackageUtils {
    /** The push app id that a package declares in its manifest ("app_id" meta-data), if any. */
    @JvmStatic
    fun getAppId(context: Context, packageName: String): String? = runCatching {
        context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.get("app_id")?.toString()
    }.getOrNull()

    /** What a message may be addressed to on this client: its alias. */
    @JvmStatic
    fun getLocalTarget(context: Context): String? = PushService.getInstance().alias
}

object RequestValidator {
    /** 0 for a request the service can pass on; one without an id is refused (1002). */
    @JvmStatic
    fun validate(command: RequestCommand) = if (command.requestId.isNullOrEmpty()) 1002 else 0
}
