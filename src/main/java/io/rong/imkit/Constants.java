/*
 * Static mutable boolean flags shared process-wide; any code can reassign them at runtime.
 */
package io.rong.imkit;

public class Constants {
    public static boolean iamMale = false;
    public static boolean iamFemale = true;

    public static boolean isVip = true;
}
