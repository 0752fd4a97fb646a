/*
 * A DialogFragment whose show uses reflection to write DialogFragment's private dismissed and
 * shown-by-me flags, setting them to the state a normal show leaves behind. It then adds itself
 * with commitAllowingStateLoss, so showing does not throw if the host has already saved its state.
 */
package app.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * 强制显示对话框
 */
open class ForceShowDialogFragment : DialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        // 通过反射重置 DialogFragment 内部的显示状态字段
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag).also {
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
