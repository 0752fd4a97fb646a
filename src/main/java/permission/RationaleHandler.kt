package permission

import android.app.Activity

/** Runs before the system asks, e.g. to explain why; it starts the request when the user agrees. */
interface RationaleHandler {
    fun launchRequest(activity: Activity, allPermissions: List<String>, callback: PermissionResultCallback?)
}
