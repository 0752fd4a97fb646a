/*
 * Connects the RongIM chat SDK to the app and gathers the chat, call and dialog entry points that
 * other screens call. init must run before connect or any RongIM.getInstance() call: it sets push
 * config, initialises the SDK, points conversation routes at the app's own screen, registers
 * custom message types and item providers, and installs the conversation-list processor and
 * filter. User names and avatars reach the SDK only through refreshUserInfoCache, either as fixed
 * entries for two reserved ids or from an asynchronous server lookup. Call helpers ask for voice
 * and camera permission first and act only inside the granted callback. Reward dialogs are queued
 * through TaskManger rather than shown directly, and level-up dialogs wait behind the two timer
 * fields.
 */
package com.ixvolio.berich.utils

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ConfirmCallback
import app.common.UdeskChatHelper
import app.common.UserInfoStore
import app.ui.ActivityStack
import app.ui.ImageLoader
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.example.libbase.widget.RoundedImageView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.local.table.SysGiftDataItemListBean
import com.ixvolio.berich.local.table.SysPropData
import com.ixvolio.berich.mvvm.model.SysDataListBean
import com.ixvolio.berich.mvvm.model.event.LoverSuccEvent
import com.ixvolio.berich.mvvm.view.adapter.SuperVipAwardAdapter
import io.rong.imkit.conversationlist.model.ConversationReplyData
import org.greenrobot.eventbus.EventBus
import com.google.gson.reflect.TypeToken
import permission.LevelConfigLookup
import permission.PermissionRequester
import android.app.Application
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import app.chat.message.ConversationFilter
import app.chat.message.CustomMessageItemProvider
import app.chat.message.GiftMessageItemProvider
import app.chat.message.HtmlMessageItemProvider
import app.chat.message.JoinHandsMessageItemProvider
import app.chat.message.SysTipsMessageItemProvider
import app.dialog.DialogEntry
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.local.table.SysCharmLevelData
import com.ixvolio.berich.local.table.SysWealthLevelData
import com.ixvolio.berich.mvvm.model.OtherUserInfoData
import com.ixvolio.berich.mvvm.view.message.ConversationActivity
import com.ixvolio.berich.rongyun.CustomMessage
import com.ixvolio.berich.rongyun.GiftPushMessage
import com.ixvolio.berich.rongyun.HtmlPushMessage
import com.ixvolio.berich.rongyun.JoinHandsInfoNtfMessage
import com.ixvolio.berich.rongyun.JoinHandsMessage
import com.ixvolio.berich.rongyun.SysTipsPushMessage
import com.ixvolio.berich.rongyun.provider.StrangeDataProcessor
import com.ixvolio.berich.utils.dialog_task.TaskManger
import app.common.HttpParamFactory
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.reactivex.Observable
import org.json.JSONArray
import io.rong.callkit.RongCallKit
import rxhttp.toObservable

/**
 * RongIM 工具类
 * 提供通话权限请求和各类提示弹窗
 */
object RongIMUtils {
    /**
     * Holds the one pending wealth level-up countdown. scheduleWealthTimer disposes it before
     * assigning a new one, so at most one countdown started here is held at a time.
     */
    private var wealthTimer: RxTimer? = null
    /**
     * Charm counterpart of wealthTimer, replaced the same way by scheduleCharmTimer.
     */
    private var charmTimer: RxTimer? = null


