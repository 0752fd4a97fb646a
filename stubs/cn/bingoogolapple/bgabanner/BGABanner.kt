// Stand-in for BGABanner (served build is support-library only): a pager of banner items that an Adapter fills and a Delegate hears clicks on.
package cn.bingoogolapple.bgabanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

open class BGABanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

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

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.adapter = object : PagerAdapter() {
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
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: Adapter<*, *>?) {
        this.adapter = adapter as Adapter<View, Any?>?
        pager.adapter?.notifyDataSetChanged()
    }

    fun setDelegate(delegate: Delegate<View, Any?>?) {
        this.delegate = delegate
    }
}
