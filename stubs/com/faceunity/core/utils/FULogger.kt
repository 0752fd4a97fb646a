// Stand-in for FaceUnity's logger: hands on to Android's log.
package com.faceunity.core.utils

import android.util.Log

object FULogger {
    @JvmStatic fun v(tag: String, msg: String) { Log.v(tag, msg) }
    @JvmStatic fun i(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun e(tag: String, msg: String) { Log.e(tag, msg) }
}
