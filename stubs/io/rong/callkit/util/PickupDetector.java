// Stand-in for RongCloud CallKit: turns the screen off while the phone is held to the ear during an audio call (the proximity wake lock).
package io.rong.callkit.util;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

public class PickupDetector {
    private PowerManager.WakeLock wakeLock;

    public void register(Activity activity) {
        if (wakeLock != null) return;
        PowerManager power = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (power == null || !power.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) return;
        wakeLock = power.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "callkit:pickup");
        wakeLock.acquire();
    }

    public void unRegister() {
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        wakeLock = null;
    }
}
