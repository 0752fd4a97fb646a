/*
 * Shows one tab of a gift shop as swipeable pages of eight gifts each. initView reads the tab
 * index from the arguments. loadGifts then takes the visible categories from GiftDao and fills the
 * shared gifts list, either from that category's items or, for the last visible tab, from a server
 * bag request. buildPages slices gifts into sub-page fragments and installs a fresh adapter and
 * indicator. It uses binding, so it runs only from the view setup path.
 */
package com.ixvolio.berich.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingFragment
import app.ui.dialog.GiftShopSubPagerFragment
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentGiftShopPagerBinding
import com.ixvolio.berich.local.dao.GiftDao
import com.ixvolio.berich.local.table.SysGiftData
import com.ixvolio.berich.local.table.SysGiftDataItemListBean
import com.ixvolio.berich.mvvm.model.BagData
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.toAwait
import app.common.HttpParamFactory
import app.common.getErrorMessage
import app.common.sendTextMessage
import org.koin.android.ext.android.get
import permission.LevelConfigLookup
import rxhttp.wrapper.param.BaseRxHttp

class GiftShopPagerFragment : BaseBindingFragment<FragmentGiftShopPagerBinding>() {
    /**
     * This is an index into the visible categories (show == 1), not into all rows.
     */
    var position = 0
    /**
     * This is the number of gifts per sub-page, and buildPages slices gifts by this count.
     */
    val pageSize = 8
    /**
     * Holds the gifts for the current tab. loadGifts clears it before refilling, and buildPages
     * reads it.
     */
    private val gifts = arrayListOf<SysGiftDataItemListBean>()
    private val gift: GiftDao by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }
    /**
     * Holds one sub-page fragment per slice of gifts, so refreshPages can reach each one.
     */
    private val pageFragments = arrayListOf<GiftShopSubPagerFragment>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_shop_pager
    }

    companion object {
        /**
         * Stores the tab index under "position", which initView reads back. Without arguments,
         * position stays 0.
         */
        fun newInstance(position: Int): GiftShopPagerFragment {
            val fragment = GiftShopPagerFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        arguments?.run {
            position = getInt("position")
        }
        loadGifts()
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun loadBagGifts() {
        lifecycleScope.launch {
            // runCatching turns network or parse failures into a Result instead of throwing inside
            // the coroutine.
            val result = kotlin.runCatching {
                HttpParamFactory.getUserPropGiftBagList("GetUserPropGiftBagList")
                    .addQuery("Gifts", "gift")
                    .addQuery("Props", "")
                    .toAwait(BaseRxHttp.wrapResponseParser<BagData>(typeOf<BagData>().javaType))
                    .await()
            }
            // A failed request gives null here, so its error is shown and the pager is rebuilt with
            // no bag gifts; a cancelled one (the view is gone) ends here.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it else sendTextMessage(getErrorMessage(it)) }
            result.getOrNull()?.let {
                val gift_list = it.gift_list
                val size = gift_list.size
                // Each bag entry is matched to its catalogue item by field b, and entries with no
                // match are dropped. Fields c and d from the entry fill the slots shown, and the
                // bag flag is set to true.
                for (i in 0 until size) {
                    val giftShopItem =
                        LevelConfigLookup.getGiftItem(gift_list.get(i).b)
                    if (giftShopItem != null) {
                        gifts.add(
                            SysGiftDataItemListBean(
                                giftShopItem.gift_id,
                                giftShopItem.gift_name,
                                giftShopItem.coins,
                                giftShopItem.gift_url,
                                giftShopItem.effect_url,
                                giftShopItem.type,
                                gift_list[i].c,
                                giftShopItem.desc,
                                giftShopItem.woman_coins,
                                giftShopItem.item_desc_woman,
                                giftShopItem.item_desc_man,
                                true,
                                gift_list[i].d
                            )
                        )
                    }
                }
            }
            // Runs whether or not the request succeeded, so the tab always gets an adapter.
            buildPages()
        }
    }

    /**
     * Clears the selection on every sub-page built by the latest buildPages call.
     */
    fun refreshPages() {
        pageFragments.forEach {
            it.clearSelection()
        }
    }

    fun loadGifts() {
        val all = gift.getAll()
        val showList = arrayListOf<SysGiftData>()
        // Keeps only rows with show == 1, in DAO order, so position indexes this filtered list.
        for (i in 0 until all.size) {
            if (all[i].show == 1) {
                showList.add(all[i])
            }
        }
        gifts.clear()
        // The last visible tab holds the user's bag, which is loaded from the server
        if (position == showList.size - 1) {
            loadBagGifts()
        } else {
            // A null item_list leaves gifts empty, and buildPages then makes no pages.
            showList[position].item_list?.let {
                gifts.addAll(it)
            }
            // Rows with this label have every item flagged as a bag gift, as loadBagGifts does for
            // server items.
            if (showList[position].label == "背包") {
                gifts.forEach {
                    it.bagGift = true
                }
            }
            buildPages()
        }
    }

    fun buildPages() {
        pageFragments.clear()
        // Slices start every pageSize items. For example, 19 gifts give starts 0, 8 and 16, with
        // slices of 8, 8 and 3, and an empty list gives no pages.
        for (i in gifts.indices step pageSize) {
            var gift_list: List<SysGiftDataItemListBean> = arrayListOf()
            gift_list = if (i + pageSize > gifts.size) {
                gifts.subList(i, gifts.size)
            } else {
                gifts.subList(i, i + pageSize)
            }
            // subList is a view over gifts, so it is copied with toMutableList. A later clear of
            // gifts then leaves built pages intact.
            pageFragments.add(
                GiftShopSubPagerFragment.newInstance(gift_list.toMutableList())
            )
        }
        // Each call replaces any earlier adapter with one that serves the freshly built
        // pageFragments.
        binding.viewPager.adapter = object :
            FragmentPagerAdapter(childFragmentManager, 0) {
            override fun getItem(position: Int): Fragment {
                return pageFragments[position]
            }

            override fun getCount(): Int {
                return pageFragments.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return ""
            }
        }
        // Rebinds the indicator after the new adapter is set, so it follows the new page count.
        binding.indicator.setViewPager(binding.viewPager)
    }

    fun notifyParentGift(bean: SysGiftDataItemListBean){
        // With no parent fragment, the updateDesc call is skipped.
        val pfg=parentFragment as GiftShopFragment?
        pfg?.updateDesc(bean)
    }
}
