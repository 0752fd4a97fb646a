package permission

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

/** Shows the system permission dialog and reports the answer. */
object PermissionRequestHelper {
    private var nextKey = 0

    /**
     * Asks the system for [permissions] from [activity] (a ComponentActivity). [interceptor] is the
     * rationale that led here; the request itself no longer needs it.
     */
    fun requestPermissionsAgain(
        activity: Activity,
        permissions: ArrayList<String>,
        interceptor: RationaleHandler?,
        callback: PermissionResultCallback?
    ) {
        val registry = (activity as? ComponentActivity)?.activityResultRegistry ?: return
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register("permission#${nextKey++}", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            val granted = permissions.filter { result[it] == true || PermissionManager.isGranted(activity, it) }
            val denied = permissions - granted.toSet()
            if (granted.isNotEmpty()) callback?.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                callback?.onDenied(denied, denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        launcher.launch(permissions.toTypedArray())
    }
}
