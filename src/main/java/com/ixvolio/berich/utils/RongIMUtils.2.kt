package com.ixvolio.berich.utils

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import app.chat.message.ConversationFilter
import app.chat.message.CustomMessageItemProvider
import app.chat.message.GiftMessageItemProvider
import app.chat.message.HtmlMessageItemProvider
import app.chat.message.JoinHandsMessageItemProvider
import app.chat.message.SysTipsMessageItemProvider
import app.common.UserInfoStore
import app.dialog.DialogEntry
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ObjectUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.ixvolio.berich.R
import com.ixvolio.berich.local.table.SysCharmLevelData
import com.ixvolio.berich.local.table.SysWealthLevelData
import com.ixvolio.berich.mvvm.model.OtherUserInfoData
import com.ixvolio.berich.mvvm.model.SysDataListBean
import com.ixvolio.berich.mvvm.view.message.ConversationActivity
import com.ixvolio.berich.rongyun.CustomMessage
import com.ixvolio.berich.rongyun.GiftPushMessage
import com.ixvolio.berich.rongyun.HtmlPushMessage
import com.ixvolio.berich.rongyun.JoinHandsInfoNtfMessage
import com.ixvolio.berich.rongyun.JoinHandsMessage
import com.ixvolio.berich.rongyun.SysTipsPushMessage
import com.ixvolio.berich.rongyun.provider.StrangeDataProcessor
import com.ixvolio.berich.utils.dialog_task.TaskManger
import http.HttpParamFactory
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
import permission.PermissionRequester

object RongIMUtils {
    private var wealthTimer: RxTimer? = null
    private var charmTimer: RxTimer? = null


    //融云相关，准备连接融云之前的初始化代码
    fun init(application: Application) {

        // The push config is built and handed to RongPushClient before RongIM.init runs, so every
        // vendor channel is already set when the SDK starts.
        val builder = PushConfig.Builder()
        builder.setAppKey("YOUR_RONG_APP_KEY")
        builder.enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
        builder.enableOppoPush("YOUR_OPPO_PUSH_APP_KEY", "YOUR_OPPO_PUSH_APP_SECRET")
        builder.enableVivoPush(true)
        builder.enableHWPush(true)
        RongPushClient.setPushConfig(builder.build())
        RongIM.init(application, "YOUR_RONG_APP_KEY");//融云初始化，参数内容为：融云的APPKEY

        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity::class.java)
        setMessageInterceptor2()//设置消息拦截器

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

