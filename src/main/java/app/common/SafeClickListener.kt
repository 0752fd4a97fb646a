/*
 * Passes a click on only when at least interval milliseconds have gone by since the last accepted
 * one; with 1000, clicks at 5000 and 5400 pass only the first.
 */
package app.common

import android.os.SystemClock
import android.view.View

/**
 * 安全点击监听器
 * 防止短时间内多次点击
 */
class SafeClickListener(
    var interval: Int = 1000,
    val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = SystemClock.elapsedRealtime()
            onSafeCLick(v)
        }
    }
}
