// Stand-in for RongCloud IM: the kit's screen measures.
package io.rong.imkit.picture.tools;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {
    /** The screen's width in pixels, from the context's resources (the system's when there is no context). */
    public static int getScreenWidth(Context context) {
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics().widthPixels;
    }
}
