/*
 * Holds home-screen state and starts the network work behind calls, free chat, the recommend and
 * video lists, greetings and user labels. Most public methods only launch a suspend helper in
 * viewModelScope, so that work is cancelled with the ViewModel. Some helpers are handed this
 * ViewModel, an activity or an adapter. Paged list results come back through handleRecommendResult
 * and handleVideoResult, which read recommendRemaining and videoRemaining to decide whether paging
 * is finished. The UI observes the LiveValue fields and loadingVisible.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.app.Activity
import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope

import app.base.ui.BaseViewModel

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.CallNoticeResult
import com.ixvolio.berich.mvvm.model.FreeChatData
import com.ixvolio.berich.mvvm.model.LabelCheckData
import com.ixvolio.berich.mvvm.model.RecommendListBean
import com.ixvolio.berich.mvvm.model.VideoListBean
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.utils.DialogUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.common.AppRouter
import app.common.AppState
import app.common.ConfirmCallback
import app.common.RequestHelper
import app.common.UserInfoStore
import app.common.sendTextMessage

import app.common.HttpParamFactory

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo

import app.adapter.ListItem

import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import app.ui.LiveValue

import app.common.RequestBuilder

import rxhttp.wrapper.param.BaseRxHttp

import app.user.UserSession

class HomeViewModel : BaseViewModel() {
    /**
     * Set to true when the free-chat request finishes, on success and on failure, so it marks the
     * request as done rather than data being present.
     */
    var hasFreeChat: Boolean = false

    /**
     * Copied from FreeChatData.next_second on a successful free-chat response.
     */
    var nextSecond: Int = 0

    var changeStatus: Int = 0

    /**
     * Read by handleRecommendResult after each page; zero forces the no-more-data state. Nothing
     * in this class writes it.
     */
    @JvmField
    var recommendRemaining: Int = 0

    var videoRemaining: Int = 0

    /**
     * Holds at most six entries and is replaced only when a non-empty list arrives.
     */
    val freeChatList: ArrayList<ListItem> = ArrayList()

    /**
     * Set to true whenever the free-chat response carries a non-null list, even an empty one.
     */
    val recommendEnd: LiveValue<Boolean> = LiveValue()

    val noMoreVideo: LiveValue<Boolean> = LiveValue()

    @JvmField
    var recommendList: ArrayList<ListItem> = ArrayList()

    @JvmField
    var videoList: ArrayList<ListItem> = ArrayList()

    val callNotice: LiveValue<CallNoticeResult> = LiveValue()

    val userCount: LiveValue<Int> = LiveValue()

    /**
     * When AppState.enabled, verification, status 0 and status 2 are checked in that order, and
     * the first match shows a dialog or message and stops. Otherwise a prop limit dated today
     * shows a confirm dialog whose confirm retries this same call.
     */
    fun callVideoToUserNotice(uid: String, name: String?, videoCallMode: Int, activity: FragmentActivity) {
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
                sendTextMessage(activity.getString(R.string.real_person_can_call))
                return
            }
        } else if (UserInfoStore.isPropLimitDateToday()) {
            // Clearing the date first lets the retry from sure() pass this branch; without it,
            // confirming would show the same dialog again.
            UserInfoStore.setPropLimitDate("")
            DialogUtil.showOneCommonDialog(
                activity.getString(R.string.text_tips),
                activity.getString(R.string.prop_used_times_maximum_limit),
                listener = object : ConfirmCallback {
                    override fun sure() {
                        callVideoToUserNotice(uid, name, videoCallMode, activity)
                    }

                    override fun cancel() {}
                }
            )
            return
        }
        viewModelScope.launch {
            requestCallVideoToUserNotice(uid, name, videoCallMode, activity)
        }
    }

    fun canCall(uid: String, activity: FragmentActivity) {
        viewModelScope.launch {
            requestCanCall(uid, activity)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun getFreeChatData() {
        viewModelScope.launch {
            val request = RequestBuilder.toAwait(
                HttpParamFactory.create("GetFreeChatData"),
                BaseRxHttp.wrapResponseParser<FreeChatData>(typeOf<FreeChatData>().javaType)
            )
            // runCatching turns a failed or unparsable await into the onFailure path instead of
            // crashing the coroutine.
            runCatching {
                request.await()
            }.onSuccess { data ->
                hasFreeChat = true
                nextSecond = data.next_second
                changeStatus = data.change_status
                val list = data.data
                if (list != null) {
                    if (list.isNotEmpty()) {
                        for (item in list) {
                            // Each returned item is marked selected before it is stored.
                            item.selected = true
                            // Seeds the Rong user cache only when there is no entry, so cached
                            // info is never overwritten.
                            if (RongUserInfoManager.getInstance().getUserInfo(item.uid) == null) {
                                val userInfo = UserInfo(item.uid, item.name, Uri.parse(item.headUrl))
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                            }
                        }
                        freeChatList.clear()
                        // Caps the list at six; for example, 10 items keep indices 0 to 5. addAll
                        // copies the elements out of the subList view.
                        if (list.size > 6) {
                            freeChatList.addAll(list.subList(0, 6))
                        } else {
                            freeChatList.addAll(list)
                        }
                    }
                    recommendEnd.setCurrent(true)
                }
            }.onFailure {
                hasFreeChat = true
            }
        }
    }

    fun getUserCallsData() {
        viewModelScope.launch {
            requestUserCallsData()
        }
    }

    // Reloads the greeting settings that saying hi and calls check (the anchor side's home data).
    fun refreshHomeData() {
        // Delegates to getUserCallsData, so both share one request path.
        getUserCallsData()
    }

    fun initSpeedMatchConfig() {
        viewModelScope.launch {
            loadSpeedMatchConfig()
        }
    }

    fun initOftenWordList() {
        viewModelScope.launch {
            loadOftenWordList()
        }
    }

    /**
     * The SmartRefreshLayout and the adapter go to the helper so that the result can be applied to
     * the UI.
     */
    fun loadRecommendList(isPull: Boolean, type: String?, mRefreshLayout: SmartRefreshLayout, adapter: ItemListAdapter?) {
        viewModelScope.launch {
            getRecommendList(isPull, type, mRefreshLayout, adapter)
        }
    }

    /**
     * For load-more, an empty page shows loading and returns before the remaining check. A filled
     * page is appended to recommendList, and the new page is handed to addData.
     */
    fun handleRecommendResult(list: List<RecommendListBean>?, isPull: Boolean, smartRefresh: SmartRefreshLayout, adapter: ItemListAdapter?) {
        // A pull refresh does not touch recommendList. An empty pull shows no-more-data, and any
        // non-null list replaces the adapter contents through setList.
        if (!isPull) {
            if (ObjectUtils.isEmpty(list)) {
                loadingVisible.setCurrent(true)
                return
            }
            recommendList.addAll(list!!)
            if (adapter != null) {
                adapter.addData(list)
            }
        } else {
            if (ObjectUtils.isEmpty(list)) {
                smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                smartRefresh.finishLoadMore()
            }
            if (list != null && adapter != null) {
                adapter.setList(list)
            }
        }
        // This runs after both branches unless an empty load-more returned early, so a zero count
        // ends paging even when the page had items.
        if (recommendRemaining == 0) {
            smartRefresh.finishLoadMoreWithNoMoreData()
        }
    }

    fun loadVideoList(isPull: Boolean, type: String?, mRefreshLayout: SmartRefreshLayout, adapter: ItemListAdapter?) {
        viewModelScope.launch {
            getVideoList(isPull, type, mRefreshLayout, adapter)
        }
    }

    /**
     * Same flow as handleRecommendResult, but it uses videoList and videoRemaining. noMoreVideo is
     * not touched here.
     */
    fun handleVideoResult(list: List<VideoListBean>?, isPull: Boolean, smartRefresh: SmartRefreshLayout, adapter: ItemListAdapter?) {
        if (!isPull) {
            if (ObjectUtils.isEmpty(list)) {
                loadingVisible.setCurrent(true)
                return
            }
            videoList.addAll(list!!)
            if (adapter != null) {
                adapter.addData(list)
            }
        } else {
            if (ObjectUtils.isEmpty(list)) {
                smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                smartRefresh.finishLoadMore()
            }
            if (list != null && adapter != null) {
                adapter.setList(list)
            }
        }
        if (videoRemaining == 0) {
            smartRefresh.finishLoadMoreWithNoMoreData()
        }
    }

    fun sayChatToUser(uid: String?, position: Int, adapter: ItemListAdapter?, activity: Context?, fr: FragmentManager) {
        viewModelScope.launch {
            // The suspend helper takes the adapter before the position, so the arguments are
            // reordered here.
            sayChatToUser(uid, adapter, position, activity, fr)
        }
    }

    fun setFreeChatUser(activity: Activity, uid_list: List<String>) {
        viewModelScope.launch {
            // Passes this ViewModel so the helper can reach its state.
            setFreeChatUser(this@HomeViewModel, uid_list, activity)
        }
    }

    /**
     * Confirm opens the heartbeat screen through AppRouter, and cancel does nothing.
     */
    fun showGoSettingsDialog(content: String) {
        DialogUtil.showTowCommonDialog(
            content = content, cancelText = "取消", confirmText = "去设置",
            listener = object : ConfirmCallback {
                override fun sure() {
                    AppRouter.openHeartBeat()
                }

                override fun cancel() {}
            }
        )
    }

    fun updateUserLabel(label: String) {
        var defaultLang = SPStaticUtils.getString(UserInfoStore.LANGS_KEY, "")
        // No saved language: use the checked labels, else the first label, else Mandarin
        if (defaultLang.isEmpty()) {
            // Each label from the comma-split langs_label is added unchecked.
            val list: ArrayList<LabelCheckData> = ArrayList()
            val data = AppState.allLabels
            if (data != null) {
                val langsLabel = data.langs_label
                if (langsLabel != null) {
                    for (text in RequestHelper.splitToList(langsLabel)) {
                        list.add(LabelCheckData(text, false))
                    }
                }
            }
            for (da in list) {
                if (da.isChecked) {
                    defaultLang += da.label + ","
                }
            }
            // Drops the trailing comma; for example, "A,B," becomes "A,B".
            defaultLang = if (ObjectUtils.isNotEmpty(defaultLang)) {
                defaultLang.substring(0, defaultLang.length - 1)
            } else if (!list.isEmpty()) {
                list[0].label
            } else {
                "普通话"
            }
        }
        viewModelScope.launch {
            // defaultLang is wrapped in a Ref.ObjectRef holder, which is the parameter type the
            // helper takes.
            updateUserLabel(label, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = defaultLang }, this@HomeViewModel)
        }
    }
}
