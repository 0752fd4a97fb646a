/*
 * Shows a gift shop panel inside a GiftShopDialogFragment. It reads the gift catalogue from
 * GiftDao on an IO thread and builds one pager page for each group whose show flag is 1. It also
 * lists send counts from SysPrivateGiftCntDao in a horizontal list. Pages report the tapped gift
 * through updateDesc, which stores it as selectedGift and updates the description. The send button
 * checks that gift and the selected count before handing both to the listener given to
 * setSendListener. EventBus events update the gold balance text and trigger a network reload that
 * replaces the UserBagDao rows.
 */
package com.ixvolio.berich.dialog

import app.adapter.GiftPagerAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import rxhttp.toAwait
import app.base.ui.BaseBindingFragment
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentGiftShopBinding
import com.ixvolio.berich.local.dao.GiftDao
import com.ixvolio.berich.local.dao.SysPrivateGiftCntDao
import com.ixvolio.berich.local.dao.UserBagDao
import com.ixvolio.berich.local.table.SysGiftData
import com.ixvolio.berich.local.table.SysGiftDataItemListBean
import com.ixvolio.berich.local.table.SysPrivateGiftCnt
import com.ixvolio.berich.mvvm.model.MyBackpackData
import com.ixvolio.berich.mvvm.model.event.UpdateAccountEvent
import com.ixvolio.berich.mvvm.model.event.UpdateBagEvent
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import app.common.AppRouter
import app.common.AppState
import app.common.UserInfoStore
import app.common.sendTextMessage
import app.config.ToggleFlags
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import app.ui.dialog.GiftDialogListener
import app.ui.dialog.GiftShopDialogFragment
import app.common.HttpParamFactory
import app.adapter.ListItem
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import io.reactivex.Observer
import io.reactivex.Observable
import rxhttp.wrapper.param.BaseRxHttp
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class GiftShopFragment : BaseBindingFragment<FragmentGiftShopBinding>() {
    /**
     * Set by setSendListener; while it is null, the send button does nothing even after every
     * check passes.
     */
    private var sendListener: GiftDialogListener? = null
    private var pagerAdapter: GiftPagerAdapter? = null
    /**
     * Latest gift passed to updateDesc; while it is null, the send button shows the choose-a-gift
     * prompt.
     */
    private var selectedGift: SysGiftDataItemListBean? = null
    private var needBagRefresh = true
    private var giftCountAdapter: ItemListAdapter? = null
    private var lastClickTime = 0L
    private var sendUserId = ""
    /**
     * Rebuilt by setupPager from gifts whose show equals 1 and handed to GiftPagerAdapter.
     */
    private val visibleGifts = mutableListOf<SysGiftData>()
    private val giftCounts = mutableListOf<ListItem>()
    private val userBagDao: UserBagDao by inject()
    private val giftDao: GiftDao by inject()
    private val giftCntDao: SysPrivateGiftCntDao by inject()
    override fun getLayoutId(): Int = R.layout.fragment_gift_shop
    override fun initView() {
        binding.tvRestMoney.text = UserInfoStore.getGoldText()
        setupCountList()
        // The catalogue load starts only while the fragment is attached.
        if (isAdded) loadGiftList()
        binding.btnSend.setOnClickListener(this)
        binding.tvRestMoney.setOnClickListener(this)
        binding.btnRecharge.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_send -> {
                // Returns quietly when not hosted in a GiftShopDialogFragment, because both
                // listener callbacks need that dialog.
                val dialog = parentFragment as GiftShopDialogFragment? ?: return
                val activeGift = selectedGift
                // Checks run in order and only the first failing one shows a prompt: no gift, a
                // type 1 gift, a count of 0 or less, then a bag gift short of stock. For example,
                // a bag gift with count 3 and a selected count of 10 stops at the fourth branch.
                when {
                    activeGift == null -> sendTextMessage("请选择礼物~")
                    activeGift.type == 1 -> sendTextMessage("该物品不支持赠送")
                    getSelectedCount() <= 0 -> sendTextMessage("请选择赠送礼物数量")
                    activeGift.isBagGift && getSelectedCount() > activeGift.count -> sendTextMessage("背包剩余礼物数量不足")
                    // Because of the &&, isTooFrequent runs only when a listener exists, so clicks
                    // made without a listener never move lastClickTime.
                    sendListener != null && !isTooFrequent(300) -> {
                        // Bag gifts go to onGiftClick with the count as an Int; other gifts go to
                        // onGiftPurchase with the count as a String.
                        if (activeGift.isBagGift) {
                            sendListener?.onGiftClick(dialog, activeGift, getSelectedCount(), sendUserId, activeGift.gift_name ?: "")
                        } else {
                            sendListener?.onGiftPurchase(dialog, activeGift, "${getSelectedCount()}", sendUserId, activeGift.gift_name ?: "", activeGift.isBagGift)
                        }
                    }
                }
            }
            // The balance text and the recharge button both open coin recharge.
            R.id.tv_rest_money, R.id.btn_recharge -> AppRouter.openRechargeCoins()
        }
    }

    override fun updateFragmentConfig(config: ToggleFlags?) {
        super.updateFragmentConfig(config)
        // Applied after the base class handles the config; a null config is skipped.
        config?.recording = true
    }

    private fun setupCountList() {
        binding.recycleCnt.setHasFixedSize(true)
        binding.recycleCnt.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        giftCountAdapter = ItemListAdapter().also { binding.recycleCnt.adapter = it }
        // Read synchronously on the calling thread, unlike the catalogue in loadGiftList.
        val giftCountData = giftCntDao.all
        if (giftCountData.isNotEmpty()) {
            // Preselects the first count so getSelectedCount has a value; with an empty table it
            // returns 0 and every send is refused.
            giftCountData[0].isSelect = true
        }
        giftCounts.addAll(giftCountData)
        giftCountAdapter?.setList(giftCounts)
        // Single selection: only the tapped count stays selected
        giftCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data as List<SysPrivateGiftCnt>
            data.forEach { it.isSelect = false }
            data[position].isSelect = true
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns cnt of the first selected SysPrivateGiftCnt and skips other item types; returns 0
     * when nothing is selected or the adapter is unset.
     */
    private fun getSelectedCount(): Int = giftCountAdapter?.data?.firstNotNullOfOrNull { item ->
        (item as? SysPrivateGiftCnt)?.takeIf { it.isSelect }?.cnt
    } ?: 0

    // True when called again within intervalMs of the last accepted click
    private fun isTooFrequent(intervalMs: Long): Boolean {
        val now = System.currentTimeMillis()
        // The comparison is strict: with 300 ms and an accepted click at 1000, a click at 1300 is
        // rejected and one at 1301 is accepted and becomes the new reference. Rejected clicks
        // leave lastClickTime unchanged.
        return if (now - lastClickTime > intervalMs) { lastClickTime = now; false } else true
    }

    private fun loadGiftList() {
        // Emits the whole DAO result once and completes; the query runs on an IO thread and the
        // result arrives on the main thread.
        Observable.create<List<SysGiftData>> {
            it.onNext(giftDao.all)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<SysGiftData>> {
                override fun onNext(gifts: List<SysGiftData>) {
                    // An empty or null catalogue leaves the pager without an adapter.
                    if (!gifts.isNullOrEmpty()) {
                        setupPager(gifts)
                    }
                }
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun loadBagDataFromNet(synchronize: Boolean) {
        // Runs in the fragment's lifecycleScope, so the request is cancelled when that lifecycle
        // ends.
        lifecycleScope.launch {
            val request = HttpParamFactory.get("/v1/user/bag")
                .toAwait<MyBackpackData>(BaseRxHttp.wrapResponseParser(typeOf<MyBackpackData>().javaType))
            // A failed request reaches no success branch, so the bag table keeps its old rows.
            runCatching {
                request.await()
            }.onSuccess {
                try {
                    // A null response, a null user_bag and an empty list all end with an empty
                    // table. A non-empty list replaces the table by deleting before inserting, and
                    // DAO exceptions are only logged.
                    it?.user_bag?.let { bagGifts ->
                        if (bagGifts.isNotEmpty()) {
                            userBagDao.deleteAll()
                            userBagDao.insert(bagGifts)
                        } else {
                            userBagDao.deleteAll()
                        }
                    } ?: userBagDao.deleteAll()
                } catch (e: Exception) {
                    LogUtils.e("异常：" + e.message)
                }
            }
        }
    }

    private fun setupPager(gifts: List<SysGiftData>) {
        System.currentTimeMillis()
        visibleGifts.clear()
        gifts.forEach { gift ->
            if (gift.show == 1) visibleGifts.add(gift)
        }
        // Pages are child fragments of this fragment, and setupWithViewPager makes the tabs follow
        // the pager.
        pagerAdapter = GiftPagerAdapter(childFragmentManager, visibleGifts)
        binding.pager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.pager)
        // Keeps up to four pages on each side of the current one alive.
        binding.pager.offscreenPageLimit = 4
        binding.pager.currentItem = 0
    }

    fun updateDesc(gift: SysGiftDataItemListBean?) {
        try {
            if (gift != null && binding.tvDesc != null) {
                binding.tvDesc.visibility = View.VISIBLE
                // Type 1 gifts use desc; the view is hidden when desc is empty, but the text is
                // still set.
                if (gift.type == 1) {
                    if (ObjectUtils.isEmpty(gift.desc)) binding.tvDesc.visibility = View.INVISIBLE
                    binding.tvDesc.text = gift.desc
                } else {
                    // With AppState.enabled, an empty item_desc_woman hides the view. Otherwise
                    // the view is hidden only when the user is logged in and item_desc_man is
                    // empty.
                    if (AppState.enabled && ObjectUtils.isEmpty(gift.item_desc_woman)) {
                        binding.tvDesc.visibility = View.INVISIBLE
                    } else if (AppState.isLoggedIn && ObjectUtils.isEmpty(gift.item_desc_man)) {
                        binding.tvDesc.visibility = View.INVISIBLE
                    }
                    // Gifts that are not type 1 show item_desc_woman when AppState.enabled,
                    // otherwise item_desc_man.
                    binding.tvDesc.text = if (AppState.enabled) gift.item_desc_woman else gift.item_desc_man
                }
                if (gift.isBagGift) {
                    // deadline is in seconds, so it is multiplied by 1000 for millis2String; for
                    // example, 1700000000 becomes 1700000000000 ms.
                    val validTime = getString(R.string.valid_until, TimeUtils.millis2String(gift.deadline * 1000))
                    sendTextMessage(validTime)
                }
            } else {
                binding.tvDesc?.visibility = View.INVISIBLE
            }
            // Stored even when null, which clears the previous selection so the next send is
            // refused.
            selectedGift = gift
            if (gift == null) return
            // Every page except the visible one gets refreshPages; the cast expects each page to
            // be a GiftShopPagerFragment.
            pagerAdapter?.let { adapter ->
                val count = adapter.count
                for (i in 0 until count) {
                    if (i != binding.pager.currentItem) {
                        (adapter.getItem(i) as GiftShopPagerFragment).refreshPages()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception inside, such as a failed cast, is logged and swallowed, and
            // selectedGift keeps whatever value it had reached.
            LogUtils.e("异常：" + e.message)
        }
    }

    fun setSendListener(listener: GiftDialogListener?) {
        sendListener = listener
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateAccountEvent) {
        // Only type 1 events change the balance text, and event.value is shown as it comes.
        if (event.type == 1) binding.tvRestMoney.text = event.value
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateBagEvent) {
        // Reloads the bag from the server on every UpdateBagEvent while needBagRefresh is true.
        if (needBagRefresh) loadBagDataFromNet(true)
    }

    companion object {
        /**
         * sendUserId is set after construction and becomes the recipient id passed to both
         * listener callbacks.
         */
        fun newInstance(sendUserId: String) = GiftShopFragment().apply {
            this.sendUserId = sendUserId
        }
    }
}
