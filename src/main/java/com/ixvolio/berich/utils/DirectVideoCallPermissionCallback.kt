/*
 * Starts a one-to-one RongCallKit video call to the target once permissions are granted; unlike
 * VideoCallPermissionCallback, it passes no extra value.
 */
package com.ixvolio.berich.utils

import android.content.Context
import io.rong.callkit.RongCallKit
import permission.PermissionRequester.PermissionListener

internal class DirectVideoCallPermissionCallback(
    private val context: Context,
    private val targetId: String
) : PermissionListener {
    override fun onPermissionGranted() {
        RongCallKit.Companion.startSingleCall(context, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO)
    }
}
