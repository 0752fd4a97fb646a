// Stand-in for FlowLayout's TagFlowLayout (library not served): so far only the view the report layout holds.
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
