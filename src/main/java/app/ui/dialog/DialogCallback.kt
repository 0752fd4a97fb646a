package app.ui.dialog

/**
 * 对话框回调接口
 */
interface DialogCallback {
    /**
     * Only RechargeDialogFragment calls this here. onShown fires right after show() commits,
     * before the dialog is drawn.
     */
    fun onShown()      // 对话框显示时回调
    fun onDismissed()  // 对话框关闭时回调
}
