/*
 * Getters that read the Build fields for model, brand, SDK level and OS release on each access.
 */
package app.common

import android.os.Build

object DeviceInfo {
    /**
     * 获取当前手机型号
     */
    val model: String
        get() = Build.MODEL

    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    val releaseVersion: String
        get() = Build.VERSION.RELEASE

    val brand: String
        get() = Build.BRAND
}
