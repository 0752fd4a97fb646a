package permission

/** The answer to a permission request. A partial grant calls onGranted, then onDenied. */
interface PermissionResultCallback {
    /** [allGranted] is true when every asked permission is held. */
    fun onGranted(granted: List<String>, allGranted: Boolean)

    /** [doNotAskAgain] is true when the system will no longer ask for one of them. */
    fun onDenied(denied: List<String>, doNotAskAgain: Boolean)
}
