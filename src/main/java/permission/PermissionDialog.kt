/*
 * Shows a non-cancellable permission dialog on the current top activity and turns the user's
 * button choice into an answer for the PermissionUtils ShouldRequest callback. The dialog is
 * inflated from a layout, and its four text views are filled from the arguments before it is
 * shown. Both buttons dismiss the dialog first; confirm then calls again(true) and cancel calls
 * again(false).
 */
package permission

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest
import com.ixvolio.berich.R
import com.ixvolio.berich.manager.DialogManager
import app.ui.dialog.BottomDialog
import app.ui.ActivityStack

object PermissionDialog {
    /**
     * @param shouldRequest 是否重新发起请求
     */
    fun showPermissionDialog(
        shouldRequest: ShouldRequest,
        message: String?,
        title: String = "权限申请",
        cancelText: String = "取消",
        confirmText: String = "确定"
    ) {
        // The non-null assertion throws if the activity stack reports no current activity.
        val activity = ActivityStack.getInstance().currentActivity()!!
        val dialog = DialogManager.getInstance().createDialog(activity, R.layout.dialog_permission)
        val tv_content = dialog.findViewById<TextView>(R.id.tv_content)
        val tv_cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tv_sure = dialog.findViewById<TextView>(R.id.tv_sure)
        // The title view is looked up with an id from the io.rong.imkit R class rather than the
        // app's own R.
        val tv_title = dialog.findViewById<TextView>(io.rong.imkit.R.id.tv_title)
        tv_content.text = message
        tv_title.text = title
        tv_cancel.text = cancelText
        tv_sure.text = confirmText
        tv_sure.setOnClickListener { view ->
            onConfirmClick(dialog, shouldRequest, view)
        }
        tv_cancel.setOnClickListener { view ->
            onCancelClick(dialog, shouldRequest, view)
        }
        // Back presses and outside taps are blocked, so the user can only leave the dialog through
        // a button, and each button answers shouldRequest.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun onConfirmClick(dialog: BottomDialog, shouldRequest: ShouldRequest, view: View) {
        dialog.dismiss()
        shouldRequest.again(true)
    }

    private fun onCancelClick(dialog: BottomDialog, shouldRequest: ShouldRequest, view: View) {
        dialog.dismiss()
        shouldRequest.again(false)
    }
}
