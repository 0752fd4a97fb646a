/*
 * Drives the main screen's server calls and the dialogs and local storage that depend on them. The
 * calls cover video-call permission, daily sign-in, config download, token removal and agreement
 * reporting. Each call runs as a coroutine in viewModelScope, wrapped in runCatching, and routes
 * the result to a dialog, a toast-style message, the Room database, shared preferences or the
 * shared AppState lists. The config download fills several database tables and then reports
 * through sysDataStatus and an EventBus event. A nested conversation provider, installed by
 * replaceConversationProvider, adds intimacy, VIP and lover-space badges to private chat rows.
 * Expired accounts are shown a dialog whose confirm button clears the session and returns to
 * login.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseViewModel
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.local.AppDatabase
import com.ixvolio.berich.local.table.SysGiftData
import com.ixvolio.berich.local.table.SysPropData
import com.ixvolio.berich.mvvm.model.SignData
import com.ixvolio.berich.mvvm.model.SignSysData
import com.ixvolio.berich.mvvm.model.SysData
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.mvvm.model.event.MatchEvent
import com.ixvolio.berich.mvvm.model.event.ShowVideoCallFragmentEvent
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import com.ixvolio.berich.utils.dialog_task.TaskManger
import app.common.ActionHandler
import app.common.AppRouter
import app.common.AppState
import app.common.ConfirmCallback
import app.common.PrefKeys
import app.common.UserInfoStore
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.dialog.DialogEntry
import org.greenrobot.eventbus.EventBus
import app.common.HttpParamFactory
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.provider.BaseConversationProvider
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import java.net.ConnectException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import permission.LevelConfigLookup
import app.ui.dialog.RechargeDialogFragment
import rxhttp.toAwait
import rxhttp.retry
import rxhttp.wrapper.param.BaseRxHttp
import app.ui.ActivityStack
import app.ui.ImageLoader
import app.ui.LiveValue
import app.user.UserSession

class MainViewModel : BaseViewModel() {

    /**
     * true after a fetched config has been stored, false when the request or storing fails.
     */
    val sysDataStatus = LiveValue<Boolean>()
    /**
     * Set to true as soon as a config response arrives and back to false if storing it throws. It
     * is not touched when the request itself fails, so an earlier true value survives a later
     * failed refresh.
     */
    var sysDataLoaded = false

    /**
     * Asks the server whether a video call to uid may start, and starts it through RongIMUtils on
     * success. A failure with error code "4013" opens the recharge dialog instead, and any other
     * failure shows the server's error message.
     */
    fun canCall(uid: String, activity: FragmentActivity) {
        // The stored limit date is cleared before the dialog appears. Cancel does nothing, so no
        // request is sent on that path.
        if (UserInfoStore.isPropLimitDateToday()) {
            UserInfoStore.setPropLimitDate("")
            DialogUtil.showTowCommonDialog(
                activity.getString(R.string.text_tips),
                activity.getString(R.string.prop_used_times_maximum_limit),
                listener = object : ConfirmCallback {
                    // The notice has been cleared, so this call goes on to the request
                    override fun sure() {
                        canCall(uid, activity)
                    }

                    override fun cancel() {}
                }
            )
            return
        }
        // The request is tied to viewModelScope, so it is cancelled with the ViewModel, and the
        // activity passed in is only used once the response arrives.
        viewModelScope.launch {
            runCatching {
                HttpParamFactory.post("CallMessageAudioVideo")
                    .add("media_type", 2)
                    .add("to_uid", uid)
                    .add("is_caller", 1)
                    .add("from", "home_page")
                    .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                    .await()
            }.onSuccess {
                RongIMUtils.startVideoCall(activity, uid)
            }.onFailure { e ->
                if (getErrorCode(e) == "4013") {
                    RechargeDialogFragment(true).show(activity.supportFragmentManager, "")
                } else {
                    sendTextMessage(getErrorMessage(e))
                }
            }
        }
    }

    /**
     * Sends the user's answer (res) to a call request for uid. Only res == 1 continues into
     * canCall, which can still stop at the limit dialog or the recharge dialog; other values end
     * after the notice. Failures use the same "4013" handling as canCall.
     */
    fun backCallVideoResNotice(res: Int, uid: String, activity: FragmentActivity) {
        viewModelScope.launch {
            runCatching {
                HttpParamFactory.post("BackCallVideoResNotice")
                    .add("to_uid", uid)
                    .add("res", res)
                    .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
                    .await()
            }.onSuccess {
                if (res == 1) {
                    canCall(uid, activity)
                }
            }.onFailure { e ->
                if (getErrorCode(e) == "4013") {
                    RechargeDialogFragment(true).show(activity.supportFragmentManager, "")
                } else {
                    sendTextMessage(getErrorMessage(e))
                }
            }
        }
    }

    /**
     * Fetches today's sign-in state. A signState of 0 shows nothing, and request failures are
     * ignored without any message.
     */
    fun getSignData() {
        viewModelScope.launch {
            runCatching {
                HttpParamFactory.post("GetSignData")
                    .toAwait(BaseRxHttp.wrapResponseParser<SignData>(typeOf<SignData>().javaType))
                    .await()
            }.onSuccess { data ->
                if (data.signState != 0) {
                    // showSignDialog only queues the dialog, so the "shown" record is written when
                    // it is queued, not when the user sees it.
                    showSignDialog(data)
                    UserInfoStore.recordSignDialogShown()
                }
            }.onFailure {}
        }
    }

    /**
     * Builds the sign-in dialog and hands it to TaskManger rather than showing it directly, so it
     * waits its turn behind other queued dialogs. The claim button reads signDataCurrent, which is
     * filled later in onBind. If signSysData is null it stays null, and a successful claim then
     * shows no success dialog.
     */
    private fun showSignDialog(data: SignData) {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.layout_sign_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    try {
                        v.findViewById<ImageView>(R.id.img_close).setOnClickListener {
                            dialog.dismiss()
                        }
                        v.findViewById<TextView>(R.id.tv_content).text =
                            "已连续签到${data.signState - 1}天"
                        val btnSign = v.findViewById<Button>(R.id.btn_sign)
                        var signDataCurrent: SignSysData? = null
                        btnSign.setOnClickListener {
                            // Once the button shows the claimed text, pressing it only closes the
                            // dialog; otherwise it sends the claim.
                            if (btnSign.text.toString() == "已领取成功")
                                dialog.dismiss()
                            else
                                signDataNow(dialog, signDataCurrent)
                        }
                        v.findViewById<TextView>(R.id.tv_get_more).setOnClickListener {
                            AppRouter.openMyTaskCenter()
                        }
                        val recyclerView: RecyclerView = v.findViewById(R.id.recycler_view)
                        recyclerView.layoutManager = GridLayoutManager(ActivityUtils.getTopActivity(), 4)
                        val adapter = ItemListAdapter()
                        recyclerView.adapter = adapter
                        val list: MutableList<SignSysData> = ArrayList()
                        // Worked example: signState 3 gives i = 2, so entries 0 and 1 are marked
                        // signed, entry 2 is selected and becomes the reward to claim, and the
                        // text shows 2 days.
                        val i = data.signState - 1
                        // isDialog is set on every entry before marking, so the adapter can render
                        // the dialog style for the whole grid.
                        data.signSysData?.forEach { it.isDialog = true }
                        data.signSysData?.let { signList ->
                            for (j in 0 until i) {
                                signList[j].isSign = true
                            }
                            signList[i].isSelect = true
                            signDataCurrent = signList[i]
                            list.addAll(signList)
                            adapter.setList(list)
                        }
                    } catch (e: Exception) {
                        LogUtils.e("异常：${e.message}")
                    }
                }
            })
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#73000000"))
            .also { dialog ->
                TaskManger.getInstance().addTask(DialogEntry(System.currentTimeMillis(), System.currentTimeMillis(), dialog))
            }

    }

    /**
     * Claims today's sign-in reward. The sign dialog is dismissed whether the claim succeeds or
     * fails. On success the reward chosen in showSignDialog is shown; on failure the server
     * message is shown.
     */
    private fun signDataNow(
        dialog: CustomDialog,
        data: SignSysData?
    ) {
        viewModelScope.launch {
            runCatching {
                HttpParamFactory.post("SignDataNow")
                    .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                    .await()
            }.onSuccess {
                dialog.dismiss()
                data?.let { showSignSuccessDialog(it) }
            }.onFailure { e ->
                dialog.dismiss()
                sendTextMessage(getErrorMessage(e))
            }
        }
    }

    /**
     * Shows the claimed reward on the current top activity immediately, bypassing the TaskManger
     * queue.
     */
    private fun showSignSuccessDialog(data: SignSysData) {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_sign_success) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val img = v.findViewById<ImageView>(R.id.img)
                    val tvContent = v.findViewById<TextView>(R.id.tv_content)
                    val confirm = v.findViewById<TextView>(R.id.tv_confirm)
                    ImageLoader.load(ActivityUtils.getTopActivity(), data.image, img)
                    // The reward text depends on type: 2, 3 and the default case format cnt
                    // through different UserInfoStore helpers. Types 4 and 5 look up a gift or
                    // prop name by id. If that lookup returns null, the text is left as the
                    // layout's default.
                    when (data.type) {
                        2 -> tvContent.text = "积分x" + UserInfoStore.formatFenAsYuanShort(data.cnt)
                        3 -> tvContent.text = "钻石x" + UserInfoStore.formatFenAsYuan(data.cnt)
                        4 -> LevelConfigLookup.getGiftItem(data.id)?.let { gift ->
                            tvContent.text = gift.gift_name.orEmpty() + "x" + data.cnt
                        }
                        5 -> LevelConfigLookup.getPropData(data.id)?.let { prop ->
                            tvContent.text = prop.prop_name + "x" + data.cnt
                        }
                        else -> tvContent.text = "金币x" + UserInfoStore.formatFenAsYuanTrimmed(data.cnt)
                    }
                    confirm.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            })
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    /**
     * Swaps the SDK's built-in private conversation provider for
     * PrivateConversationFavorsProvider, so private rows bound afterwards get the extra badges.
     */
    fun replaceConversationProvider() {
        val providerManager =
            RongConfigCenter.conversationListConfig().providerManager
        providerManager.replaceProvider(
            PrivateConversationProvider::class.java,
            PrivateConversationFavorsProvider()
        )
    }

    /**
     * Downloads the system config and rebuilds the local copy of it. A null context returns at
     * once with no request and no status update. On success every table below is cleared and
     * refilled, then sysDataStatus becomes true.
     */
    fun getSysData(context: Context?) {
        if (context == null) return
        viewModelScope.launch {
            runCatching {
                HttpParamFactory.post("GetSysData")
                    .toAwait(BaseRxHttp.wrapResponseParser<SysData>(typeOf<SysData>().javaType))
                    .await()
            }.onSuccess { data ->
                try {
                    // This is set before any database write and is cleared again if a write
                    // below throws.
                    sysDataLoaded = true
                    // The chat topic and banner lists are only replaced when the server sends
                    // them. A null field keeps the previous contents instead of emptying them.
                    data.sys_chat_topics?.let {
                        AppState.names.clear()
                        AppState.names.addAll(it)
                    }

                    // Prop and gift ids are reassigned from list position, so stored ids always
                    // run 0..n-1 in server order.
                    val listDataProp: MutableList<SysPropData> = data.sysPropData ?: ArrayList()
                    for ((index, gift) in listDataProp.withIndex()) {
                        gift.id = index
                    }
                    AppDatabase.getInstance(context).sysPropDao().deleteAll()
                    AppDatabase.getInstance(context).sysPropDao().insert(listDataProp)

                    val listData: MutableList<SysGiftData> = data.sysGiftData ?: ArrayList()
                    for ((index, gift) in listData.withIndex()) {
                        gift.id = index
                    }
                    // An extra backpack entry is appended with id equal to the list size. Example:
                    // 5 gifts get ids 0–4, the backpack gets id 5, and 6 rows are inserted.
                    val giftData = SysGiftData(listData.size, "我的背包", 1, ArrayList())
                    val sysGiftData = listData + giftData
                    AppDatabase.getInstance(context).giftDao().deleteAll()
                    AppDatabase.getInstance(context).giftDao().insert(sysGiftData)

                    // The three price lists share one table and are told apart by msgType: 1 for
                    // text, 2 for voice, 3 for video. Missing lists become empty inserts.
                    AppDatabase.getInstance(context).messagePriceDataDao().deleteAll()
                    val msgPrice = data.sysPrivateMessagePrice?.msg ?: ArrayList()
                    val voicePrice = data.sysPrivateMessagePrice?.voice ?: ArrayList()
                    val videoPrice = data.sysPrivateMessagePrice?.video ?: ArrayList()
                    msgPrice.forEach { it.msgType = 1 }
                    voicePrice.forEach { it.msgType = 2 }
                    videoPrice.forEach { it.msgType = 3 }
                    AppDatabase.getInstance(context).messagePriceDataDao().insert(msgPrice)
                    AppDatabase.getInstance(context).messagePriceDataDao().insert(voicePrice)
                    AppDatabase.getInstance(context).messagePriceDataDao().insert(videoPrice)

                    // Each table is cleared and then refilled in sequence. If an insert throws,
                    // tables handled earlier already hold the new data and later ones may already
                    // be empty.
                    AppDatabase.getInstance(context).sysPrivateGiftCntDao().deleteAll()
                    AppDatabase.getInstance(context).sysPrivateGiftCntDao()
                        .insert(data.sysPrivateGiftCnt ?: ArrayList())
                    AppDatabase.getInstance(context).sysWealthLevelDao().deleteAll()
                    AppDatabase.getInstance(context).sysWealthLevelDao()
                        .insert(data.sysWealthLevelData ?: ArrayList())
                    AppDatabase.getInstance(context).sysCharmLevelDao().deleteAll()
                    AppDatabase.getInstance(context).sysCharmLevelDao()
                        .insert(data.sysCharmLevelData ?: ArrayList())
                    AppDatabase.getInstance(context).sysFavorsDao().deleteAll()
                    AppDatabase.getInstance(context).sysFavorsDao().insert(data.sysFavorsData ?: ArrayList())

                    data.sysBannerData?.let {
                        AppState.banners.clear()
                        AppState.banners.addAll(it)
                    }
                    // These values go to shared preferences as received, with no defaults, for
                    // reading elsewhere by their PrefKeys.
                    SPStaticUtils.put(PrefKeys.imageFavors, data.sysMessageImageFavors)
                    SPStaticUtils.put(PrefKeys.audioFavors, data.sysMessageAudioFavors)
                    SPStaticUtils.put(PrefKeys.videoFavors, data.sysMessageVideoFavors)
                    SPStaticUtils.put(PrefKeys.sysStrangeReg, data.sys_strange_reg)
                    SPStaticUtils.put(PrefKeys.sysStrangeRegRel, data.sys_strange_reg_rel)
                    SPStaticUtils.put(PrefKeys.sysStrangeOnTime, data.sys_strange_on_time)
                    SPStaticUtils.put(PrefKeys.sysStrangeUncheck, data.sys_strange_uncheck)
                    SPStaticUtils.put(PrefKeys.sysChannelClientCall, data.sys_channel_client_call)
                    SPStaticUtils.put(PrefKeys.sysMessageClearHour, data.sys_message_clear_hour)
                    ActionHandler.computeDelay()
                    
                    // The video-call screen is enabled for logged-in users, or for anyone when
                    // sysWomanLookManSwitch is 1.
                    EventBus.getDefault().post(ShowVideoCallFragmentEvent(AppState.isLoggedIn || data.sysWomanLookManSwitch == 1))
                    sysDataStatus.setCurrent(true)
                }
                catch (e: Exception)
                {
                    // Only a full disk is reported to the user. Other exceptions are logged, and
                    // sysDataStatus is set to false in either case.
                    sysDataLoaded = false
                    if(e is SQLiteFullException)
                    {
                            sendTextMessage("您的磁盘已满,请清除部分磁盘数据，否则将影响使用")
                    }
                    else
                    {
                            LogUtils.e("异常：${e.message}")
                    }
                    sysDataStatus.setCurrent(false)
                }
            }.onFailure {
                // false is posted here when the request itself fails; a null context returns
                // before any request and posts nothing.
                sysDataStatus.setCurrent(false)
            }
        }
    }

    /**
     * Asks the server to drop the chat token, retrying connection failures, then shows the
     * expired-account dialog. The runCatching result is discarded, so the dialog appears whether
     * the request succeeds or fails.
     */
    fun removeRyToken() {
        viewModelScope.launch {
            runCatching {
                HttpParamFactory.post("RemoveRyToken")
                    .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
                    // Up to two retries, one second apart, on connection failures
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            }
            showMessageDialog("您的账号信息已过期，请重新登录")
        }
    }

    /**
     * Reports how many seconds the agreement was read for. The call is fire-and-forget: both the
     * result and any error are ignored.
     */
    fun reportUserReadAgreement(sec: Int) {
        viewModelScope.launch {
            runCatching {
                HttpParamFactory.post("ReportUserReadAgreement")
                    .add("sec", sec)
                    .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                    .await()
            }
        }
    }

    /**
     * Shows a single-button dialog for content. Confirming it runs LogoutCallback, so this is only
     * suited to messages that end the session.
     */
    fun showMessageDialog(content: String) {
        DialogUtil.showOneCommonDialog(
            content = content,
            listener = LogoutCallback()
        )
    }

    /**
     * Tears down the session in order. It resets stored user data, token, id and chat token,
     * clears queued dialogs, logs out of RongIM, posts MatchEvent(7), closes every activity and
     * only then opens the login screen.
     */
    private class LogoutCallback : ConfirmCallback {
        override fun sure() {
            UserInfoStore.saveUserData(UserData())
            UserSession.userToken = ""
            UserSession.userId = ""
            RongIMUtils.saveRcToken("")
            TaskManger.getInstance().clear()
            RongIM.getInstance().logout()
            EventBus.getDefault().post(MatchEvent(7))
            // All activities are finished before login opens, so the back button cannot return to
            // a screen from the old session.
            ActivityStack.getInstance().finishAll()
            AppRouter.openLoginQuick(null)
        }

        override fun cancel() {}
    }

    /**
     * Conversation row provider that binds the standard private row and then overlays badges. The
     * badge data comes from JSON in the peer's RongIM user extra.
     */
    class PrivateConversationFavorsProvider : BaseConversationProvider() {

        override fun bindViewHolder(
            holder: ViewHolder,
            conversationModel: BaseUiConversation?,
            position: Int,
            data: List<BaseUiConversation>?,
            listener: IViewProviderListener<BaseUiConversation>?
        ) {
            // super binds the standard title, avatar and message first; the code below only
            // adjusts badges and title color on top of it.
            super.bindViewHolder(holder, conversationModel, position, data, listener)
            // Without the data list the row keeps only the standard binding; position indexes
            // data, not conversationModel.
            data ?: return
            val userInfo =
                RongUserInfoManager.getInstance().getUserInfo(data[position].mCore.targetId)
            // Every branch sets visibility on all badge views because holders are recycled.
            // Without that, a row could keep badges from the previous conversation bound to it.
            if (userInfo != null) {
                val extra = userInfo.extra
                if (ObjectUtils.isNotEmpty(extra)) {
                    val favors = JsonUtils.getString(extra, PrefKeys.favors, "0")
                    val isLoverSpace = JsonUtils.getInt(extra, PrefKeys.loverSpace, 0)
                    val isVip = JsonUtils.getBoolean(extra, PrefKeys.isVip, false)
                    val isSuperVip = JsonUtils.getBoolean(extra, PrefKeys.isSuperVip, false)
                    holder.setVisible(R.id.iv_love_space, isLoverSpace == 1)
                    // favors arrives as a string. A non-numeric value counts as 0.0 and hides the
                    // badge. Example: "150" shows the formatted value with ℃, and "99.5" hides it.
                    if((favors.toDoubleOrNull() ?: 0.0) >= 100) {
                        holder.setVisible(R.id.tv_intimacy, true)
                        holder.setText(R.id.tv_intimacy,UserInfoStore.formatThousandsFromString(favors) + "℃")
                    } else {
                        holder.setVisible(R.id.tv_intimacy, false)
                    }
                    // A super VIP also gets the VIP icon, with the selected state telling the two
                    // apart; either one turns the title pink.
                    if (isVip || isSuperVip) {
                        holder.setVisible(R.id.iv_vip, true)
                        holder.setSelected(R.id.iv_vip, isSuperVip)
                        holder.setTextColor(
                            R.id.rc_conversation_title,
                            ColorUtils.getColor(R.color.color_FF6C97)
                        )
                    } else {
                        holder.setVisible(R.id.iv_vip, false)
                        holder.setTextColor(
                            R.id.rc_conversation_title,
                            ColorUtils.getColor(R.color.color_333333)
                        )
                    }
                } else {
                    holder.setVisible(R.id.tv_intimacy, false)
                    holder.setVisible(R.id.iv_love_space, false)
                    holder.setVisible(R.id.iv_vip, false)
                }
            } else {
                holder.setVisible(R.id.iv_vip, false)
                holder.setVisible(R.id.tv_intimacy, false)
                holder.setVisible(R.id.iv_love_space, false)
            }
        }

        /**
         * Claims only PRIVATE conversations; a null conversation or missing core gives false.
         */
        override fun isItemViewType(conversation: BaseUiConversation?): Boolean {
            return Conversation.ConversationType.PRIVATE == conversation?.mCore?.conversationType
        }
    }
}
