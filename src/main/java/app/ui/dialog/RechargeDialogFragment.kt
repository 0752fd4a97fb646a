/*
 * A bottom-anchored recharge sheet that hosts RechargeFragment and inherits the forced show from
 * ForceShowDialogFragment. The cancelable flag given at construction controls both back-key cancel
 * and outside-tap dismissal. It is applied in onActivityCreated, once the dialog exists. Show and
 * dismiss are reported to an optional DialogCallback.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.view.mine.RechargeFragment

/**
 * 充值对话框
 */
class RechargeDialogFragment(private val cancelable: Boolean = true) : ForceShowDialogFragment() {

    private var rechargeFragment: RechargeFragment? = null
    var listener: DialogCallback? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog!!
        // With cancelable false, neither an outside tap nor the back key closes the dialog, so
        // only a dismiss call from code can close it.
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setCancelable(cancelable)
        val window = dialog.window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Custom_Progress)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.framelayout_container, container, false)
        // A new RechargeFragment is created and added each time the view is created.
        rechargeFragment = RechargeFragment()
        childFragmentManager.beginTransaction().add(R.id.container, rechargeFragment!!).commitAllowingStateLoss()
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Runs once the forced add has been committed, before the dialog is displayed.
        listener?.onShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
