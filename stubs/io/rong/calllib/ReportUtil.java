// Stand-in for RongCloud CallLib: the library's status reports, written to the log.
package io.rong.calllib;

import android.util.Log;

public class ReportUtil {
    public enum TAG {
        ACTIVITYFINISH
    }

    public static void libStatus(TAG tag, String key, Object value) {
        Log.i("RongCallLib", tag.name() + " " + key + "=" + value);
    }
}