        RongConfigCenter.conversationListConfig().setDataProcessor(StrangeDataProcessor())
        RongConfigCenter.conversationListConfig().setDataProcessorFilter(ConversationFilter())

    }

    fun connect(token: String?, callback: RongIMClient.ConnectCallback?) {
        // 10 is the time limit given to the SDK for this connection attempt.
        RongIM.connect(
            token,
            10,
            callback
        )
    }

    private fun setMessageInterceptor2() {
        RongIM.getInstance().setMessageInterceptor(RongMessageInterceptor())
    }

    fun saveRcToken(token: String?) {
        SPStaticUtils.put("RC_TOKEN", token)
    }

    fun getRcToken(): String? {
        // This must use the same "RC_TOKEN" key as saveRcToken.
        return SPStaticUtils.getString("RC_TOKEN", "")
    }

    fun setUserInfoProvider() {
        // The provider always returns null, so the SDK never gets user info from this call. Names
        // and avatars appear only after getUserInfoByUserId refreshes the cache asynchronously.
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
        // The ids "system" and "100000" get a fixed name and a bundled icon with no network call.
        // Every other id is fetched from GetContactUserData.
        if (key=="system") {
            RongIM.getInstance().refreshUserInfoCache(UserInfo(key, "官方通知", Uri.parse("android.resource://com.ixvolio.berich/${R.mipmap.ic_notice_system}")))
        } else if (key=="100000") {
            RongIM.getInstance().refreshUserInfoCache(UserInfo(key, "小管家", Uri.parse("android.resource://com.ixvolio.berich/${R.mipmap.ic_notice_customer}")))
        } else {
            HttpParamFactory.api("GetContactUserData")
                .param("toUid", key)
                .responseType(typeOf<OtherUserInfoData>().javaType)
                .subscribe({ data: OtherUserInfoData? ->
                    data?.let {
                        //设置预加载用户信息
                        RongIM.getInstance().refreshUserInfoCache(UserInfo(key, it.nickName, Uri.parse(it.avatar)))
                    }
                }, { })
        }
    }


    //预加载用户信息
    fun preLoadUserCache2() {
        RongIM.getInstance().preLoadUserCache()
    }
    fun openConversation(context: Context, mTargetId: String) {
        // Voice and camera permissions are requested first. What opens afterwards is decided by
        // VideoCallPermissionListener.
        PermissionRequester.requestVoiceAndCamera(context, VideoCallPermissionListener(context, mTargetId))
    }

    fun showCustomDialog(targetId: String?, userName: String?, userImage: String?) {
        // #73000000 is black at alpha 0x73 = 115/255, about 45%. The reward dialogs use #4D000000,
        // about 30%.
        CustomDialog.build()
            .setCustomView(LoverInviteSuccessDialog(userName, userImage, targetId))
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    // 显示弹窗的方法
    fun dealInviteLoverDialog(targetId: String?, userName: String?, userImage: String?) {
        CustomDialog.build()
            .setCustomView(InviteLoverDialogContent(userName, userImage, targetId)) // 使用自定义布局类
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    fun showSimpleDialog(targetId: String?, userName: String?, userImage: String?) {
        CustomDialog.build()
            .setCustomView(LoverInviteRefuseDialog(userName, userImage, targetId))
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    fun scheduleWealthTimer(itemData: SysWealthLevelData?) {
        // The first wealth dialog fires after 1000 ms. Later ones wait 3 * 60 * 1000 = 180000 ms,
        // which is three minutes.
        val num = if (UserInfoStore.isFirstShowWealthDialog()) 1000L else 3 * 60 * 1000L

        // The pending timer is disposed before it is replaced, so repeated calls restart the
        // countdown and only the latest itemData is ever shown.
        wealthTimer?.dispose()
        wealthTimer = RxTimer().also {
            it.startCountdown(
                num,
                WealthUpgradeTimerTask(itemData)
            )
        }
    }

    fun scheduleCharmTimer(itemData: SysCharmLevelData?) {
        // Same 1000 ms or 180000 ms rule and restart behaviour as scheduleWealthTimer, tracked
        // separately in charmTimer.
        val num = if (UserInfoStore.isFirstShowCharmDialog()) 1000L else 3 * 60 * 1000L

        charmTimer?.dispose()
        charmTimer = RxTimer().also {
            it.startCountdown(
                num,
                CharmUpgradeTimerCallback(itemData)
            )
        }
    }

    fun showRewardDialog(awardInfos: JSONArray) {
        // An array that fails the check or is empty queues nothing.
        if (ObjectUtils.isNotEmpty(awardInfos) && awardInfos.length() > 0) {

// 解析JSON数据到List<SysDataListBean>
            val awardList = mutableListOf<SysDataListBean>()
            for (i in 0 until awardInfos.length()) {
                val jsonObject = awardInfos.getJSONObject(i)
                // This payload uses snake_case keys. showRewardDialogAlt reads the same three
                // fields as AwardCnt, AwardId and AwardType, so each entry point must match the
                // message it is given.
                val awardCnt = JsonUtils.getInt(jsonObject,"award_cnt")
                val awardId = JsonUtils.getInt(jsonObject,"award_id")
                val awardType = JsonUtils.getInt(jsonObject,"award_type")
                // The constructor order is id, type, count, which differs from the order the
                // fields are read above.
                awardList.add(SysDataListBean(awardId,awardType,awardCnt))
            }



            // The dialog is not shown here; it is only built and then queued through TaskManger.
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
                .setCustomView(RewardDialogBinderAlt(awardList))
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
    fun openPrivateChat(context: Context, mTargetId: String){
        PermissionRequester.requestVoiceAndCamera(context, AudioCallPermissionListener(context, mTargetId))
    }
    fun openChatWithIndex(context: Context, mTargetId: String,loverId: Int){
        PermissionRequester.requestVoiceAndCamera(context, AudioCallPermissionCallback(context, mTargetId,loverId))
    }
    fun openChatWithIndexAlt(context: Context, mTargetId: String,loverId: Int){
        PermissionRequester.requestVoiceAndCamera(context, VideoCallPermissionCallback(context, mTargetId,loverId))
    }
    fun openChatAlt(context: Context, mTargetId: String){
        PermissionRequester.requestVoiceAndCamera(context, DirectVideoCallPermissionCallback(context, mTargetId))
    }
    fun openChatWithTitle(context: Context?, userId: String,loverName:String?){
        val bundle = Bundle()
        // The title is added only when loverName passes the check. Otherwise the bundle carries no
        // title.
        if (ObjectUtils.isNotEmpty(loverName)) bundle.putString("title", loverName)
        // 根据userId选择正确的会话类型
        val type = if ("system" == userId) Conversation.ConversationType.SYSTEM else Conversation.ConversationType.PRIVATE
        RouteUtils.routeToConversationActivity(context, type, userId, bundle)
    }

    fun openLoverSpaceChat(context: Context?, userId: String,loverName:String?){
        val bundle = Bundle()
        if (ObjectUtils.isNotEmpty(loverName)) bundle.putString("title", loverName)
        // This flag is the only difference from openChatWithTitle.
        bundle.putBoolean("to_open_lover_space",true)
        // 根据userId选择正确的会话类型
        val type = if ("system" == userId) Conversation.ConversationType.SYSTEM else Conversation.ConversationType.PRIVATE
        RouteUtils.routeToConversationActivity(context, type, userId, bundle)
    }
    fun startRewardThread(targetId: String,result:String){
        UseScoreThread(targetId,result).start()
    }
    fun startThread(targetId: String){
        UsePropThread(targetId).start()
    }

    fun scheduleDelayedTask(targetId: String){
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(RetryMessageObserver(targetId))
    }
}
