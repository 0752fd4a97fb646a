// Stand-in for BGABanner (served build is support-library only): so far only the view the layouts hold.
package cn.bingoogolapple.bgabanner

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class BGABanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
