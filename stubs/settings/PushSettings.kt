// Stands in for a vendor push SDK's settings (settings.PushSettings, not served): the push switch that its
// notification task (src/main/java/app/push/task) reads, kept in the "push_settings" preferences.
package settings

import android.content.Context

class PushSettings private constructor(private val context: Context) {
    /** On unless "enable_push" is turned off. */
    val isEnablePush: Boolean
        get() = context.getSharedPreferences("push_settings", Context.MODE_PRIVATE).getBoolean("enable_push", true)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = PushSettings(context)
    }
}
