/*
 * Shows a LoadingDialog in the custom progress style and returns it, or null when no context is
 * given.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import io.appcompatv7.baselibrary.R

object LoadingDialogHelper {
    fun showLoading(context: Context?, title: String?): LoadingDialog? {
        if (context == null) {
            return null
        }
        val dialog = LoadingDialog(context, R.style.Custom_Progress)
        dialog.show()
        // Null or empty titles fall back to the built-in default text.
        if (TextUtils.isEmpty(title)) {
            dialog.setLoadingText("正在加载中...")
        } else {
            dialog.setLoadingText(title)
        }
        return dialog
    }
}
