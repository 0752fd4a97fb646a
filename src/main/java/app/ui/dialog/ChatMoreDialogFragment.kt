/*
 * A bottom-anchored dialog that hosts ChatClickMoreFragment and reports show and dismiss to a
 * ChatActionListener. It also passes that listener down to the child. setListener must be called
 * before the view is created, because onCreateView hands the listener to the child, and the child
 * then gives it to its pages. If the fragment manager restored a child into the container, that
 * child is reused, so recreating the dialog does not stack a second copy.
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

class ChatMoreDialogFragment : DialogFragment() {

    private var listener: ChatActionListener? = null
    private var clickMoreFragment: ChatClickMoreFragment? = null
    var userId: String  = ""
    fun setListener(ol: ChatActionListener?) {
        listener = ol
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tapping outside the dialog dismisses it.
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
            // If the key is absent, userId falls back to an empty string.
            userId = it.getString("USER_ID", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.framelayout_container, container, false)
        // A new child is built only when none was restored into the container.
        val restored = childFragmentManager.findFragmentById(R.id.container) as? ChatClickMoreFragment
        clickMoreFragment = restored ?: ChatClickMoreFragment.newInstance()
        // Done for both fresh and restored children, so a restored child also receives the current
        // listener.
        clickMoreFragment?.setListener(listener)
        if (restored == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, clickMoreFragment!!)
                .commitAllowingStateLoss()
        }
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // super.show only commits the add transaction, so onShown fires before the dialog's view
        // is built.
        listener?.onShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
