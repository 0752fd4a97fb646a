/*
 * Keeps one dot view per page of the attached ViewPager and recolors every dot whenever a page is
 * selected. setViewPager moves the shared page listener from the previous pager to the new one,
 * rebuilds the dots from the adapter's count at that moment, and marks the current item. Dots are
 * built only there.
 */
package com.ixvolio.berich.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per page of the ViewPager given to setViewPager, with the current page's dot
 * highlighted.
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var pager: ViewPager? = null
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = select(position)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(viewPager: ViewPager) {
        // Unhooking the old pager keeps its page changes from recoloring these dots.
        pager?.removeOnPageChangeListener(pageListener)
        pager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        removeAllViews()
        // Each dot is 6 dp across, with half that as side margins and the full size above and
        // below. At density 3 that gives 18 px dots with 9 px sides.
        val size = (6 * resources.displayMetrics.density).toInt()
        // No adapter means no dots.
        repeat(viewPager.adapter?.count ?: 0) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, size, size / 2, size) })
        }
        select(viewPager.currentItem)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            // Each dot gets a fresh oval drawable on every selection. A position with no dot
            // leaves all dots grey.
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) Color.parseColor("#FF6C97") else Color.parseColor("#DDDDDD"))
            }
        }
    }
}
