/*
 * Shows a swipeable, paged list of call records from the server, filtered by the status given at
 * creation. Pull-to-refresh and load-more both go through loadData, which sends the page counter
 * as last_index, sorts each page by start_time and either replaces callRecords or appends to the
 * adapter. A tap on a row or avatar opens the other party's profile. A tap on the call icon runs a
 * chain: fetch that user's favors and compare them with a stored threshold, look up the price and
 * show a fee dialog for logged-in users, pass canCall's checks, then request the call and open a
 * chat. A swipe-delete asks for confirmation, posts the delete and removes the row from both
 * callRecords and the adapter.
 */
package com.ixvolio.berich.mvvm.view.message

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentCallRecordListBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.CallRecordBean
import com.ixvolio.berich.mvvm.model.CallRecordData
import com.ixvolio.berich.mvvm.model.MsgPriceData
import com.ixvolio.berich.mvvm.model.OtherUserInfoData
import com.ixvolio.berich.mvvm.model.event.HomeEvent
import com.ixvolio.berich.mvvm.view.MainActivity
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils

import java.util.Collections

import kotlinx.coroutines.launch

import app.adapter.BaseListAdapter
import app.adapter.ListItem
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.base.ui.BaseBindingFragment
import app.user.UserSession
import app.ui.dialog.RechargeDialogFragment
import app.common.AppRouter
import app.common.AppState
import app.common.ConfirmCallback
import app.common.PrefKeys
import app.common.UserInfoStore
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import org.greenrobot.eventbus.EventBus
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import rxhttp.toAwait

/**
 * The fragment is its own row-click and row-child-click listener; initView hands it to the adapter
 * as its last step.
 */
