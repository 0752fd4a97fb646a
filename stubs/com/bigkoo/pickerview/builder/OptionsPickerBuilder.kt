// Stand-in for Android-PickerView's OptionsPickerBuilder (not served): collects the picker's settings.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) {
    private var layoutRes = 0
    private var customListener: CustomListener? = null
    private var title: String? = null
    private var cancelable = true
    private var textSize = 18

    fun setLayoutRes(res: Int, listener: CustomListener) = apply { layoutRes = res; customListener = listener }
    fun setTitleText(text: String) = apply { title = text }
    fun setOutSideCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
    fun setContentTextSize(size: Int) = apply { textSize = size }
    /**
     * These setters ignore their arguments, so line spacing, visible count, divider and colours
     * keep platform defaults, unlike Android-PickerView.
     */
    fun setLineSpacingMultiplier(multiplier: Float) = this
    fun setItemVisibleCount(count: Int) = this
    fun setDividerColor(color: Int) = this
    fun setTextColorCenter(color: Int) = this
    fun setTextColorOut(color: Int) = this
    fun setSubmitColor(color: Int) = this
    fun setCancelColor(color: Int) = this

    fun <T> build(): OptionsPickerView<T> =
        OptionsPickerView(context, listener, layoutRes, customListener, title, cancelable, textSize)
}
