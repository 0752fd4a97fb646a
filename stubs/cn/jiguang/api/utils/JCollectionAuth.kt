// Stands in for JiGuang JCore's collection consent (not served): keeps whether the user allowed data collection.
package cn.jiguang.api.utils

import android.content.Context

object JCollectionAuth {
    @Volatile
    var isAuth: Boolean = false
        private set

    @JvmStatic
    fun setAuth(context: Context?, auth: Boolean) {
        isAuth = auth
    }
}
