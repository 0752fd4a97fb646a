package app.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A small modal dialog with a spinner and one line of text, shown while a request runs. */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private val textView = TextView(context)

    init {
        setCanceledOnTouchOutside(false)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(textView)
        })
    }

    fun setLoadingText(text: CharSequence?) {
        textView.text = text
    }
}
