/*
 * Shows one page of gifts as a four-column grid with at most one highlighted cell. The list
 * arrives through newInstance and is given to the adapter when the view is initialized. A tap
 * highlights that cell and reports the gift to the parent GiftShopPagerFragment. The parent can
 * also move or clear the highlight through setSelectedPosition and clearSelection.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseBindingFragment
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentGiftShopSubPagerBinding
import com.ixvolio.berich.dialog.GiftShopPagerFragment
import com.ixvolio.berich.local.table.SysGiftDataItemListBean
import com.ixvolio.berich.mvvm.view.adapter.GiftShopListAdapter

class GiftShopSubPagerFragment : BaseBindingFragment<FragmentGiftShopSubPagerBinding>() {

    private var adapter: GiftShopListAdapter? = null
    /**
     * With 4 columns, a page of 10 gifts lays out as rows of 4, 4 and 2.
     */
    private val columnCount = 4
    private var gifts: MutableList<SysGiftDataItemListBean> = ArrayList()

    companion object {
        fun newInstance(gifts: List<SysGiftDataItemListBean>): GiftShopSubPagerFragment {
            val fragment = GiftShopSubPagerFragment()
            fragment.gifts = gifts.toMutableList()
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_shop_sub_pager
    }

    fun setSelectedPosition(position: Int) {
        adapter?.setSelectedPosition(position)
        // A full refresh redraws every cell, which clears the old highlight as well as drawing the
        // new one.
        adapter?.notifyDataSetChanged()
    }

    fun clearSelection() {
        // -1 matches no item, so no cell stays highlighted.
        adapter?.setSelectedPosition(-1)
        adapter?.notifyDataSetChanged()
    }

    override fun initView() {
        adapter = GiftShopListAdapter()
        binding.recyclerview.clipToPadding = false
        binding.recyclerview.layoutManager = GridLayoutManager(activity, columnCount)
        binding.recyclerview.adapter = adapter
        // The adapter shows this view in place of the grid when gifts is empty.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty, null)
        emptyView.findViewById<TextView>(R.id.empty_text_title).text = "暂无礼物"
        adapter?.setEmptyView(emptyView)
        adapter?.setNewInstance(gifts)
        // The parent must be a GiftShopPagerFragment or absent, because any other parent type
        // makes the cast throw.
        adapter?.setOnItemClickListener { _, _, position ->
            setSelectedPosition(position)
            (parentFragment as GiftShopPagerFragment?)?.notifyParentGift(
                adapter!!.getItem(position) as SysGiftDataItemListBean
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
