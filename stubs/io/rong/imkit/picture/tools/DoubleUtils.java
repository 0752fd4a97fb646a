// Stand-in for RongCloud IM: the kit's guard against a second tap that follows the first too closely.
package io.rong.imkit.picture.tools;

public class DoubleUtils {
    public static boolean isFastDoubleClick() {
        return com.luck.picture.lib.utils.DoubleUtils.isFastDoubleClick();
    }
}
