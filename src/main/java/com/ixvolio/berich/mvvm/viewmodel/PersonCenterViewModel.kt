/*
 * Backs a user's profile page. It loads the profile record and pages of that user's moments over
 * HTTP, and launches follow, block, gift, call and chat actions in viewModelScope. Moments paging
 * is driven by nextIndex: it is sent as last_index and replaced by each response's next_index, and
 * a refresh resets it to 0, reloads the profile, then loads the first page. Every moment is
 * stamped with author fields read from homePageData.value, so the profile has to be loaded before
 * a list is applied. Pages accumulate in dynamicList and are pushed to PersonDynamicFragment.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.DynamicData
import com.ixvolio.berich.mvvm.model.DynamicListBean
import com.ixvolio.berich.mvvm.model.HomePageData
import com.ixvolio.berich.mvvm.model.MsgPriceData
import com.ixvolio.berich.mvvm.view.mine.PersonDynamicFragment
import com.ixvolio.berich.utils.DialogUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.UserInfoStore
import app.ui.dialog.GiftShopDialogFragment
import app.common.HttpParamFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp
import app.config.StateStore
import app.ui.LiveValue
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PersonCenterViewModel : BaseViewModel() {
    /**
     * Paging cursor for moments. It is sent as last_index and overwritten with next_index from
     * each non-null response. After a response, a value of 0 makes applyDynamicList mark the list
     * as having no more data.
     */
    var nextIndex: Int = 0
    var hasMore: Boolean = false
    /**
     * Profile of the viewed user. applyDynamicList copies its name, avatar, age and status fields
     * into every moment.
     */
    val homePageData = LiveValue<HomePageData>()
    var isSelf: Boolean = false
    /**
     * Set by followerUser to the follow flag it was called with.
     */
    val followState = LiveValue<Boolean>()
    /**
     * All moments loaded since the last successful refresh, in load order. It is cleared only in
     * sendRefreshRequest, and only when the moments response is non-null.
     */
    val dynamicList: ArrayList<DynamicListBean> = ArrayList()

    fun canCall(uid: String, fragmentManager: FragmentManager) {
        // The request runs in viewModelScope, so it is cancelled if the ViewModel is cleared. This
        // object is passed along to the request function.
        viewModelScope.launch {
            canCallRequest(uid, this@PersonCenterViewModel, fragmentManager)
        }
    }

    fun addBlack(
        uid: String,
        integer: Int?,
        mGroup1: Group,
        mConstraintLayoutBottom: ConstraintLayout,
        mGroupBlack: Group
    ) {
        viewModelScope.launch {
            // Only FollowState.blacklist means unblock; the relation is then read back from the server.
            addBlackRequest(if (integer == FollowState.blacklist) 1 else 0, uid, this@PersonCenterViewModel, mGroup1, mConstraintLayoutBottom, mGroupBlack)
            // If requestUserInfo yields null or no profile is loaded yet, the stored state stays
            // as it was.
            MessageRepository.requestUserInfo(uid)?.let { homePageData.value?.state = it.getFollowState() }
        }
    }

    fun followerUser(uid: String, follow: Boolean, tvConcern: TextView, ivConcern: ImageView) {
        viewModelScope.launch {
            // !follow is passed, so follow is the current relation and the request asks for the
            // opposite.
            followUserRequest(!follow, uid, this@PersonCenterViewModel, ivConcern, tvConcern)
            // The relation is read back from the server; followState emits the state from before the toggle.
            MessageRepository.requestUserInfo(uid)?.let { homePageData.value?.state = it.getFollowState() }
            followState.value = follow
        }
    }

    /**
     * This asks from the current nextIndex.
     */
    private suspend fun getHomeMoments(uid: String): DynamicData? {
        // sendRefreshRequest sets nextIndex to 0 before calling here, so the request starts over
        // from the beginning.
        val builder = HttpParamFactory.rxHttp("GetHomeMoments")
            .add("to_uid", uid)
            .add("last_index", nextIndex)
        // The response is parsed into DynamicData using the Java type from typeOf, and await
        // suspends until the request completes.
        return RequestBuilder.rxHttp(
            builder,
            BaseRxHttp.wrapResponseParser<DynamicData>(typeOf<DynamicData>().javaType)
        ).await()
    }

    fun getFeeData(uid: String, fragmentManager: FragmentManager) {
        viewModelScope.launch {
            getFeeDataRequest(uid, this@PersonCenterViewModel, fragmentManager)
        }
    }

    fun getHomeData(uid: String, mRefreshLayout: SmartRefreshLayout, isRefresh: Boolean) {
        viewModelScope.launch {
            val data = getHomePage(uid)
            // The indicator matching isRefresh is finished before the null check, so it stops even
            // when the page failed to load. A null result leaves homePageData unchanged.
            if (isRefresh) {
                mRefreshLayout.finishRefresh()
            } else {
                mRefreshLayout.finishLoadMore()
            }
            if (data == null) {
                return@launch
            }
            homePageData.value = data
        }
    }

    private suspend fun getHomePage(uid: String): HomePageData? {
        val request = HttpParamFactory.rxHttp("GetHomePage").add("toUid", uid)
        return RequestBuilder.rxHttp(
            request,
            BaseRxHttp.wrapResponseParser<HomePageData>(typeOf<HomePageData>().javaType)
        ).await()
    }

    fun loadData(
        isRefresh: Boolean,
        uid: String,
        mRefreshLayout: SmartRefreshLayout,
        fragment: PersonDynamicFragment?
    ) {
        viewModelScope.launch {
            // Load-more fetches from the current cursor and appends. A null response is treated as
            // an empty page, which ends paging in applyDynamicList.
            if (!isRefresh) {
                val data = getHomeMoments(uid)
                // The cursor advances before the page is applied, so the nextIndex == 0 check in
                // applyDynamicList sees the new value.
                data?.let { nextIndex = it.next_index }
                applyDynamicList(data?.list ?: emptyList(), isRefresh, fragment, mRefreshLayout)
            } else {
                // A refresh goes through sendRefreshRequest, which launches its own coroutine.
                sendRefreshRequest(uid, mRefreshLayout, fragment)
            }
        }
    }

    internal fun applyDynamicList(
        list: List<DynamicListBean>,
        isRefresh: Boolean,
        fragment: PersonDynamicFragment?,
        layout: SmartRefreshLayout
    ) {
        // Items with status 2 are dropped before stamping and before the empty checks, so a page
        // made only of such items counts as empty.
        val newList = list.filter { !(it.status == 2) }

        newList.forEach { item: DynamicListBean ->
            item.uid = homePageData?.value?.uid
            // A non-empty remark_name takes precedence over name as the displayed author.
            item.name = if (ObjectUtils.isNotEmpty(homePageData?.value?.remark_name)) {
                homePageData?.value?.remark_name
            } else {
                homePageData?.value?.name
            }
            item.headUrl = homePageData?.value?.headUrl
            item.desc = homePageData?.value?.desc
            // sex arrives as a string here. "1" becomes 1, while null or a non-numeric value such
            // as "x" falls back to 0.
            item.sex = homePageData?.value?.sex?.toIntOrNull() ?: 0
            item.age = homePageData?.value?.age
            item.humanStatus = homePageData?.value?.humanStatus ?: 0
            item.vipState = homePageData?.value?.vipState ?: 0
            item.superVipState = homePageData?.value?.superVipState ?: 0
            item.isPersonCenter = true
            // Tags each item with the same request name that getHomeMoments sends.
            item.requestUrl = "GetHomeMoments"
        }

        // A refresh hands the adapter only this page. A load-more appends to dynamicList and hands
        // over the new page.
        if (isRefresh) {
            // On refresh, an empty page ends paging at once; otherwise the load-more footer is
            // finished normally.
            if (ObjectUtils.isEmpty(newList)) {
                layout.finishLoadMoreWithNoMoreData()
            } else {
                layout.finishLoadMore()
            }
            fragment?.setAdapterData(newList)
        } else {
            if (ObjectUtils.isEmpty(newList)) {
                // 处理无新数据的情况
                layout.finishLoadMoreWithNoMoreData()
                // Returning here skips the nextIndex check below, since paging has already been
                // ended.
                return
            } else {
                // 有新数据时才添加
                dynamicList.addAll(newList)
                // The fragment receives a copy of only the new items, while dynamicList keeps
                // every item loaded so far.
                fragment?.setData(ArrayList(newList))
            }
        }
        // Example: a page of 5 items with next_index 0 is still shown, then the footer switches to
        // no more data. With next_index 20 it stays open for another load-more.
        if (nextIndex == 0) {
            layout.finishLoadMoreWithNoMoreData()
        }
    }

    fun sendGift(
        dialog: GiftShopDialogFragment,
        uid: String,
        giftId: Int,
        count: Int,
        needConfirm: Boolean,
        fragmentManager: FragmentManager
    ) {

        viewModelScope.launch {
            // Without needConfirm, the gift is sent straight away.
            if (!needConfirm) {
                sendGiftRequest(false, uid, giftId, count, dialog, this@PersonCenterViewModel, fragmentManager)
            } else {
                // With confirmation, the gift dialog is closed first if it is attached, and the
                // gift is sent only from the confirm button.
                if (dialog.isAdded) {
                    dialog.dismissAllowingStateLoss()
                }
                // The prompt shows count so the user confirms the amount.
                DialogUtil.showTowCommonDialog(content = "确定赠送${count}个礼物吗？", listener = object : ConfirmCallback {
                    override fun sure() {
                        // sure() is not a suspend function, so the send starts a new coroutine in
                        // viewModelScope. cancel() does nothing.
                        viewModelScope.launch {
                            sendGiftRequest(false, uid, giftId, count, dialog, this@PersonCenterViewModel, fragmentManager)
                        }
                    }

                    override fun cancel() {}
                })
            }
        }
    }

    fun sayChatToUser(uid: String, activity: FragmentActivity) {
        viewModelScope.launch {
            // The call is fully qualified so it reaches the package-level function of the same
            // name. An unqualified call would resolve to this member and recurse.
            com.ixvolio.berich.mvvm.viewmodel.sayChatToUser(uid, activity)
        }
    }

    fun sendGiftFromBag(dialog: GiftShopDialogFragment, uid: String, giftId: Int, count: Int) {
        viewModelScope.launch {
            sendBagGiftRequest(uid, giftId, count, dialog, this@PersonCenterViewModel)
        }
    }

    fun sendRefreshRequest(
        uid: String,
        mRefreshLayout: SmartRefreshLayout,
        fragment: PersonDynamicFragment?
    ) {
        viewModelScope.launch {
            val data = getHomePage(uid)


            if (data != null) {
                // The cursor is reset to 0 only after the profile loads, so the moments request
                // starts from the first page. If the profile fails, only the refresh indicator is
                // finished, and the list and cursor stay as they were.
                nextIndex = 0
                val data2 = getHomeMoments(uid)
                mRefreshLayout.finishRefresh()
                // setCurrent is called before applyDynamicList, which reads author fields from
                // homePageData.value.
                homePageData.setCurrent(data)
                data2?.let {
                    // The old list is cleared only when the moments response is non-null. A null
                    // response keeps the previous items and leaves the content view as it was.
                    dynamicList.clear()

                    nextIndex = it.next_index
                    // The refreshed page is applied with isRefresh = false, so it goes through the
                    // append branch: it is added to the emptied dynamicList and passed to the
                    // fragment with setData. A null list skips this step, but content is still
                    // shown.
                    it.list?.let { it1 -> applyDynamicList(it1, false, fragment, mRefreshLayout) }
                    fragment?.showContent()
                }
            } else {
                mRefreshLayout.finishRefresh()
            }
        }
    }

    fun showExcessiveGiftDialog(dialog: GiftShopDialogFragment) {
        // The gift dialog is used only to resolve strings. The notice has one button and a
        // listener whose callbacks are empty.
        val title = dialog.getString(R.string.text_tips)
        val content = dialog.getString(R.string.excessive_gift_consumption)
        var listener = EmptyDialogListener()
        DialogUtil.showOneCommonDialog(
            title,
            content,
            "确定",
            listener,
        )
    }

    /**
     * Both callbacks are empty, so either button only closes the dialog.
     */
    class EmptyDialogListener : ConfirmCallback {
        override fun cancel() {
        }

        override fun sure() {

        }

    }

    fun showVipGiftDialog(dialog: GiftShopDialogFragment) {
        val title = dialog.getString(R.string.go_activate)
        val content = "VIP专享礼物。是否前往开通？"
        var listener = VipActivateDialogListener()
        // The listener's sure() opens the VIP page; its cancel() does nothing.
        DialogUtil.showTowCommonDialog(
            "温馨提示",
            content,
            "取消",
            title,
            listener,
            true
        )
    }

    class VipActivateDialogListener : ConfirmCallback {
        override fun cancel() {
        }

        override fun sure() {
            // Opens the VIP URL held by StateStore in an H5 page.
            AppRouter.openH5Page(StateStore.getVipPageUrl(), 1)
        }

    }

    fun showVideoFeeDialog(
        data: MsgPriceData,
        uid: String,
        fragmentManager: FragmentManager
    ) {

        // The dialog is attached to whichever activity is on top at call time and is anchored at
        // the bottom of the screen.
        val dialogView = DialogManager.getInstance().createDialog(
            ActivityUtils.getTopActivity(),
            R.layout.dialog_message_fee_tip, Gravity.BOTTOM
        )
        dialogView.findViewById<ImageView>(R.id.iv_msg_type)
            .setImageResource(R.mipmap.ic_msg_video_fee)
        dialogView.findViewById<TextView>(R.id.tv_msg_type).setText("视频嗨聊")
        // Each setForegroundColor applies to the text appended just before it. The parentheses and
        // the unit get one color, and the formatted video_price gets another.
        SpanUtils.with(dialogView.findViewById<TextView>(R.id.tv_msg_price))
            .append("（")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append(UserInfoStore.formatFenAsYuanTrimmed(data.video_price))
            .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .append(ActivityUtils.getTopActivity().getString(R.string.coins_with_minute) + "）")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .create()
        // Continuing starts the call check through canCall and then closes the dialog. Cancel,
        // back and an outside touch only close it.
        dialogView.findViewById<LinearLayout>(R.id.ll_call_go_on).setOnClickListener {
            canCall(uid, fragmentManager)
            dialogView.dismiss()

        }
        dialogView.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialogView.dismiss()

        }
        dialogView.setCanceledOnTouchOutside(true)
        dialogView.setCancelable(true)
        dialogView.show()
    }
}
