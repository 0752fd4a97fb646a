// Stand-in for BGABanner (served build is support-library only): a pager of banner items that an Adapter fills and a Delegate hears clicks on.
package cn.bingoogolapple.bgabanner

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

open class BGABanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs), ViewPager.OnPageChangeListener {

    fun interface Adapter<V : View, M> {
        fun fillBannerItem(banner: BGABanner, itemView: V, model: M?, position: Int)
    }

    fun interface Delegate<V : View, M> {
        fun onBannerItemClick(banner: BGABanner, itemView: V, model: M?, position: Int)
    }

    private val pager = ViewPager(context)
    private var models: List<Any?> = emptyList()
    private var adapter: Adapter<View, Any?>? = null
    private var delegate: Delegate<View, Any?>? = null
    private var pageListener: ViewPager.OnPageChangeListener? = null
    private var autoPlayAble = true
    private var autoPlayInterval = 3000L
    private val autoPlayHandler = Handler(Looper.getMainLooper())
    private val autoPlayTask = object : Runnable {
        override fun run() {
            // After the last item, auto-play jumps back to the first (3 items: 2 goes to (2 + 1) %
            // 3 = 0), so the view rewinds across all pages. The library's endless paging carries
            // straight on instead.
            if (models.size > 1) pager.currentItem = (pager.currentItem + 1) % models.size
            autoPlayHandler.postDelayed(this, autoPlayInterval)
        }
    }
    /** One dot per item at the bottom; the dot of the current page is opaque. */
    private val indicator = LinearLayout(context)

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_BOTTOM); addRule(CENTER_HORIZONTAL); bottomMargin = dp(10)
        })
        pager.addOnPageChangeListener(this)
        pager.adapter = object : PagerAdapter() {
            // The pager counts exactly one page per model, so neither swiping nor auto-play goes
            // past the last item. With auto-play on, BGABanner's own adapter reports a
            // near-endless count instead, so paging keeps moving forward.
            override fun getCount() = models.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun getItemPosition(obj: Any) = POSITION_NONE
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = ImageView(container.context)
                item.scaleType = ImageView.ScaleType.CENTER_CROP
                adapter?.fillBannerItem(this@BGABanner, item, models[position], position)
                item.setOnClickListener { delegate?.onBannerItemClick(this@BGABanner, item, models[position], position) }
                container.addView(item)
                return item
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
    }

    /** Shows one item per model; tips (captions) are not drawn. */
    fun setData(models: List<*>?, tips: List<String>?) {
        this.models = models?.toList() ?: emptyList()
        pager.adapter?.notifyDataSetChanged()
        indicator.removeAllViews()
        if (this.models.size > 1) repeat(this.models.size) {
            indicator.addView(View(context).apply { setBackgroundColor(Color.WHITE) },
                LinearLayout.LayoutParams(dp(6), dp(6)).apply { setMargins(dp(3), 0, dp(3), 0) })
        }
        markIndicator(pager.currentItem)
        restartAutoPlay()
    }

    fun setAutoPlayAble(autoPlayAble: Boolean) {
        this.autoPlayAble = autoPlayAble
        restartAutoPlay()
    }

    /** Time per page in milliseconds. */
    fun setAutoPlayInterval(interval: Int) {
        autoPlayInterval = interval.toLong()
        restartAutoPlay()
    }

    fun setIndicatorTopBottomMarginDp(marginDp: Int) {
        (indicator.layoutParams as LayoutParams).apply { topMargin = dp(marginDp); bottomMargin = dp(marginDp) }
        indicator.requestLayout()
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        pageListener = listener
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pageListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    /** Opens a page; the pager calls back onPageSelected when the page changes. */
    fun setCurrentItem(item: Int) {
        if (item in models.indices) pager.currentItem = item
    }

    /** Called by the pager on a page change: marks its dot and tells the listener. */
    override fun onPageSelected(position: Int) {
        if (position !in models.indices) return
        markIndicator(position)
        pageListener?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        pageListener?.onPageScrollStateChanged(state)
    }

    private fun markIndicator(position: Int) {
        for (i in 0 until indicator.childCount) indicator.getChildAt(i).alpha = if (i == position) 1f else 0.4f
    }

    private fun restartAutoPlay() {
        autoPlayHandler.removeCallbacks(autoPlayTask)
        if (autoPlayAble && models.size > 1 && isAttachedToWindow) autoPlayHandler.postDelayed(autoPlayTask, autoPlayInterval)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAutoPlay()
    }

    override fun onDetachedFromWindow() {
        autoPlayHandler.removeCallbacks(autoPlayTask)
        super.onDetachedFromWindow()
    }

    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: Adapter<*, *>?) {
        this.adapter = adapter as Adapter<View, Any?>?
        pager.adapter?.notifyDataSetChanged()
    }

    fun setDelegate(delegate: Delegate<View, Any?>?) {
        this.delegate = delegate
    }
}
