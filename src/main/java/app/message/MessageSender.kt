package app.message

import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

/** Shows a ChatMessage as a toast, on the main thread, in the view its style makes. */
object MessageSender {
    fun sendMessage(msg: ChatMessage) {
        ThreadUtils.runOnUiThread {
            val context = Utils.getApp()
            val toast = Toast.makeText(context, msg.content, msg.type)
            msg.style?.createView(context)?.let { view ->
                view.findViewById<TextView>(android.R.id.message)?.text = msg.content
                @Suppress("DEPRECATION")
                toast.view = view
            }
            toast.show()
        }
    }
}
