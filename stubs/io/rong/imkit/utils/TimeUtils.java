// Stand-in for RongCloud IM: the kit's date helper, a time in milliseconds written in the given pattern.
package io.rong.imkit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String fromatDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
