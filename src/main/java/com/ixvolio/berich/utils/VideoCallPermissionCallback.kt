/*
 * Starts a one-to-one RongCallKit video call with the given extra integer once permissions are
 * granted; AudioCallPermissionCallback is the audio counterpart.
 */
package com.ixvolio.berich.utils

import android.content.Context
import io.rong.callkit.RongCallKit
import permission.PermissionRequester.PermissionListener

class VideoCallPermissionCallback(
    private val context: Context,
    private val targetId: String,
    private val extra: Int
) : PermissionListener {
    override fun onPermissionGranted() {
        RongCallKit.Companion.startSingleCallWithExtra(context, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO, extra)
    }
}
