/*
 * Checks and requests runtime permissions through a builder: the caller names permissions, may
 * attach a rationale, then calls request. The request answers at once when isGranted holds for
 * every name. Otherwise it needs an Activity and hands the list either to the RationaleHandler,
 * which must start the system request itself, or straight to PermissionRequestHelper. Either path
 * ends in the same PermissionResultCallback. openAppSettings is the separate route for permissions
 * the system no longer asks for.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils

/** Asks for runtime permissions: PermissionManager.init(context).permissions(..).request(callback). */
object PermissionManager {

    fun init(context: Context) = Builder(context)

    /**
     * The overlay permission is not answered by checkSelfPermission, so Settings.canDrawOverlays
     * decides it instead.
     */
    fun isGranted(context: Context, permission: String): Boolean =
        if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) Settings.canDrawOverlays(context)
        else ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED

    /** Opens the app's system settings page, where denied permissions can be turned on. */
    fun openAppSettings(context: Context, permissions: List<String>) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // Starting an activity from a non-Activity context needs a new task, or startActivity
        // throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    class Builder(private val context: Context) {
        private val permissions = mutableListOf<String>()
        private var rationale: RationaleHandler? = null

        /**
         * Repeated calls add to the list, and duplicates are kept.
         */
        fun permissions(vararg permissions: String) = apply { this.permissions.addAll(permissions) }

        fun setRationale(handler: RationaleHandler) = apply { rationale = handler }

        /**
         * Answers at once when everything is granted; otherwise the rationale (if any) runs first
         * and the system asks.
         */
        fun request(callback: PermissionResultCallback) {
            // An empty list passes all(), so the callback gets onGranted with an empty list and
            // true.
            if (permissions.all { isGranted(context, it) }) {
                callback.onGranted(permissions.toList(), true)
                return
            }
            // With neither the given context nor a top activity available, the request is dropped
            // and the callback never hears back.
            val activity = context as? Activity ?: ActivityUtils.getTopActivity() ?: return
            val handler = rationale
            if (handler != null) {
                handler.launchRequest(activity, permissions.toList(), callback)
            } else {
                PermissionRequestHelper.requestPermissionsAgain(activity, ArrayList(permissions), null, callback)
            }
        }
    }
}
