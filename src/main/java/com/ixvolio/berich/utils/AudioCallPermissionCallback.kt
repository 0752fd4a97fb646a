/*
 * Starts a one-to-one RongCallKit audio call to the target once the requested permissions are
 * granted, passing the caller-supplied extra integer along with it.
 */
package com.ixvolio.berich.utils

import android.content.Context
import io.rong.callkit.RongCallKit
import permission.PermissionRequester.PermissionListener

internal class AudioCallPermissionCallback(
    private val context: Context,
    private val targetId: String,
    private val extra: Int
) : PermissionListener {
    override fun onPermissionGranted() {
        RongCallKit.Companion.startSingleCallWithExtra(context, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO, extra)
    }
}
