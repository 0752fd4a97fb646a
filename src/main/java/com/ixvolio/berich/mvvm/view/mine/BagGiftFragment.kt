/*
 * Shows the gifts the user holds in a three-column grid, reloaded by pull-to-refresh. loadData and
 * onRetry both show the loading state and fetch. The request asks GetUserPropGiftBagList for gifts
 * with the prop filter empty. Success shows content and replaces the list with gift_list; failure
 * switches to the retry state. Both paths end the refresh animation.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseBindingFragment
import app.common.HttpParamFactory
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentBagGiftBinding
import com.ixvolio.berich.mvvm.model.BagData
import com.ixvolio.berich.mvvm.view.adapter.BagGiftAdapter
import kotlinx.coroutines.launch
import rxhttp.toAwait

/** The gift half of the backpack: the gifts the user holds, as BagPropFragment shows the props. */
class BagGiftFragment : BaseBindingFragment<FragmentBagGiftBinding>() {
    companion object {
        fun newInstance() = BagGiftFragment()
    }

    private val adapter = BagGiftAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_bag_gift

    override fun initView() {
        binding.recyclerview.setHasFixedSize(true)
        // Three items per row.
        binding.recyclerview.layoutManager = GridLayoutManager(context, 3)
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.base_empty, null))
        binding.recyclerview.adapter = adapter
        binding.refreshLayout.setPrimaryColorsId(R.color.transparent)
        // Load-more is off because one request returns the whole bag.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadGiftList() }
    }

    override fun loadData() {
        showLoading()
        loadGiftList()
    }

    override fun onRetry() {
        showLoading()
        loadGiftList()
    }

    private fun loadGiftList() {
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.get("GetUserPropGiftBagList").add("Gifts", "gift").add("Props", "")
                    .toAwait<BagData>().await()
            }.onSuccess { data ->
                binding.refreshLayout.finishRefresh()
                showContent()
                // Replaces rather than appends, so each refresh shows the bag as the server now
                // returns it.
                adapter.setList(data.gift_list)
            }.onFailure {
                binding.refreshLayout.finishRefresh()
                // Failure shows the retry screen even when a list was already on display.
                showRetry()
            }
        }
    }
}
