/*
 * Backs a fragment pager with one GiftShopPagerFragment per gift entry, given only its index,
 * while each page title comes from that entry's label.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixvolio.berich.dialog.GiftShopPagerFragment
import com.ixvolio.berich.local.table.SysGiftData

class GiftPagerAdapter(fm: FragmentManager, var gifts: List<SysGiftData>?) : FragmentPagerAdapter(fm) {
    var fragments: MutableList<GiftShopPagerFragment>? = mutableListOf()
    init {
        // Pages are built once, here, so getItem returns these fragments instead of creating pages
        // on demand.
        for (i in gifts!!.indices){
            fragments!!.add(GiftShopPagerFragment.newInstance(i))
        }
    }
    override fun getItem(position: Int): Fragment  = fragments!![position]

    override fun getCount() = gifts!!.size

    override fun getPageTitle(position: Int) = gifts!![position].label
}
