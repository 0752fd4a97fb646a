/*
 * Offers one entry point per feature that asks for a fixed set of runtime permissions and calls
 * the listener's onPermissionGranted only when all of them are granted. Each entry point passes a
 * message and a flag to requestPermissions, which builds a PermissionManager request. With the
 * flag set, a RationaleCallback shows PermissionDialog and, if the user confirms, requests the
 * same permissions again through PermissionRequestHelper. The result callbacks report a denial or
 * a partial grant through sendTextMessage, and they open the app settings when a denial is
 * permanent.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import app.common.sendTextMessage

object PermissionRequester{

    fun requestCameraAndStorage(context: Context?, listener: PermissionListener) {
        requestPermissions(
            context,
            true,
            "${AppUtils.getAppName()}需要开启相机拍摄及存储权限，以便保存你在${AppUtils.getAppName()}中的照片等内容",
            listener,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA
        )
    }

    /**
     * This asks for the same permission set as requestCameraAndStorage; only the message differs.
     */
    fun requestVideoCall(context: Context?, listener: PermissionListener) {
        requestPermissions(
            context,
            true,
            "${AppUtils.getAppName()}需要开启相机拍摄及存储权限，以便在${AppUtils.getAppName()}中正常使用视频通话等功能",
            listener,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA
        )
    }

    /**
     * Passing false attaches no rationale handler, so the empty message is never displayed, and
     * the results go to DeniedResultCallback.
     */
    fun requestStorage(context: Context?, listener: PermissionListener) {
        requestPermissions(
            context,
            false,
            "",
            listener,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
        )
    }

    /**
     * This adds RECORD_AUDIO to the media and camera permissions that the other camera requests
     * use.
     */
    fun requestVoiceAndCamera(context: Context?, listener: PermissionListener) {
        requestPermissions(
            context,
            true,
            "${AppUtils.getAppName()}需要使用麦克风及相机权限，以正常使用语音，视频等功能",
            listener,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )
    }

    fun requestLocation(context: Context?, listener: PermissionListener) {
        requestPermissions(
            context,
            true,
            "为了基于地理位置向你推荐用户，请授权我们获取位置权限",
            listener,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }

    fun requestNotification(context: Context?, listener: PermissionListener) {
        requestPermissions(
            context,
            true,
            "为了方便及时收到消息，请授权我们通知权限",
            listener,
            Manifest.permission.POST_NOTIFICATIONS,
        )
    }

    /**
     * Keeps the dialog message; launchRequest hands PermissionDialog a ShouldRequest lambda that
     * forwards the user's yes or no to requestAgain.
     */
    class RationaleCallback(private val message: String?) : RationaleHandler {
        override fun launchRequest(
            activity: Activity,
            allPermissions: List<String>,
            callback: PermissionResultCallback?
        ) {
            // This same handler is passed along as the interceptor for the repeated request.
            PermissionDialog.showPermissionDialog(
                shouldRequest = { requestAgain(activity, allPermissions, this@RationaleCallback, callback, it) },
                message = message
            )
        }

        private fun requestAgain(
            activity: Activity,
            allPermissions: List<String>,
            interceptor: RationaleHandler,
            callback: PermissionResultCallback?,
            shouldRequest: Boolean
        ) {
            // When the user declines, nothing here invokes the callback, so the listener receives
            // no result from this path.
            if (shouldRequest) {
                // The permission list is copied into a new ArrayList before it is handed on.
                PermissionRequestHelper.requestPermissionsAgain(activity, java.util.ArrayList(allPermissions), interceptor, callback)
            }
        }
    }

    fun requestPermissions(
        context: Context?,
        useDialog: Boolean,
        message: String?,
        listener: PermissionListener,
        vararg pesmissions: String
    ) {
        // A null context drops the request silently, and the listener is never called.
        if (context == null) return
        // useDialog chooses both whether a rationale handler is set and which result callback
        // class receives the outcome.
        if (useDialog) {
            PermissionManager.init(context)
                .permissions(*pesmissions)
                .setRationale(RationaleCallback(message))
                .request(GrantResultCallback(listener,context))
        } else {
            PermissionManager.init(context)
                .permissions(*pesmissions)
                .request(DeniedResultCallback(listener,context))
        }
    }

    /**
     * A denial is always reported, and only a permanent denial (deniedAlways) also opens the app
     * settings. The listener fires only when allPermissions is true; for example, camera granted
     * but audio denied produces the partial-success message instead.
     */
    class GrantResultCallback(private val listener: PermissionListener, private val context: Context) : PermissionResultCallback {
        override fun onDenied(
            permissions: List<String>,
            deniedAlways: Boolean
        ) {
            if (deniedAlways) {
                sendTextMessage("禁止了所需权限,部分功能可能无法使用")
                PermissionManager.openAppSettings(context, permissions)
            } else {
                sendTextMessage("禁止了所需权限,部分功能可能无法使用")
            }
        }

        override fun onGranted(
            permissions: List<String>,
            allPermissions: Boolean
        ) {
            if (allPermissions) {
                listener.onPermissionGranted()
            } else {
                sendTextMessage("获取部分权限成功，但部分权限未正常授予")
            }
        }

    }

    /**
     * This behaves the same as GrantResultCallback and is used for requests made without a
     * rationale dialog.
     */
    class DeniedResultCallback(private val listener: PermissionListener, private val context: Context) : PermissionResultCallback {
        override fun onDenied(
            permissions: List<String>,
            deniedAlways: Boolean
        ) {
            if (deniedAlways) {
                sendTextMessage("禁止了所需权限,部分功能可能无法使用")
                PermissionManager.openAppSettings(context, permissions)
            } else {
                sendTextMessage("禁止了所需权限,部分功能可能无法使用")
            }
        }

        override fun onGranted(
            permissions: List<String>,
            allPermissions: Boolean
        ) {
            if (allPermissions) {
                listener.onPermissionGranted()
            } else {
                sendTextMessage("获取部分权限成功，但部分权限未正常授予")
            }
        }

    }

    /**
     * This interface has no denial callback, so callers learn of a failure only through the
     * messages that the result callbacks send.
     */
    interface PermissionListener {
        fun onPermissionGranted()
    }
}