    //融云相关，准备连接融云之前的初始化代码
    fun init(application: Application) {

        // The push configuration is built and handed to RongPushClient before RongIM.init runs, so
        // it is already in place when the SDK starts. Two vendor channels get credentials and two
        // are only switched on.
        val builder = PushConfig.Builder()
        builder.setAppKey("YOUR_RONG_APP_KEY")
        builder.enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
        builder.enableOppoPush("YOUR_OPPO_PUSH_APP_KEY", "YOUR_OPPO_PUSH_APP_SECRET")
        builder.enableVivoPush(true)
        builder.enableHWPush(true)
        RongPushClient.setPushConfig(builder.build())
        RongIM.init(application, "YOUR_RONG_APP_KEY");//融云初始化，参数内容为：融云的APPKEY

        // Conversation routes opened through RouteUtils, including openChatWithTitle and
        // openLoverSpaceChat below, land on the app's ConversationActivity instead of the SDK's
        // default screen.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity::class.java)
        // This must come after RongIM.init, because setMessageInterceptor2 calls
        // RongIM.getInstance().
        setMessageInterceptor2()//设置消息拦截器

        // All six custom message classes are registered with the client so their payloads can be
        // decoded. Five of them get an item provider below; JoinHandsInfoNtfMessage has no
        // provider in this method.
        RongIMClient.registerMessageType(CustomMessage::class.java)//融云注册自定义的自定义消息模
        RongIMClient.registerMessageType(GiftPushMessage::class.java)//注册自定义的礼物消息

        RongIMClient.registerMessageType(HtmlPushMessage::class.java)//注册自定义的富文本消息
        RongIMClient.registerMessageType(SysTipsPushMessage::class.java)//注册自定义的系统消息
        RongIMClient.registerMessageType(JoinHandsMessage::class.java)
        RongIMClient.registerMessageType(JoinHandsInfoNtfMessage::class.java)

        RongConfigCenter.conversationConfig().addMessageProvider(CustomMessageItemProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(HtmlMessageItemProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(GiftMessageItemProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(SysTipsMessageItemProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(JoinHandsMessageItemProvider())

        // Both the processor and the filter are set only once, here, and apply to every
        // conversation list the SDK builds afterwards.
        RongConfigCenter.conversationListConfig().setDataProcessor(StrangeDataProcessor())
        RongConfigCenter.conversationListConfig().setDataProcessorFilter(ConversationFilter())

    }

    /**
     * The token is passed through unchecked, and the result reaches the caller only through
     * callback. The middle argument is the SDK's connect time limit, set to 10 here.
     */
    fun connect(token: String?, callback: RongIMClient.ConnectCallback?) {
        RongIM.connect(
            token,
            10,
            callback
        )
    }

    private fun setMessageInterceptor2() {
        RongIM.getInstance().setMessageInterceptor(RongMessageInterceptor())
    }

    /**
     * Stores the IM token in SharedPreferences under RC_TOKEN. getRcToken reads the same key and
     * returns its default argument when nothing has been saved.
     */
    fun saveRcToken(token: String?) {
        SPStaticUtils.put("RC_TOKEN", token)
    }

    fun getRcToken(): String? {
        return SPStaticUtils.getString("RC_TOKEN", "")
    }

    /**
     * The provider lambda always returns null, so the SDK gets no user data synchronously.
     * getUserInfoByUserId fills the cache later through refreshUserInfoCache. The true flag asks
     * the SDK to keep what it caches.
     */
    fun setUserInfoProvider() {
        RongIM.setUserInfoProvider({ userId ->
            LogUtils.e("getUserInfo = $userId")
            getUserInfoByUserId(userId)//刷新用户缓存，供下次使用且异步，但是缺点为，不是在第一次打开会话界面时就使用最新的用户信息
            null
        }, true)//设置用户信息提供者，供融云SDK在需要时自动刷新用户信息，有回调才可以对头像、昵称有显示
    }


    //更新融云用户头像和昵称
    fun updateUserInfoCache(userInfo: UserInfo?){
        RongIM.getInstance().refreshUserInfoCache(userInfo)
    }
    //获取用户信息并刷新融云用户缓存
    @OptIn(ExperimentalStdlibApi::class)
    fun getUserInfoByUserId(key:String){
        if (key=="system") {
            RongIM.getInstance().refreshUserInfoCache(UserInfo(key, "官方通知", Uri.parse("android.resource://com.ixvolio.berich/${R.mipmap.ic_notice_system}")))
        } else if (key=="100000") {
            RongIM.getInstance().refreshUserInfoCache(UserInfo(key, "小管家", Uri.parse("android.resource://com.ixvolio.berich/${R.mipmap.ic_notice_customer}")))
        } else {
            // Every other id is fetched with GetContactUserData. ApplyUserInfoFunction receives
            // the OtherUserInfoData bound to key, and errors go to IgnoreErrorFunction.
            // typeOf(...).javaType is what needs the ExperimentalStdlibApi opt-in on this method.
            HttpParamFactory.api("GetContactUserData")
                .add("toUid", key)
                .toObservable<OtherUserInfoData>(typeOf<OtherUserInfoData>().javaType)
                .subscribe(ApplyUserInfoFunction(key), IgnoreErrorFunction)
        }
    }


    //预加载用户信息
    fun preLoadUserCache2() {
        RongIM.getInstance().preLoadUserCache()
    }
    /**
     * Despite its name, this starts a video call and does not open a chat screen.
     * VideoCallPermissionListener calls RongCallKit.startCall with video media once permission is
     * granted.
     */
    fun openConversation(context: Context, mTargetId: String) {
        PermissionRequester.requestVoiceAndCamera(context, VideoCallPermissionListener(context, mTargetId))
    }

    /**
     * This method and the next two share the same CustomDialog setup (cancelable, translucent
     * black mask) and differ only in the binder they attach. Each shows on whatever activity
     * ActivityUtils reports as on top at the moment of the call.
     */
    fun showCustomDialog(targetId: String, userImage: String, userName: String) {
        CustomDialog.build()
            .setCustomView(LoverInviteSuccessDialog(userImage, userName, targetId))
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    // 显示弹窗的方法
    fun dealInviteLoverDialog(targetId: String, userImage: String, userName: String) {
        CustomDialog.build()
            .setCustomView(LoverInviteTipDialog(userImage, userName, targetId)) // 使用自定义布局类
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    /**
     * Shows the refusal dialog, LoverInviteRefuseDialog, not a plain message.
     */
    fun showSimpleDialog(targetId: String, userImage: String, userName: String) {
        CustomDialog.build()
            .setCustomView(LoverInviteRefuseDialog(userImage, userName, targetId))
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    fun scheduleWealthTimer(itemData: SysWealthLevelData) {
        // The first wealth dialog waits 1000 ms. Later ones wait 3 * 60 * 1000 = 180000 ms, which
        // is three minutes.
        val num = if (UserInfoStore.isFirstShowWealthDialog()) 1000L else 3 * 60 * 1000L

        // The previous countdown is disposed before the new one starts. When calls come in quick
        // succession, only the latest itemData is left scheduled here.
        wealthTimer?.dispose()
        wealthTimer = RxTimer().also {
            it.startCountdown(
                num,
                WealthUpgradeTimerTask(itemData)
            )
        }
    }

    fun scheduleCharmTimer(itemData: SysCharmLevelData) {
        // Same timing rule as the wealth timer: 1000 ms for the first charm dialog, 180000 ms
        // after that.
        val num = if (UserInfoStore.isFirstShowCharmDialog()) 1000L else 3 * 60 * 1000L

        charmTimer?.dispose()
        charmTimer = RxTimer().also {
            it.startCountdown(
                num,
                CharmUpgradeTimerCallback(itemData)
            )
        }
    }

    /**
     * Reads snake_case keys and builds SysDataListBean in id, type, count order, which differs
     * from the order the keys are read. For example {"award_id":7,"award_type":4,"award_cnt":2}
     * becomes SysDataListBean(7, 4, 2). getJSONObject throws if an element is not an object.
     */
    fun showRewardDialog(awardInfos: JSONArray) {
        // A null or empty array queues no dialog at all.
        if (ObjectUtils.isNotEmpty(awardInfos) && awardInfos.length() > 0) {

// 解析JSON数据到List<SysDataListBean>
            val awardList = mutableListOf<SysDataListBean>()
            for (i in 0 until awardInfos.length()) {
                val jsonObject = awardInfos.getJSONObject(i)
                val awardCnt = JsonUtils.getInt(jsonObject,"award_cnt")
                val awardId = JsonUtils.getInt(jsonObject,"award_id")
                val awardType = JsonUtils.getInt(jsonObject,"award_type")
                awardList.add(SysDataListBean(awardId,awardType,awardCnt))
            }



            val dialog = CustomDialog.build()
                .setCustomView(RewardDialogBinder(awardList))
                .setCancelable(true)
                .setMaskColor(Color.parseColor("#4D000000"))

// 添加弹窗任务
            val task = DialogEntry(
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                dialog  // 传入dialog对象
            )

            TaskManger.getInstance().addTask(task)
        }
    }
    /**
     * Same flow as showRewardDialog, with three differences: it reads PascalCase keys (AwardCnt,
     * AwardId, AwardType), it binds SuperVipRewardDialogBinder, and it stamps the DialogEntry 5 ms
     * ahead of now.
     */
    fun showRewardDialogAlt(awardInfos: JSONArray) {
        if (ObjectUtils.isNotEmpty(awardInfos) && awardInfos.length() > 0) {

// 解析JSON数据到List<SysDataListBean>
            val awardList = mutableListOf<SysDataListBean>()
            for (i in 0 until awardInfos.length()) {
                val jsonObject = awardInfos.getJSONObject(i)
                val awardCnt = JsonUtils.getInt(jsonObject,"AwardCnt")
                val awardId = JsonUtils.getInt(jsonObject,"AwardId")
                val awardType = JsonUtils.getInt(jsonObject,"AwardType")
                awardList.add(SysDataListBean(awardId,awardType,awardCnt))
            }



            val dialog = CustomDialog.build()
                .setCustomView(DialogHelpers.SuperVipRewardDialogBinder(awardList))
                .setCancelable(true)
                .setMaskColor(Color.parseColor("#4D000000"))

// 添加弹窗任务
            val task = DialogEntry(
                System.currentTimeMillis() + 5,
                System.currentTimeMillis() + 5,
                dialog  // 传入dialog对象
            )

            TaskManger.getInstance().addTask(task)
        }
    }
    /**
     * Like openConversation, this starts a call rather than a chat: an audio call through
     * AudioCallPermissionListener once permission is granted.
     */
    fun openPrivateChat(context: Context, mTargetId: String){
        PermissionRequester.requestVoiceAndCamera(context, AudioCallPermissionListener(context, mTargetId))
    }
    /**
     * This method and openChatWithIndexAlt differ only in the callback they pass. Both hand on the
     * target and loverId after the same voice and camera permission request.
     */
    fun openChatWithIndex(context: Context, mTargetId: String,loverId: Int){
        PermissionRequester.requestVoiceAndCamera(context, AudioCallPermissionCallback(context, mTargetId,loverId))
    }
    fun openChatWithIndexAlt(context: Context, mTargetId: String,loverId: Int){
        PermissionRequester.requestVoiceAndCamera(context, VideoCallPermissionCallback(context, mTargetId,loverId))
    }
    /**
     * Also passes only the target, using DirectVideoCallPermissionCallback.
     */
    fun openChatAlt(context: Context, mTargetId: String){
        PermissionRequester.requestVoiceAndCamera(context, DirectVideoCallPermissionCallback(context, mTargetId))
    }

    /** The video call that an accepted video invitation starts: the call screen marks it as one (is_invite_call). */
    fun startVideoCall(context: Context, mTargetId: String) {
        PermissionRequester.requestVoiceAndCamera(context, object : PermissionRequester.PermissionListener {
            override fun onPermissionGranted() {
                // setPackage limits the implicit SINGLEVIDEO intent to activities inside this app.
                // If no activity there handles that action, startActivity throws
                // ActivityNotFoundException. The extras describe an outgoing private call to
                // mTargetId.
                context.startActivity(Intent("io.rong.intent.action.voip.SINGLEVIDEO").setPackage(context.packageName)
                    .putExtra("callAction", "ACTION_OUTGOING_CALL").putExtra("conversationType", "private")
                    .putExtra("targetId", mTargetId).putExtra("is_invite_call", true))
            }
        })
    }
    fun openChatWithTitle(context: Context?, userId: String,loverName:String?){
        val bundle = Bundle()
        // A title extra is added only when loverName is non-empty. A null or empty name adds no
        // extra.
        if (ObjectUtils.isNotEmpty(loverName)) bundle.putString("title", loverName)
        // 根据userId选择正确的会话类型
        val type = if ("system" == userId) Conversation.ConversationType.SYSTEM else Conversation.ConversationType.PRIVATE
        RouteUtils.routeToConversationActivity(context, type, userId, bundle)
    }

    fun openLoverSpaceChat(context: Context?, userId: String,loverName:String?){
        val bundle = Bundle()
        if (ObjectUtils.isNotEmpty(loverName)) bundle.putString("title", loverName)
        // The only difference from openChatWithTitle is this extra flag for the conversation
        // screen.
        bundle.putBoolean("to_open_lover_space",true)
        // 根据userId选择正确的会话类型
        val type = if ("system" == userId) Conversation.ConversationType.SYSTEM else Conversation.ConversationType.PRIVATE
        RouteUtils.routeToConversationActivity(context, type, userId, bundle)
    }
    fun startRewardThread(targetId: String,result:String){
        // Each call starts a new thread. No reference is kept, so nothing in this object can stop
        // or join it.
        UseScoreThread(targetId,result).start()
    }
    fun startThread(targetId: String){
        UsePropThread(targetId).start()
    }

    fun scheduleDelayedTask(targetId: String){
        // The single timer emission reaches RetryMessageObserver after 500 ms. Observable.timer
        // emits on RxJava's computation scheduler by default, so the observer does not run on the
        // main thread unless it switches.
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(RetryMessageObserver(targetId))
    }

    /**
     * Used only as a namespace for nested binders and callbacks; DialogHelpers itself has no
     * members.
     */
    class DialogHelpers {
        class DialogActionListener : ConfirmCallback {
            override fun cancel() {
                // In this callback the cancel path, not the confirm path, opens the customer
                // service chat.
                UdeskChatHelper.openCustomerService()
            }

            override fun sure() {}
        }

        /**
         * 任务奖励弹窗
         * @param type  1金币    2积分     3钻石    4礼物   5道具
         * @param num   数量
         * @param goodId 商品id  用来去本地获取图片和名称
         */
        class TaskRewardDialogBinder(
            private val type: Int,
            private val num: Int,
            private val goodId: Int,
        ) : OnBindView<CustomDialog>(R.layout.dialog_task_reward2) {

            override fun onBind(dialog: CustomDialog, v: View) {
                val tvSecend: TextView = v.findViewById(R.id.tv_secend)
                val ivGift: ImageView = v.findViewById(R.id.iv_gift)
                val tvNum: TextView = v.findViewById(R.id.tv_num)
                val tvName: TextView = v.findViewById(R.id.tv_name)
                val sureText = v.findViewById<TextView>(R.id.iv_sure)
                v.findViewById<ImageView>(R.id.img_close).setOnClickListener { view: View? ->
                  dialog.dismiss()
                }
                sureText.setOnClickListener { view: View? ->
                  dialog.dismiss()
                }
                // The subtitle is fixed here. TitledTaskRewardDialogBinder is the variant that
                // takes it as a parameter.
                tvSecend.text = "-搭讪奖励-"
                // Types 1 to 3 show a bundled icon and format num with three different
                // UserInfoStore helpers. Types 4 and 5 show X plus the raw count, so num 3 gives
                // X3. Any other type leaves the layout's own image and texts.
                when (type) {
                    1 -> {
                        ivGift.setImageResource(R.mipmap.ic_gold_small)
                        tvName.text = "金币"
                        tvNum.text = UserInfoStore.formatFenAsYuanTrimmed(num)
                    }
                    2 -> {
                        ivGift.setImageResource(R.mipmap.ic_score)
                        tvName.text = "积分"
                        tvNum.text = UserInfoStore.formatFenAsYuanShort(num)
                    }
                    3 -> {
                        ivGift.setImageResource(R.mipmap.ic_diamond_small)
                        tvName.text = "钻石"
                        tvNum.text = UserInfoStore.formatFenAsYuan(num)
                    }
                    4 -> {
                        tvNum.text = "X$num"
                        // An unknown goodId fills in only the count. Image and name keep their
                        // layout values.
                        val giftListBean: SysGiftDataItemListBean? = LevelConfigLookup.getGiftItem(goodId)
                        giftListBean?.let {
                            ImageLoader.showGift(dialog.ownActivity, it.gift_url, ivGift)
                            tvName.text = it.gift_name
                        }
                    }
                    5 -> {
                        tvNum.text = "X$num"
                        val prop: SysPropData? = LevelConfigLookup.getPropData(goodId)
                        prop?.let {
                            ImageLoader.showGift(dialog.ownActivity, it.prop_image, ivGift)
                            tvName.text = it.prop_name
                        }
                    }
                }
            }
        }


        /**
         * 任务奖励弹窗
         * @param type  1金币    2积分     3钻石    4礼物   5道具
         * @param num   数量
         */
        class TitledTaskRewardDialogBinder(
            private val title: String,
            private val type: Int,
            private val num: Int,
            private val goodId: Int,
        ) : OnBindView<CustomDialog>(R.layout.dialog_task_reward2) {

            override fun onBind(dialog: CustomDialog, v: View) {
                val tvSecend: TextView = v.findViewById(R.id.tv_secend)
                val ivGift: ImageView = v.findViewById(R.id.iv_gift)
                val tvNum: TextView = v.findViewById(R.id.tv_num)
                val tvName: TextView = v.findViewById(R.id.tv_name)
                // The title is wrapped in dashes and spaces, so a title of Daily shows as "- Daily
                // -".
                tvSecend.text = "- $title -"
                v.findViewById<ImageView>(R.id.img_close).setOnClickListener { view: View? ->
                    dialog.dismiss()
                }
                v.findViewById<TextView>(R.id.iv_sure).setOnClickListener { view: View? ->
                    dialog.dismiss()
                }
                // Same type-to-view mapping as TaskRewardDialogBinder, apart from the activity
                // used for the prop image.
                when (type) {
                    1 -> {
                        ivGift.setImageResource(R.mipmap.ic_gold_small)
                        tvName.text = "金币"
                        tvNum.text = UserInfoStore.formatFenAsYuanTrimmed(num)
                    }
                    2 -> {
                        ivGift.setImageResource(R.mipmap.ic_score)
                        tvName.text = "积分"
                        tvNum.text = UserInfoStore.formatFenAsYuanShort(num)
                    }
                    3 -> {
                        ivGift.setImageResource(R.mipmap.ic_diamond_small)
                        tvName.text = "钻石"
                        tvNum.text = UserInfoStore.formatFenAsYuan(num)
                    }
                    4 -> {
                        tvNum.text = "X$num"
                        val giftListBean: SysGiftDataItemListBean? = LevelConfigLookup.getGiftItem(goodId)
                        giftListBean?.let {
                            ImageLoader.showGift(dialog.ownActivity, it.gift_url, ivGift)
                            tvName.text = it.gift_name
                        }
                    }
                    // Unlike the gift branch, the prop image here is loaded with
                    // ActivityUtils.getTopActivity() rather than the dialog's own activity.
                    5 -> {
                        tvNum.text = "X$num"
                        val prop: SysPropData? = LevelConfigLookup.getPropData(goodId)
                        prop?.let {
                            ImageLoader.showGift(ActivityUtils.getTopActivity(), it.prop_image, ivGift)
                            tvName.text = it.prop_name
                        }
                    }
                }
            }
        }

        /** 豪华vip奖励 */
        class SuperVipRewardDialogBinder(
            private val list: List<SysDataListBean>,
        ) : OnBindView<CustomDialog>(R.layout.dialog_super_vip_reward) {

            override fun onBind(dialog: CustomDialog, v: View) {
                var bean: SysDataListBean? = null
                val list2: MutableList<SysDataListBean> = mutableListOf()
                // Types 1, 2 and 3 count as currency and stay out of the list. Only the last
                // currency item is kept in bean. For example, [gold 100, gift, diamond 50] shows
                // just the diamond line and one gift cell.
                for (item in list) {
                    if (item.award_type != 1 && item.award_type != 2 && item.award_type != 3) {
                        list2.add(item)
                    } else {
                        bean = item
                    }
                }
                val tvCoinAward = v.findViewById<TextView>(R.id.tv_coin_award)
                // With no currency award in the list, the summary line is hidden entirely.
                if (bean == null) {
                    tvCoinAward.visibility = View.GONE
                } else {
                    tvCoinAward.visibility = View.VISIBLE
                    var unit = ""
                    // The else branch cannot be reached here, because bean only ever holds types 1
                    // to 3.
                    unit = when (bean.award_type) {
                        1 -> "金币"
                        2 -> "积分"
                        3 -> "钻石"
                        else -> ""
                    }
                    // Builds two colored spans: a white prefix, then the amount in yellow with a +
                    // sign and its unit.
                    SpanUtils.with(tvCoinAward)
                        .append("今日到账")
                        .setForegroundColor(ColorUtils.getColor(R.color.app_white))
                        .append("+" + UserInfoStore.formatFenAsYuanTrimmed(bean.award_cnt) + unit)
                        .setForegroundColor(ColorUtils.getColor(R.color.color_FFE200))
                        .create()
                }
                val recyclerView =v.findViewById<RecyclerView>(R.id.rv_award)
                // The layout manager takes its context from the top activity, not from the dialog.
                val layoutManager = LinearLayoutManager(ActivityUtils.getTopActivity())
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
                recyclerView.setLayoutManager(layoutManager)
                val adapter = SuperVipAwardAdapter()
                recyclerView.setAdapter(adapter)
                // list2 is empty when every award is currency, and the row then shows no cells.
                adapter.setList(list2)

                v.findViewById<View>(R.id.tv_sure).setOnClickListener { view: View? ->
                    dialog.dismiss()
                }

                v.findViewById<View>(R.id.iv_close).setOnClickListener { view: View? ->
                    dialog.dismiss()
                }
            }

        }

        class NoOpDialogListener : ConfirmCallback {
            override fun sure() {}

            override fun cancel() {}
        }

        /**
         * Subclassing TypeToken keeps the generic type List<ConversationReplyData?> available at
         * runtime so Gson can deserialize into it. Without a subclass, the type argument would be
         * erased.
         */
        class ConversationReplyListToken : TypeToken<List<ConversationReplyData?>?>()
    }

    /**
     * openConversation's listener. Only the granted path is overridden, so a denied request starts
     * nothing from here.
     */
    class VideoCallPermissionListener(private val mContext: Context, private val mTargetId: String) : PermissionRequester.PermissionListener {
        override fun onPermissionGranted() {
            RongCallKit.startCall(mContext, mTargetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO)
        }
    }

    /**
     * openPrivateChat's listener. It passes the audio media type alongside startAudioCall.
     */
    class AudioCallPermissionListener(private val mContext: Context, private val mTargetId: String) : PermissionRequester.PermissionListener {
        override fun onPermissionGranted() {
            RongCallKit.startAudioCall(mContext, mTargetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO)
        }
    }

    /**情侣邀请成功提示弹窗*/
    class LoverInviteSuccessDialog(private val leftHeadUrl: String, private val partnerName: String, private val partnerId: String) : OnBindView<CustomDialog>(R.layout.dialog_lover_invite_tip) {
        /**
         * The left avatar is the passed-in URL and the right one is the current user's headUrl,
         * falling back to an empty string when no user data is stored. Cancel is hidden, so submit
         * is the only button.
         */
        override fun onBind(dialog: CustomDialog, v: View) {
            val tvTop: TextView = v.findViewById(R.id.tv_top)
            val tvSecond: TextView = v.findViewById(R.id.tv_secend)
            val tvSubmit: TextView = v.findViewById(R.id.tv_submit)
            val tvCancel: TextView = v.findViewById(R.id.tv_cancel)
            tvCancel.visibility = View.GONE
            tvTop.visibility = View.VISIBLE
            tvSubmit.text = "进入情侣空间"
            val ivLeftHead: RoundedImageView = v.findViewById(R.id.iv_left_head)
            val ivRightHead: RoundedImageView = v.findViewById(R.id.iv_right_head)
            ImageLoader.loadImage(ActivityStack.getInstance().currentActivity(), leftHeadUrl, ivLeftHead)
            ImageLoader.loadImage(ActivityStack.getInstance().currentActivity(), UserInfoStore.loadUserData()?.headUrl ?: "", ivRightHead)
            tvTop.text = "恭喜！开通成功！"
            val ivImgTag: ImageView = v.findViewById(R.id.img_tag)
            ivImgTag.setImageResource(R.mipmap.lover_success)
            SpanUtils.with(tvSecond).append("您和").setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .append(partnerName).setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
                .append("成为情侣啦～").setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .create()
            // The dialog is dismissed first. LoverSuccEvent is then posted with partnerId, and the
            // lover-space conversation opens from the activity ActivityStack reports as current.
            tvSubmit.setOnClickListener { view: View? ->
                dialog.dismiss()
                EventBus.getDefault().post(LoverSuccEvent(partnerId))
                openLoverSpaceChat(ActivityStack.getInstance().currentActivity(), partnerId, partnerName)
            }
        }
    }

    /**对方拒绝情侣邀请提示弹窗*/
    class LoverInviteRefuseDialog(private val leftHeadUrl: String,private val partnerName: String, private val partnerId: String) : OnBindView<CustomDialog>(R.layout.dialog_lover_invite_tip) {
        /**
         * Reuses the invite tip layout, with the top line hidden and both buttons shown.
         */
        override fun onBind(dialog: CustomDialog, v: View) {
            val tvTop: TextView = v.findViewById(R.id.tv_top)
            val tvSecond: TextView = v.findViewById(R.id.tv_secend)
            val tvSubmit: TextView = v.findViewById(R.id.tv_submit)
            val tvCancel: TextView = v.findViewById(R.id.tv_cancel)
            tvCancel.visibility = View.VISIBLE
            tvTop.visibility = View.GONE
            tvSubmit.text = "确认"
            tvCancel.text = "和ta聊聊"
            val ivLeftHead: RoundedImageView = v.findViewById(R.id.iv_left_head)
            val ivRightHead: RoundedImageView = v.findViewById(R.id.iv_right_head)
            ImageLoader.loadImage(ActivityStack.getInstance().currentActivity(), leftHeadUrl, ivLeftHead)
            ImageLoader.loadImage(ActivityStack.getInstance().currentActivity(), UserInfoStore.loadUserData()?.headUrl ?: "", ivRightHead)
            val ivImgTag: ImageView = v.findViewById(R.id.img_tag)
            ivImgTag.setImageResource(R.mipmap.lover_refuse)
            SpanUtils.with(tvSecond)
                .append("很遗憾~").setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .append(partnerName).setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
                .append("拒绝了您的情侣邀请").setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .create()
            tvSubmit.setOnClickListener { view: View? ->
                dialog.dismiss()
            }
            // The second button opens an ordinary titled chat with the partner, unlike the success
            // dialog, which opens the lover-space conversation.
            tvCancel.setOnClickListener { view: View? ->
                dialog.dismiss()
                openChatWithTitle(ActivityStack.getInstance().currentActivity(), partnerId, partnerName)
            }
        }
    }

}
