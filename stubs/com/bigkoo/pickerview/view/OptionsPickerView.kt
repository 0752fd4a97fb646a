// Stand-in for Android-PickerView's OptionsPickerView (not served): a dialog with one list per level
// (NumberPickers in place of the library's wheels) under the caller's own layout.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.contrarywind.interfaces.IPickerViewData

class OptionsPickerView<T>(
    context: Context,
    private val listener: OnOptionsSelectListener,
    layoutRes: Int,
    customListener: CustomListener?,
    title: String?,
    cancelable: Boolean,
    textSize: Int
) {
    private val dialog = Dialog(context)
    private val first = NumberPicker(context)
    private val second = NumberPicker(context)
    private var items: List<T> = emptyList()
    private var subItems: List<List<T>>? = null

    init {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (layoutRes != 0) {
            val custom = LayoutInflater.from(context).inflate(layoutRes, root, false)
            root.addView(custom)
            customListener?.customLayout(custom)
        } else {
            // Without a layout of the caller's: the title and the library's own two buttons.
            root.addView(TextView(context).apply { text = title.orEmpty(); this.textSize = textSize.toFloat(); gravity = Gravity.CENTER })
            root.addView(Button(context).apply { text = "确定"; setOnClickListener { returnData(); dismiss() } })
            root.addView(Button(context).apply { text = "取消"; setOnClickListener { dismiss() } })
        }
        val wheels = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
        wheels.addView(first)
        wheels.addView(second)
        root.addView(wheels)
        first.setOnValueChangedListener { _, _, row -> fillSecond(row) }
        dialog.setContentView(root)
        dialog.setCanceledOnTouchOutside(cancelable)
    }

    fun setPicker(options: List<T>) = setPicker(options, null)

    fun setPicker(options: List<T>, subOptions: List<List<T>>?) {
        items = options
        subItems = subOptions
        fill(first, options)
        fillSecond(0)
    }

    private fun fillSecond(row: Int) {
        val sub = subItems?.getOrNull(row)
        second.visibility = if (sub == null) android.view.View.GONE else android.view.View.VISIBLE
        fill(second, sub ?: emptyList())
    }

    private fun fill(picker: NumberPicker, options: List<T>) {
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = maxOf(options.size - 1, 0)
        picker.value = 0
        if (options.isNotEmpty()) picker.displayedValues = options.map { (it as? IPickerViewData)?.getPickerViewText() ?: it.toString() }.toTypedArray()
    }

    /** The rows chosen now, handed to the select listener. */
    fun returnData() {
        if (items.isEmpty()) return
        // The third level is always reported as 0 here, since there are only two lists; the
        // library's picker fills it from its third wheel.
        listener.onOptionsSelect(first.value, if (subItems == null) 0 else second.value, 0, null)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    fun isShowing(): Boolean = dialog.isShowing
}
