// Stand-in for RongCloud CallKit: whether the permissions a call of this media needs are granted.
package io.rong.callkit.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.rong.calllib.RongCallCommon;

public class RongCallPermissionUtil {
    public static String[] permissionsOf(RongCallCommon.CallMediaType mediaType) {
        return mediaType == RongCallCommon.CallMediaType.VIDEO
                ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.RECORD_AUDIO};
    }

    public static boolean checkPermissionByType(Context context, RongCallCommon.CallMediaType mediaType) {
        for (String permission : permissionsOf(mediaType)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
