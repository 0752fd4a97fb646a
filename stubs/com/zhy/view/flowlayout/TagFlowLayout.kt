// Stand-in for FlowLayout's TagFlowLayout (library not served): a FlowLayout of the adapter's tags; a tap toggles
// a tag's selection and reports the selected positions.
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet

open class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlowLayout(context, attrs) {

    fun interface OnSelectListener {
        fun onSelected(selectPosSet: Set<Int>)
    }

    private val selected = linkedSetOf<Int>()
    private var listener: OnSelectListener? = null

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            selected.clear()
            removeAllViews()
            value?.let { bind(it) }
        }

    private fun <T> bind(adapter: TagAdapter<T>) {
        for (i in 0 until adapter.count) {
            val view = adapter.getView(this, i, adapter.getItem(i))
            view.isClickable = true
            view.setOnClickListener {
                // Selection has no limit here; the library's TagFlowLayout caps it with its
                // max_select setting.
                if (!selected.remove(i)) selected.add(i)
                view.isSelected = i in selected
                listener?.onSelected(LinkedHashSet(selected))
            }
            addView(view)
        }
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    val selectedList: Set<Int> get() = LinkedHashSet(selected)
}
