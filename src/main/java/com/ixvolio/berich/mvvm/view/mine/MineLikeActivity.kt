/*
 * Shows the first page of followed users in a list where each row can be swiped to reveal an
 * unfollow action. initView builds the adapter and swipe menu, shows the loading state, then calls
 * initData, which fetches the list and switches to the empty, content or retry state; onRetry
 * repeats that fetch. The data list is shared state: initData appends to it and hands it to the
 * adapter, and unFollowerUser removes from it after the server confirms, so list and adapter must
 * change together. A child click on a row passes that row's uid to ActionHandler.reportEvent.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityMineLikeBinding
import com.ixvolio.berich.mvvm.model.FansUpdateEvent
import com.ixvolio.berich.mvvm.model.MineLikeData
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import app.base.ui.BaseBindingActivity
import app.common.ActionHandler
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.adapter.ListItem
import org.greenrobot.eventbus.EventBus
import app.common.HttpParamFactory
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import rxhttp.toAwait
import app.adapter.BaseListAdapter
import kotlinx.coroutines.launch

@Route(path = "/mine/MineLikeActivity")
class MineLikeActivity :
    BaseBindingActivity<ActivityMineLikeBinding>(), OnItemChildClickListener {

    var adapter: ItemListAdapter? = null
    /**
     * Backing list handed to the adapter, so swipe-menu positions index straight into it.
     */
    private val data = ArrayList<ListItem>()
    /**
     * Only this page is ever requested; nothing loads later pages.
     */
    private val initialPage = 1

    override fun getLayout(): Int = R.layout.activity_mine_like

    override fun initView() {
        setCenterTitle("关注")
        adapter = ItemListAdapter()
        // Pull-to-refresh is switched off, so initData runs only from initView and onRetry.
        mBinding.refreshLayout.setEnabled(false)
        val swipeMenuCreator =
            SwipeMenuCreator { _, rightMenu, _ ->
                val item = SwipeMenuItem(this).apply {
                    setText("取消关注")
                    setWidth(SizeUtils.dp2px(100f))
                    setHeight(SizeUtils.dp2px(86f))
                    setTextColor(ColorUtils.getColor(R.color.app_white))
                    setBackgroundColor(ColorUtils.getColor(R.color.color_FF6060))
                }
                rightMenu?.addMenuItem(item)
            }
        val menuItemClickListener =
            OnItemMenuClickListener { menuBridge, adapterPosition ->
                menuBridge?.closeMenu()
                // Skips positions past the end of the list so getItem is never called out of
                // range.
                if (adapterPosition < data.size) {
                    unFollowerUser(adapterPosition)
                }
            }
        mBinding.recyclerview.apply {
            setHasFixedSize(true)
            setSwipeMenuCreator(swipeMenuCreator)
            setOnItemMenuClickListener(menuItemClickListener)
            layoutManager = LinearLayoutManager(this@MineLikeActivity)
            adapter = this@MineLikeActivity.adapter
        }
        adapter?.setOnItemChildClickListener(this)
        showLoading()
        initData()
    }

    // Unfollows the user at the given position and removes the entry from the list
    fun unFollowerUser(position: Int) {
        // The row must hold a MineLikeData. It is captured before the request so the right entry
        // is removed even if positions shift while waiting.
        val follow = adapter?.getItem(position) as MineLikeData
        lifecycleScope.launch {
            val request = HttpParamFactory.request("UnFollowedUser")
                .add("toUid", follow.uid)
                .toAwait<Any>()
            runCatching { request.await() }
                .onSuccess {
                    // Posted on every successful unfollow, before and regardless of whether the
                    // row is still in the list.
                    EventBus.getDefault().post(FansUpdateEvent())
                    // Matched by identity rather than position; if the entry is already gone,
                    // index is -1 and nothing is removed or notified.
                    val index = data.indexOfFirst { item -> item === follow }
                    if (index >= 0) {
                        data.removeAt(index)
                        adapter?.notifyItemRemoved(index)
                    }
                }.onFailure {
                    sendTextMessage(getErrorMessage(it))
                }
        }
    }

    fun initData() {
        lifecycleScope.launch {
            val request = HttpParamFactory.request("GetFollowedList")
                .add("page", initialPage)
                .toAwait<List<MineLikeData>>()
            runCatching { request.await() }
                .onSuccess {
                    // A null or empty response both lead to the empty state.
                    if (it.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        showContent()
                        // Appends to any existing rows rather than replacing them.
                        data.addAll(it)
                        adapter?.setNewData(data)
                    }
                }.onFailure {
                    // Any failure, including a parsing error, shows the retry state, which leads
                    // back to initData through onRetry.
                    showRetry()
                }
        }

    }

    override fun onRetry() {
        initData()
    }

    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val mineLikeData = adapter.data[position]
        // Rows of any other type are ignored.
        if (mineLikeData is MineLikeData) {
            ActionHandler.reportEvent(this, mineLikeData.uid)
        }
    }
}
