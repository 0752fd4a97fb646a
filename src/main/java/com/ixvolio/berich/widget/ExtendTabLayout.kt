package com.ixvolio.berich.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.ixvolio.berich.R

/**
 * A TabLayout whose selected tab shows dark bold text over a pink indicator, the others grey.
 */
class ExtendTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    private var styling = false

    /**
     * Styles the tabs setupWithViewPager made, and keeps styling them as the selection changes.
     */
    fun setupTabs() {
        setTabTextColors(ColorUtils.getColor(R.color.color_999999), ColorUtils.getColor(R.color.color_333333))
        setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.color_FF6C97))
        if (!styling) {
            styling = true
            addOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab) = styleTab(tab, true)
                override fun onTabUnselected(tab: Tab) = styleTab(tab, false)
                override fun onTabReselected(tab: Tab) {}
            })
        }
        for (i in 0 until tabCount) {
            getTabAt(i)?.let { styleTab(it, it.isSelected) }
        }
    }

    private fun styleTab(tab: Tab, selected: Boolean) {
        for (i in 0 until tab.view.childCount) {
            (tab.view.getChildAt(i) as? TextView)?.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
