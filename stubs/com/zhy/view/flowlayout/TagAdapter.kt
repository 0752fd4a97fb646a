// Stand-in for FlowLayout's TagAdapter (library not served): the tags a TagFlowLayout shows, one view each.
package com.zhy.view.flowlayout

import android.view.View

abstract class TagAdapter<T>(private val data: List<T>) {
    val count: Int get() = data.size

    fun getItem(position: Int): T = data[position]

    abstract fun getView(parent: FlowLayout?, position: Int, t: T): View
}
