/*
 * Shows video moments from one request in a two-column staggered grid and handles taps on them.
 * initView sets up the adapter, empty view and refresh layout. loadData, onRetry and
 * pull-to-refresh all call loadVideos, which on success clears dynamicList and hands the response
 * to appendDynamics; that method mixes online and offline items and gives the shared dynamicList
 * to the adapter. Load-more never fetches: every load ends in the no-more-data state. likeMoment
 * and sayChatToUser send requests in lifecycleScope, then change the tapped item in place and
 * refresh its row.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvolio.berich.mvvm.view.circle

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentDynamicBinding
import com.ixvolio.berich.mvvm.model.DynamicData
import com.ixvolio.berich.mvvm.model.DynamicListBean
import com.ixvolio.berich.mvvm.view.adapter.VideoDynamicAdapter
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import app.adapter.BaseListAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.base.ui.BaseBindingFragment
import app.user.UserSession
import app.common.AppRouter
import app.common.AppState
import app.common.ConfirmCallback
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.dialog.RechargeDialogFragment
import app.common.RequestBuilder
import rxhttp.wrapper.coroutines.Await
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp

class VideoDynamicFragment : BaseBindingFragment<FragmentDynamicBinding>(), OnItemClickListener, OnItemChildClickListener {

    /**
     * Nullable because it is created in initView, not at construction; the coroutine callbacks
     * reach the grid through it.
     */
    private var adapter: VideoDynamicAdapter? = null
    /**
     * Used both as the request name in loadVideos and as the requestUrl stamped on every loaded
     * item.
     */
    val requestName = "GetVideoMoments"
    /**
     * Holds the items currently shown. The iv_cover click copies it for the detail screen, so it
     * must stay in display order.
     */
    val dynamicList = mutableListOf<DynamicListBean>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic
    }

    override fun initView() {
        adapter = VideoDynamicAdapter()
        // The layout is inflated with a null parent because the adapter, not a ViewGroup, owns it
        // as its empty view.
        val emptyBinding =
            LayoutInflater.from(context).inflate(R.layout.base_empty, null)
        emptyBinding.findViewById<LinearLayout>(R.id.empty_content)
            .setBackgroundColor(ColorUtils.getColor(R.color.transparent))
        adapter?.setEmptyView(emptyBinding)
        with(binding.recyclerview) {
            setHasFixedSize(true)
            // Two vertical columns of varying height, so cover heights decide where each item
            // lands.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@VideoDynamicFragment.adapter
            this@VideoDynamicFragment.adapter?.setOnItemClickListener(this@VideoDynamicFragment)
            this@VideoDynamicFragment.adapter?.setOnItemChildClickListener(this@VideoDynamicFragment)
        }
        with(binding.refreshLayout) {
            setPrimaryColorsId(R.color.transparent)
            setOnRefreshListener {
                loadVideos()
            }
            // Paging is not supported, so any load-more gesture is closed at once with no request.
            setOnLoadMoreListener {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Shows the loading state before the first request. loadVideos later replaces it with content
     * or the retry view.
     */
    override fun loadData() {
        super.loadData()
        showLoading()
        loadVideos()
    }

    override fun onRetry() {
        showLoading()
        loadVideos()
    }

    /**
     * The adapter type is generic here, so the item is type-checked before its uid is used.
     */
    override fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        if (adapter.data[position] is DynamicListBean) {
            val item = adapter.data[position] as DynamicListBean
            AppRouter.openPersonCenter(item.uid)
        }
    }

    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        if (adapter.data[position] is DynamicListBean) {
            val item = adapter.data[position] as DynamicListBean
            if(view.id == R.id.iv_conversation){
                // A chatStatus of 1 means a greeting was already sent, so the chat opens straight
                // away with the item's name as title.
                if (item.chatStatus == 1) {
                    RongIMUtils.openChatWithTitle(context, item.uid ?: "", item.name)
                } else {
                    // These identity and status checks apply only when AppState.enabled. Each
                    // failed check ends the click without sending a request.
                    if (AppState.enabled) {
                        if (!UserSession.isVerified) {
                            DialogUtil.showIdStatusDialog()
                            return
                        }
                        if (UserSession.userStatus == 0) {
                            DialogUtil.showUnCertificationDialog()
                            return
                        }
                        if (UserSession.userStatus == 2) {
                            sendTextMessage(getString(R.string.real_person_can_say_hi))
                            return
                        }
                    }
                    // Reached either when AppState.enabled is false or when every check above
                    // passed.
                    sayChatToUser(item.uid, position, item)
                }
            }
            else if (view.id == R.id.lin_dianzan) {
                // isLike is true when the item is not yet liked, so the same tap toggles between
                // like and unlike.
                likeMoment(item.isLike == 0, item.m_id ?: "", item, position)
            } else if (view.id == R.id.iv_head) {
                AppRouter.openPersonCenter(item.uid)
            } else if (view.id == R.id.iv_cover) {
                // The detail screen gets a copy of the whole list with index 0, not just the
                // tapped item.
                val dataList = ArrayList(dynamicList)
                AppRouter.openVideoDynamicDetail(item, dataList, 0)
            }
        }
    }

    /**
     * Sends LikeMoments or UnLikeMoments depending on isLike. The response body is parsed as Any
     * and ignored; only success or failure matters.
     */
    private fun likeMoment(isLike: Boolean, momentsId: String, item: DynamicListBean, position: Int) {
        lifecycleScope.launch {
            val request: Await<Any> = RequestBuilder.toAwait(
                HttpParamFactory.create(if (isLike) "LikeMoments" else "UnLikeMoments")
                    .add("moments_id", momentsId),
                BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
            )
            runCatching {
                request.await()
            }.onSuccess {
                item.let {
                    // The local counts change only after the server confirms. For example, liking
                    // an item with likes 5 sets isLike to 1 and likes to 6, and unliking takes it
                    // back to 5.
                    it.isLike = if (isLike) 1 else 0
                    it.likes = if (isLike) it.likes + 1 else it.likes - 1
                }
                // Replaces the row at the original position. This assumes the list was not
                // reloaded while the request was in flight.
                adapter!!.setData(position, item)
            }.onFailure { e ->
                sendTextMessage(getErrorMessage(e))
            }
        }

    }

    /**
     * Each call fetches the full list again. On failure dynamicList is left untouched, so earlier
     * items stay in memory behind the retry view.
     */
    private fun loadVideos() {
        lifecycleScope.launch {
            val request = RequestBuilder.toAwait(
                HttpParamFactory.create(requestName),
                BaseRxHttp.wrapResponseParser<DynamicData>(typeOf<DynamicData>().javaType)
            )
            runCatching {
                request.await()
            }.onSuccess { data ->
                dynamicList.clear()
                binding.refreshLayout.finishRefresh()
                // dynamicList was just cleared, so the append rebuilds the list instead of adding
                // to the old one.
                appendDynamics(data.list)
                showContent()
            }.onFailure {
                showRetry()
                binding.refreshLayout.finishRefresh()
            }

        }
    }

    /**
     * When online (1) and offline (0) items both exist, online items keep their order and offline
     * items are inserted between them. Otherwise the list is added unchanged. A null or empty list
     * adds nothing but still refreshes the adapter.
     */
    private fun appendDynamics(list: List<DynamicListBean>?) {
        list?.forEach {
            // Every item records which request produced it.
            it.requestUrl = requestName
        }
        val finalList = mutableListOf<DynamicListBean>()
        // Both groups must be non-empty. In this branch, items whose online value is neither 0 nor
        // 1 are not added.
        if (ObjectUtils.isNotEmpty(list?.filter { it.online == 1 }) && ObjectUtils.isNotEmpty(list?.filter { it.online == 0 })) {
            // After every fourth online item, insert the next offline item
            list?.filter { it.online == 1 }?.forEachIndexed { index, dynamicListBean ->
                if (index % 4 == 0) {
                    if (index == 0) {
                        finalList.add(dynamicListBean)
                    } else {
                        // Online index 4 takes offline item 0, and index 8 takes offline item 1.
                        // With ten online items and two offline items the result is o0 o1 o2 o3 f0
                        // o4 o5 o6 o7 f1 o8 o9.
                        val itemX = list?.filter { it.online == 0 }?.getOrNull(index / 4 - 1)
                        if (itemX != null) {
                            finalList.add(itemX)
                            finalList.add(dynamicListBean)
                        } else {
                            finalList.add(dynamicListBean)
                        }
                    }
                } else {
                    finalList.add(dynamicListBean)
                }
            }
            // Offline items left over after the interleave are added at the end. With five offline
            // items and only two inserted, f2, f3 and f4 follow the last online item.
            if (finalList.size < list?.size ?: 0) {
                var itemSize = finalList.filter { it.online == 0 }.size
                list?.filter { it.online == 0 }?.forEachIndexed { index, dynamicListBean ->
                    if (index >= itemSize) {
                        finalList.add(dynamicListBean)
                    }
                }
            }
        } else if (ObjectUtils.isNotEmpty(list)) {
            // Only one group, or other online values, so the order from the server is kept.
            list?.let {
                finalList.addAll(it)
            }
        }
        // Appends to dynamicList, so the caller must clear it first for a full reload.
        dynamicList.addAll(finalList)
        adapter?.setList(dynamicList)
        // Closes load-more after every load because the whole list comes from one request.
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * Sends a greeting to uid. On success, chatStatus is set to 1 so later taps open the chat
     * directly, and the chat opens with an empty title.
     */
    private fun sayChatToUser(uid: String?, position: Int, item: DynamicListBean) {
        lifecycleScope.launch {
            val request: Await<Any> = RequestBuilder.toAwait(
                HttpParamFactory.create("SayChatToUser")
                    .add("toUid", uid),
                BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
            )
            runCatching {
                request.await()
            }.onSuccess {
                // Changed before notifyItemChanged so the rebound row shows the new status.
                item.chatStatus = 1
                adapter?.notifyItemChanged(position)
                RongIMUtils.openChatWithTitle(context, uid ?: "", "")
            }.onFailure { e ->
                if (getErrorCode(e) == "4013") {
                    // Error 4013 shows the recharge dialog in this fragment's child fragment
                    // manager.
                    val rechargeDialog = RechargeDialogFragment(true)
                    rechargeDialog.show(childFragmentManager, "")
                } else if (getErrorCode(e) == "4068") {
                    val content = getString(R.string.no_hi_text)
                    val leftContent = getString(R.string.text_cancel)
                    val rightContent = getString(R.string.go_setting)
                    // Errors 4068 and 4069 show the same two-button dialog with different text.
                    // Confirm opens the heartbeat screen.
                    DialogUtil.showTowCommonDialog(
                        content = content,
                        cancelText = leftContent,
                        confirmText = rightContent,
                        listener = object : ConfirmCallback {
                            override fun sure() {
                                AppRouter.openHeartBeat()
                            }

                            // Cancel only closes the dialog; nothing else is done.
                            override fun cancel() {

                            }

                        })
                } else if (getErrorCode(e) == "4069") {
                    val content = getString(R.string.no_hi_voice)
                    val leftContent = getString(R.string.text_cancel)
                    val rightContent = getString(R.string.go_setting)
                    DialogUtil.showTowCommonDialog(
                        content = content,
                        cancelText = leftContent,
                        confirmText = rightContent,
                        listener = object : ConfirmCallback {
                            override fun sure() {
                                AppRouter.openHeartBeat()
                            }

                            override fun cancel() {

                            }

                        })
                } else if (getErrorCode(e) == "4074") {
                    // Error 4074 also marks the user as chatted. The chat opens only when
                    // AppState.isLoggedIn allows it.
                    item.chatStatus = 1
                    adapter?.notifyItemChanged(position)
                    if (AppState.isLoggedIn) {
                        RongIMUtils.openChatWithTitle(context, uid ?: "", "")
                    }
                } else {
                    sendTextMessage(getErrorMessage(e))
                }
            }
        }

    }

    companion object {
        /**
         * Has no arguments. All state is built in initView and loadData.
         */
        fun newInstance(): Fragment {
            return VideoDynamicFragment()
        }
    }
}
