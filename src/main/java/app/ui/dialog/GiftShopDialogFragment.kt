/*
 * A bottom-anchored dialog, dismissed by an outside tap, that hosts GiftShopFragment and forwards
 * its gift events to a GiftDialogListener. onCreate reads the target user id from the arguments.
 * onCreateView runs afterwards and builds the child with that id, so the arguments must be in
 * place before the dialog is shown. Show and dismiss are also reported to the listener.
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
import com.ixvolio.berich.dialog.GiftShopFragment

class GiftShopDialogFragment : DialogFragment() {

    private var listener: GiftDialogListener? = null
    private var giftShopFragment: GiftShopFragment? = null
    var userId: String = ""

    fun setListener(sl: GiftDialogListener?) {
        listener = sl
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(true)
        }
        val window = if (dialog != null) dialog!!.window else null
        if (window != null) {
            window.attributes.also {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.gravity = Gravity.BOTTOM
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullSreenDialogTheme)
        arguments?.let {
            // Without the key, userId stays empty and the child is built with an empty id.
            userId = it.getString("USER_ID", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.framelayout_container, container, false)
        // A child restored into the container is reused instead of adding another one.
        giftShopFragment = childFragmentManager.findFragmentById(R.id.container) as? GiftShopFragment
        if (giftShopFragment == null) {
            giftShopFragment = GiftShopFragment.newInstance(userId)
            childFragmentManager.beginTransaction()
                .add(R.id.container, giftShopFragment!!)
                .commitAllowingStateLoss()
        }
        // Applied to both fresh and restored children. The add is committed asynchronously, so the
        // listener is set before the child's view exists.
        giftShopFragment?.setSendListener(listener)
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Fires right after the show transaction is committed, before the dialog appears on
        // screen.
        listener?.onShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
