// Stand-in for ZzHorizontalProgressBar (library not served): a plain horizontal ProgressBar with max and progress.
package me.zhouzhuo.zzhorizontalprogressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class ZzHorizontalProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