class CallRecordListFragment : BaseBindingFragment<FragmentCallRecordListBinding>(),
    OnItemClickListener, OnItemChildClickListener {

    /**
     * Counts pages loaded since the last successful refresh and is sent as last_index on
     * load-more; a refresh resets it to 0 and then increments it, so it is 1 afterwards.
     */
    private var page = 0
    private var adapter: ItemListAdapter? = null
    /**
     * Sent with every list request; only newInstance changes it, so an instance built with the
     * plain constructor sends 1.
     */
    private var status = 1
    /**
     * Filled only by a refresh page in resolveData; load-more pages go straight to adapter.addData
     * and are not added here, yet deletion indexes this list by adapter position.
     */
    val callRecords = ArrayList<ListItem>()

    companion object {
        // Stores status in a plain field on the new instance, not in fragment arguments.
        fun newInstance(status: Int): Fragment {
            val callRecordListFragment = CallRecordListFragment()
            callRecordListFragment.status = status
            return callRecordListFragment
        }
    }

    override fun initView() {
        // Adds one fixed-size delete item (73 by 69 dp, white text on the FD614A colour) to the
        // right-hand menu of every row; viewType is not used.
        val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, viewType ->
            val imageItem = SwipeMenuItem(context)
            imageItem.setText("删除")
            imageItem.setTextColor(ColorUtils.getColor(R.color.color_white))
            imageItem.setBackgroundColor(ColorUtils.getColor(R.color.color_FD614A))
            imageItem.setWidth(SizeUtils.dp2px(73f))
            imageItem.setHeight(SizeUtils.dp2px(69f))
            rightMenu.addMenuItem(imageItem)

        }
        // Closes the open swipe menu first, then drops positions at or beyond callRecords.size
        // before any dialog is shown, so only a confirmed, in-range position reaches
        // deleteCallRecord.
        val onItemMenuClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            if (adapterPosition >= callRecords.size) {
                return@OnItemMenuClickListener
            }
            DialogUtil.showTowCommonDialog("", "确认删除此条记录吗?", "取消", "确定", object : ConfirmCallback {
                override fun sure() {
                    deleteCallRecord(adapterPosition)
                }
                override fun cancel() {}
            }, false)
        }

        adapter = ItemListAdapter()
        // Inflated without a parent; the adapter shows it whenever its data is empty, with a
        // call-record icon and a button that posts HomeEvent(1) on the default EventBus.
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.layout_lover_list_empty, null)
        emptyView.findViewById<AppCompatImageView>(R.id.empty_icon).setImageResource(R.mipmap.ic_empty_call_record)
        emptyView.findViewById<TextView>(R.id.empty_text_title).text = "暂无通话记录，快去找你的小伙伴吧"
        val toChat = emptyView.findViewById<TextView>(R.id.toChat)
        toChat.text = "返回首页"
        toChat.setOnClickListener {
            EventBus.getDefault().post(HomeEvent(1))
        }
        adapter?.setEmptyView(emptyView)   //emptyView,当list为空的时候就会显示出来

        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = LinearLayoutManager(binding.recyclerview.context)
        binding.recyclerview.setSwipeMenuCreator(mSwipeMenuCreator)
        binding.recyclerview.setOnItemMenuClickListener(onItemMenuClickListener)

        binding.recyclerview.adapter = adapter
        binding.refreshLayout.setPrimaryColorsId(R.color.transparent)
        // A refresh always requests from index 0, while load-more passes the current page counter.
        binding.refreshLayout.setOnRefreshListener {
            loadData(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData(true)
        }
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
    }


    /**
     * Opens the other participant's profile: the callee when the current user was the caller,
     * otherwise the caller; items that are not CallRecordBean are ignored.
     */
    override fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter?.getItem(position)
        if (item is CallRecordBean) {
            val uid = if (item.caller_id == UserSession.userId) item.callee_id else item.caller_id
            AppRouter.openPersonCenter(uid)
        }
    }

    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        // This looks the item up in the adapter, so rows from load-more pages are found as well.
        val item = this.adapter?.getItem(position)
        if(item is CallRecordBean){
            val uid = if (item.caller_id == UserSession.userId) item.callee_id else item.caller_id
            // The call icon starts the audio flow only when call_type is exactly "audio"; any
            // other value takes the video path.
            if (view.id == R.id.iv_call_type) {
                getOtherUserInfo(uid, item.call_type == "audio")
            }else if(view.id == R.id.iv_head){
                AppRouter.openPersonCenter(uid)
            }
        }
    }


    /**
     * Gates a call on the other user's favors: audio (type 1) is compared with the stored
     * audioFavors value and video (type 2) with videoFavors. For example, favors 50 against a
     * threshold of 100 shows the unlock reminder, while 150 goes on. A failed request has no
     * onFailure branch, so nothing happens.
     */
    private fun getOtherUserInfo(uid: String, isVoiceChat: Boolean) {
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.post("GetOtherUserInfo")
                    .add("toUid", uid)
                    .toAwait<OtherUserInfoData>()
                    .await()
            }.onSuccess { describeData: OtherUserInfoData ->
                if (isVoiceChat) {
                    if (describeData.favors >= SPStaticUtils.getInt(
                            PrefKeys.audioFavors
                        )
                    ) {
                        // Logged-in users see the price dialog first; otherwise the flow goes
                        // straight to canCall.
                        if (AppState.isLoggedIn) {
                            getFeeData(1, uid, getFragmentActivity())
                        } else {
                            canCall(1, uid, getFragmentActivity())
                        }
                    } else {
                        showUnlockReminder(1, uid)
                    }
                } else {
                    if (describeData.favors >= SPStaticUtils.getInt(
                            PrefKeys.videoFavors
                        )
                    ) {
                        if (AppState.isLoggedIn) {
                            getFeeData(2, uid, getFragmentActivity())
                        } else {
                            canCall(2, uid, getFragmentActivity())
                        }
                    } else {
                        showUnlockReminder(2, uid)
                    }
                }
            }
        }
    }

    /**
     * Fetches the price for the target user; if that request fails, canCall still runs, so only
     * the fee dialog is skipped.
     */
    private fun getFeeData(callMediaType: Int, toUid: String, fragmentActivity: FragmentActivity) {
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.post("GetMessagePrice")
                    .add("toUid", toUid)
                    .toAwait<MsgPriceData>()
                    .await()
            }.onSuccess { msgPriceData: MsgPriceData ->
                showMessageFeeDialog(
                    callMediaType, msgPriceData, toUid, fragmentActivity
                )
            }.onFailure {
                canCall(callMediaType, toUid, fragmentActivity)
            }
        }
    }


    /**
     * Builds a bottom dialog whose icon and title depend on whether the type is 1 (voice) or
     * anything else (video). The price line has three spans: an opening bracket, the audio_price
     * or video_price amount formatted by formatFenAsYuanTrimmed in the highlight colour, then the
     * per-minute text and a closing bracket.
     */
    private fun showMessageFeeDialog(
        callMediaType: Int,
        msgPriceData: MsgPriceData,
        toUid: String,
        fragmentActivity: FragmentActivity
    ) {
        val messageFeeDialog = DialogManager.getInstance()
            .createBottomDialog(fragmentActivity, R.layout.dialog_message_fee_tip, Gravity.BOTTOM)
        val ivMsgType = messageFeeDialog.findViewById<ImageView>(R.id.iv_msg_type)
        ivMsgType.setImageResource(if (callMediaType == 1) R.mipmap.ic_msg_voice_fee else R.mipmap.ic_msg_video_fee)
        val tvMsgType = messageFeeDialog.findViewById<TextView>(R.id.tv_msg_type)
        tvMsgType.text = if (callMediaType == 1) "语音畅聊" else "视频嗨聊"
        val tvTip = messageFeeDialog.findViewById<TextView>(R.id.tv_msg_price)
        SpanUtils.with(tvTip).append("（")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append(if (callMediaType == 1) UserInfoStore.formatFenAsYuanTrimmed(msgPriceData.audio_price) else UserInfoStore.formatFenAsYuanTrimmed(msgPriceData.video_price))
            .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .append(getString(R.string.coins_with_minute) + "）")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333)).create()
        val llCallGoOn = messageFeeDialog.findViewById<LinearLayout>(R.id.ll_call_go_on)
        // Continue runs canCall before dismissing; cancel, back and a touch outside only dismiss.
        llCallGoOn.setOnClickListener { view: View ->
            canCall(
                callMediaType, toUid, fragmentActivity
            )
            messageFeeDialog.dismiss()
        }
        val cancel = messageFeeDialog.findViewById<View>(R.id.tv_cancel)
        cancel.setOnClickListener { view: View? -> messageFeeDialog.dismiss() }
        messageFeeDialog.setCanceledOnTouchOutside(true)
        messageFeeDialog.setCancelable(true)
        messageFeeDialog.show()
    }

    /**
     * When AppState.enabled is set, the checks run in this order, and each shows its own prompt
     * and returns: not verified, userStatus 0, userStatus 2, or any MainActivity in the stack that
     * is matching. Otherwise, if the prop limit date is today, it clears that date and shows a
     * one-button dialog whose confirm re-enters canCall from the top. Only when no check returns
     * is the server call request sent.
     */
    fun canCall(type: Int, uid: String, activity: FragmentActivity) {

        if (AppState.enabled) {
            val session = UserSession
            if (!session.isVerified) {
                DialogUtil.showIdStatusDialog()
                return
            }
            if (session.userStatus == 0) {
                DialogUtil.showUnCertificationDialog()
                return
            }
            if (session.userStatus == 2) {
                sendTextMessage(getString(R.string.real_person_can_call))
                return
            }
            // Scans every open activity, not only the top one, so a MainActivity lower in the
            // stack can still block the call.
            for (openActivity in ActivityUtils.getActivityList()) {
                if (openActivity is MainActivity && openActivity.isMatchingNow) {
                    sendTextMessage(getString(R.string.matching_cannot_option))
                    return
                }
            }
        } else {
            if (UserInfoStore.isPropLimitDateToday()) {
                UserInfoStore.setPropLimitDate("")
                DialogUtil.showOneCommonDialog(
                    getString(R.string.text_tips),
                    getString(R.string.prop_used_times_maximum_limit),
                    "确定", object : ConfirmCallback {
                        override fun sure() {
                            canCall(type, uid, activity)
                        }
                        override fun cancel() {
                        }
                    },
                    false
                )
                return
            }
        }
        // Requests the call as the caller (is_caller 1) with media_type set to the type; on
        // success type 1 opens a private chat and any other type opens openChatAlt for the same
        // user.
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.post("CallMessageAudioVideo")
                    .add("media_type", type)
                    .add("to_uid", uid)
                    .add("is_caller", 1)
                    .toAwait<Any>()
                    .await()
            }.onSuccess {
                if (type == 1) {
                    RongIMUtils.openPrivateChat(activity, uid)
                } else {
                    RongIMUtils.openChatAlt(activity, uid)
                }
            }.onFailure { e ->
                if (getErrorCode(e) == "4013") {
                    val rechargeDialogFragment = RechargeDialogFragment(true)
                    val fragmentManager = activity.supportFragmentManager
                    rechargeDialogFragment.show(fragmentManager, "")
                } else {
                    sendTextMessage(getErrorMessage(e))
                }
            }
        }
    }


    /**
     * Returns the top activity if it is a FragmentActivity. Otherwise it scans the activity list
     * and keeps the last FragmentActivity found in list order, then casts the result.
     */
    private fun getFragmentActivity(): FragmentActivity {
        var topActivity = ActivityUtils.getTopActivity()
        if (topActivity !is FragmentActivity) {
            for (activity in ActivityUtils.getActivityList()) {
                if (activity is FragmentActivity) {
                    topActivity = activity
                }
            }
        }
        return topActivity as FragmentActivity
    }

    /**
     * Builds the reminder from unlock_reminder_content, the stored threshold and a call-kind
     * label. Audio formats its threshold with formatThousands and video with toThousandsText.
     * Confirm opens a chat with the target user and an empty title.
     */
    private fun showUnlockReminder(callMediaType: Int, toUid: String) {
        var msg = ""
        if (callMediaType == 1) {
            msg = getString(R.string.unlock_reminder_content, UserInfoStore.formatThousands(
                    SPStaticUtils.getInt(PrefKeys.audioFavors)) , "语音通话")
        } else if (callMediaType == 2) {
            msg = getString(R.string.unlock_reminder_content, UserInfoStore.toThousandsText(
                    SPStaticUtils.getInt(PrefKeys.videoFavors)), "视频通话")
        }
        DialogUtil.showTowCommonDialog(getString(R.string.unlock_reminder), msg,
            getString(R.string.text_cancel), getString(R.string.go_chat), object : ConfirmCallback {
                override fun sure() {
                    RongIMUtils.openChatWithTitle(context, toUid, "")
                }

                override fun cancel() {}
            }, true
        )
    }

    /**
     * Captures the bean before the request and finds it again with indexOf afterwards, because a
     * refresh during the request can change positions; if it is no longer present (-1), nothing is
     * removed.
     */
    private fun deleteCallRecord(position: Int) {
        if (position >= callRecords.size) {
            return
        }
        // The cast holds because callRecords is filled only from CallRecordBean lists in
        // resolveData.
        val callRecordBean = callRecords[position] as CallRecordBean
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.post("DeleteUserCallRecord")
                    .add("id", callRecordBean.id)
                    .toAwait<String>()
                    .await()
            }.onSuccess {
                val index = callRecords.indexOf(callRecordBean)
                if (index >= 0) {
                    // Removes at the same index from callRecords and from the adapter to keep the
                    // two aligned for rows from the refresh page.
                    callRecords.removeAt(index)
                    adapter?.removeAt(index)
                }
            }.onFailure { t ->
                sendTextMessage(getErrorMessage(t))
            }
        }
    }

    /**
     * Traced: a successful refresh sends 0, resets page to 0 and increments it to 1; the first
     * load-more then sends 1 and, on success, moves page to 2. A failed request does not
     * increment, so retrying sends the same index again.
     */
    private fun loadData(isLoadMore: Boolean) {
        lifecycleScope.launch {
            val index = if(isLoadMore) page else 0
            runCatching {
                HttpParamFactory.post("GetUserCallRecordList")
                    .add("last_index", index)
                    .add("status", status)
                    .toAwait<CallRecordData>()
                    .await()
            }.onSuccess { data: CallRecordData ->
                if (!isLoadMore) {
                    // 初始化的时候先删除本地的list;
                    callRecords.clear()
                    // Pushes the emptied list so the adapter shows no old rows before resolveData
                    // adds the new page.
                    adapter?.setList(callRecords)
                    page = 0
                    binding.refreshLayout.finishRefresh()
                }
                // Runs on every success, including a page with a null list, which then shows
                // content without adding rows.
                page++
                if (data.list != null) {
                    resolveData(data.list!!, isLoadMore)
                }
                showContent()
            }.onFailure { th ->
                if (!isLoadMore) {
                    // A failed refresh shows the retry view only when nothing is loaded; existing
                    // rows stay visible.
                    if(callRecords.size==0) showRetry()
                    binding.refreshLayout.finishRefresh()
                } else {
                    sendTextMessage(getErrorMessage(th))
                    // Passing false marks the load-more as failed, and the error message is shown
                    // just before.
                    binding.refreshLayout.finishLoadMore(false)
                    showContent()
                }
            }
        }
    }

    /**
     * Sorts the given list in place, so each page is ordered only within itself. For example,
     * start times 100 and 200 put the 200 row first. An empty refresh page shows the empty state
     * and returns before callRecords changes. An empty load-more page marks that there is no more
     * data and is still passed to addData.
     */
    private fun resolveData(list: List<CallRecordBean>, isLoadMore: Boolean) {

        // Newest start_time comes first; equal times return 0.
        Collections.sort(list) { data1, data2 ->
            if (data1.start_time < data2.start_time) 1 else if (data1.start_time > data2.start_time) -1 else 0
        }
        if (!isLoadMore) {
            if (ObjectUtils.isEmpty(list)) {
                showEmpty()
                return
            }
            callRecords.addAll(list)
            adapter?.setList(callRecords)
        } else {
            if (ObjectUtils.isEmpty(list)) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            adapter?.addData(list)
        }
    }


    /**
     * The base class's load hook shows the loading state, then runs the same refresh path as
     * pull-to-refresh.
     */
    override fun loadData() {
        super.loadData()
        showLoading()
        loadData(false)
    }

    /**
     * Retry repeats the initial load: it shows the loading state and then refreshes from index 0.
     */
    override fun onRetry() {
        showLoading()
        loadData(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_call_record_list
    }
}
