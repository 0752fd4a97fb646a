/*
 * Runs one chat screen for a private or system conversation. initView reads targetId, the
 * conversation type and the lover-space flag from the intent, gives system chats and the id 100000
 * a fixed local profile, and asks ConversationViewModel for the other user's info. Each
 * userInfoLiveData emission goes to bindOtherUserInfo, which swaps in a
 * CustomConversationFragment, fills the header and writes a JSON extra into the kit's user cache.
 * The intimacy field is the shared state: it picks the level, background and lover-zone icon, and
 * it gates the picture, voice and video buttons against view-model thresholds. Clicks go through
 * onClick, and EventBus handlers on the main thread react to gift, call, lover, remark and
 * certification events. The kit click listener is set in initView and onResume and cleared in
 * onPause.
 */
package com.ixvolio.berich.mvvm.view.message

import android.graphics.drawable.Drawable
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.ixvolio.berich.mvvm.viewmodel.ConversationViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.ui.ImageTarget
import com.bumptech.glide.request.transition.Transition
import org.koin.androidx.viewmodel.resolveViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide
import com.example.libbase.widget.RoundedImageView
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityConversationBinding
import com.ixvolio.berich.local.table.SysGiftDataItemListBean
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.LoverSpaceData
import com.ixvolio.berich.mvvm.model.OtherUserInfoData
import com.ixvolio.berich.mvvm.model.event.CallEvent
import com.ixvolio.berich.mvvm.model.event.CoinsNotEnoughEvent
import com.ixvolio.berich.mvvm.model.event.GiftEvent
import com.ixvolio.berich.mvvm.model.event.IntimacyEvent
import com.ixvolio.berich.mvvm.model.event.InvisibleEvent
import com.ixvolio.berich.mvvm.model.event.LoverChange
import com.ixvolio.berich.mvvm.model.event.LoverSuccEvent
import com.ixvolio.berich.mvvm.model.event.SendGiftEvent
import com.ixvolio.berich.mvvm.model.event.UpdateRemarkNameEvent
import com.ixvolio.berich.mvvm.model.event.VideoEvent
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import app.base.ui.BaseBindingActivity
import app.common.AppState
import app.common.AppRouter
import app.common.IntimacyLabels
import app.common.PrefKeys
import app.common.UserInfoStore
import app.common.ActionHandler
import com.blankj.utilcode.util.TimeUtils
import app.common.sendTextMessage
import app.common.ConfirmCallback
import app.config.PreviewFlags
import app.gift.SvgaGiftView
import app.ui.dialog.BottomDialog
import app.ui.dialog.ChatMoreDialogFragment
import app.ui.dialog.GiftDialogListener
import app.ui.dialog.GiftShopDialogFragment
import app.ui.dialog.ChatActionListener
import app.ui.dialog.RechargeDialogFragment
import app.user.UserSession
import app.config.StateStore
import app.ui.ActivityStack
import app.ui.ImageLoader
import app.ui.RadiusTransformation
import permission.LevelConfigLookup
import permission.PermissionRequester
import io.rong.calllib.RongCallCommon
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationClickListener
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.event.CertificationEvent
import io.rong.imkit.event.ClickMoreWordsEvent
import io.rong.imkit.manager.SendImageManager
import io.rong.imkit.manager.SendMediaManager
import io.rong.imkit.picture.PictureSelector
import io.rong.imkit.picture.config.PictureMimeType
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap
import java.util.Locale

/**
 * Function object that builds ConversationViewModel through Koin. invoke takes the activity's
 * ViewModelStore and resolves the model in the activity's Koin scope with the given qualifier and
 * parameters.
 */
@OptIn(KoinInternalApi::class)
class ViewModelInitializer(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        // When a producer is given, its extras replace the activity's default creation extras
        // entirely.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // resolveViewModel returns the model already held in this store for the class and
        // qualifier, and creates one only when none is there.
        return resolveViewModel(
            ConversationViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}

/**
 * Glide target that puts the finished background drawable into the activity's ivBg view;
 * bindOtherUserInfo loads the intimacy-based background URL into it.
 */
class BackgroundTarget(private val view: ConversationActivity) : ImageTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Runs on Glide's callback, after the radius transformation has been applied.
        view.binding.ivBg.setImageDrawable(resource)
    }
}

/** 聊天界面  */
class ConversationActivity : BaseBindingActivity<ActivityConversationBinding>(),
    ConversationClickListener {
    /**
     * Resolved lazily through Koin on first access; its LiveData streams are observed in
     * initListener.
     */
    private val viewModel: ConversationViewModel by viewModel()

    /**
     * Stays PRIVATE unless the intent carries a ConversationType name.
     */
    private var conversationType: ConversationType = ConversationType.PRIVATE
    private var targetId: String? = null

    private var otherUserInfo: OtherUserInfoData? = null

    private var giftAnimView: SvgaGiftView? = null
    /**
     * Set from the to_open_lover_space intent extra. When true, bindOtherUserInfo opens the lover
     * zone once the other user's lover_space_status is 1.
     */
    private var openLoverSpace = false
    /**
     * Kept so the emotion button can reach the current chat fragment; replaced whenever a new one
     * is created.
     */
    private var conversationFragment: CustomConversationFragment? = null
    /**
     * Own portrait URL read through SPStaticUtils in initView; passed into every dialog and
     * lover-zone route.
     */
    private var myHeadUrl: String? = null
    /**
     * The other user's favors value. It is set in bindOtherUserInfo and by IntimacyEvent, gates
     * the picture, voice and video buttons, and picks the level and the background.
     */
    private var intimacy = 0

    /**
     * 下一个未读会话
     */
    private var unreadConversation: Conversation? = null

    /**
     * Time in ms of the last accepted click. Every isRapidClick caller shares it, so one throttle
     * window covers words, gift and video events together.
     */
    private var lastClickTime: Long = 0
    override fun getLayout(): Int {
        return R.layout.activity_conversation
    }


    /**
     * 官方通知
     * @param targetId
     */
    fun handleSystemConversation(targetId: String?) {
        // System and "100000" chats have no server profile, so a local resource portrait and fixed
        // name are put into the kit cache. Any other target loads its lover-space sign days.
        if (conversationType === ConversationType.SYSTEM) { // 官方信息
            // The portrait URI points at a local mipmap resource inside this app package, so no
            // network image is needed.
            val tmpUserInfo = UserInfo(
                "system", "官方通知",
                Uri.parse("android.resource://com.ixvolio.berich/" + R.mipmap.icon_conversation_official_notice)
            )
            binding.tvSystem.text = "官方通知"
            // Writing this UserInfo into the kit cache lets the message list show the fixed name
            // and portrait for this sender.
            RongIM.getInstance().refreshUserInfoCache(tmpUserInfo)
        } else if (targetId == "100000") { // 官方信息
            val tmpUserInfo = UserInfo(
                "100000", "小管家",
                Uri.parse("android.resource://com.ixvolio.berich/" + R.mipmap.icon_conversion_assistant)
            )
            binding.tvSystem.text = "小管家"
            RongIM.getInstance().refreshUserInfoCache(tmpUserInfo)
        } else {
            viewModel.getSignDays(targetId)
        }
    }

    /**
     * 弹出互通成功弹窗
     */
    fun showLoverSuccessDialog() {
        // Returns silently until bindOtherUserInfo has stored the other user's info; each lover
        // dialog starts with the same guard.
        if (otherUserInfo == null) return
        val dialog: BottomDialog = DialogManager.getInstance()
            .create(this, R.layout.dialog_lover_invite_tip, Gravity.CENTER)
        val tvTop: TextView = dialog.findViewById(R.id.tv_top)
        val tvSubmit: TextView = dialog.findViewById(R.id.tv_submit)
        val tvSecond: TextView = dialog.findViewById(R.id.tv_secend)
        val tvCancel: TextView = dialog.findViewById(R.id.tv_cancel)
        tvCancel.visibility = View.GONE
        tvTop.visibility = View.VISIBLE
        tvSubmit.text = "进入情侣空间"
        val ivLeftHead: RoundedImageView = dialog.findViewById(R.id.iv_left_head)
        val ivRightHead: RoundedImageView = dialog.findViewById(R.id.iv_right_head)
        // The left portrait is the other user and the right one is the own head URL read in
        // initView.
        ImageLoader.loadRoundImage(this, otherUserInfo?.headUrl ?: "", ivLeftHead)
        ImageLoader.loadRoundImage(this, myHeadUrl, ivRightHead)
        tvTop.text = "恭喜！开通成功！"
        val imgTop = dialog.findViewById<ImageView>(R.id.img_tag)
        imgTop.setImageResource(R.mipmap.lover_success)
        // SpanUtils builds one styled text from the appended parts, and each setForegroundColor
        // applies to the part appended just before it.
        SpanUtils.with(tvSecond)
            .append("您和")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append(otherUserInfo?.name ?: "")
            .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .append("成为情侣啦～")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .create()
        tvSubmit.setOnClickListener { v: View? ->
            dialog.dismiss()
            val uid = otherUserInfo?.uid ?: ""
            AppRouter.openLoverZone(
                uid,
                IntimacyLabels.levelOf(intimacy),
                myHeadUrl ?: "",
                otherUserInfo?.headUrl ?: ""
            )
        }
        dialog.show()
    }

    /**
     * 弹出邀请开通弹窗
     */
    fun showLoverInviteDialog() {
        if (otherUserInfo == null) return
        val dialog: BottomDialog = DialogManager.getInstance()
            .create(this, R.layout.dialog_lover_invite_tip, Gravity.CENTER)
        val tvTop: TextView = dialog.findViewById(R.id.tv_top)
        val tvSubmit: TextView = dialog.findViewById(R.id.tv_submit)
        val tvSecond: TextView = dialog.findViewById(R.id.tv_secend)
        val tvCancel: TextView = dialog.findViewById(R.id.tv_cancel)
        // Uses the same layout as the success dialog, but with the cancel button shown and the top
        // title hidden.
        tvCancel.visibility = View.VISIBLE
        tvTop.visibility = View.GONE
        tvSubmit.text = "接受邀请"
        tvCancel.text = "无情拒绝"
        val ivLeftHead: RoundedImageView = dialog.findViewById(R.id.iv_left_head)
        val ivRightHead: RoundedImageView = dialog.findViewById(R.id.iv_right_head)
        ImageLoader.loadRoundImage(this, otherUserInfo?.headUrl, ivLeftHead)
        ImageLoader.loadRoundImage(this, myHeadUrl, ivRightHead)
        val imgTop = dialog.findViewById<ImageView>(R.id.img_tag)
        imgTop.setImageResource(R.mipmap.lover_sj)
        tvTop.text = otherUserInfo?.name ?: ""
        SpanUtils.with(tvSecond)
            .append(otherUserInfo?.name ?: "")
            .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .append("邀请您开通情侣空间~")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .create()
        tvSubmit.setOnClickListener { v: View? ->
            dialog.dismiss()
            val uid = otherUserInfo?.uid ?: ""
            // The accept button sends "2" and the refuse button sends "3" to dealInviteLover for
            // the same uid.
            viewModel.dealInviteLover(uid, "2", otherUserInfo)
        }
        tvCancel.setOnClickListener { v: View? ->
            dialog.dismiss()
            val uid = otherUserInfo?.uid ?: ""
            viewModel.dealInviteLover(uid, "3", otherUserInfo)
        }
        dialog.show()
    }

    /**
     * 找下一个未读会话
     */
    fun findNextUnreadConversation() {
        // Asks the IM client for private conversations and keeps the first one, in list order,
        // that has unread messages and is not the current chat. The result drives the next-unread
        // bar.
        RongIMClient.getInstance().getConversationList(object : RongIMClient.SyncCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>?) {
                if (list != null && list.isNotEmpty()) {
                    for (conversation in list) {
                        if (conversation.unreadMessageCount > 0 && conversation.conversationType === ConversationType.PRIVATE && conversation.targetId != targetId) {
                            unreadConversation = conversation
                            binding.constraintLayoutNextUnread.visibility = View.VISIBLE
                            // Stops at the first match and leaves the bar visible for it.
                            return
                        }
                    }
                }
                // 如果上次已找到未读消息显示显示状态，不在置为无
                if (unreadConversation == null) {
                    binding.constraintLayoutNextUnread.visibility = View.GONE
                }
            }

            // Errors leave the bar and unreadConversation as they were.
            override fun onError(e: RongIMClient.ErrorCode) {}
        }, ConversationType.PRIVATE)
    }

    /**
     * 更新图片是否可点击
     */
    fun updateCallIcons() {
        // isSelected marks a button as unlocked, and each button compares intimacy with its own
        // view-model threshold.
        binding.ivPic.isSelected = intimacy >= viewModel.callCoinLimit
        if (AppState.enabled) {
            binding.ivVoiceCall.isSelected =
                intimacy >= viewModel.lowBalanceThreshold
            binding.ivVideoCall.isSelected =
                intimacy >= viewModel.gracePeriodSeconds
        } else {
            // When AppState.enabled is false, the icons are only ever switched on here, so an icon
            // selected earlier stays selected even if intimacy later falls below its threshold.
            if (intimacy >= viewModel.lowBalanceThreshold) {
                binding.ivVoiceCall.isSelected =
                    true
            }
            if (intimacy >= viewModel.gracePeriodSeconds) {
                binding.ivVideoCall.isSelected =
                    true
            }
        }
    }

    /**
     * 判断是否重复点击
     */
    fun isRapidClick(time: Long): Boolean {
        // Uses wall-clock milliseconds. With time 1000 and a last accepted click at 5000, a call
        // at 5600 returns true and leaves the mark, while a call at 6001 returns false and moves
        // the mark to 6001.
        val currentTime: Long = System.currentTimeMillis()
        return if (currentTime - lastClickTime > time) {
            lastClickTime = currentTime
            false
        } else {
            true
        }
    }

    /**
     * 弹出发起邀请弹窗
     */
    fun showSendInviteDialog() {
        if (otherUserInfo == null) return
        val dialog: BottomDialog = DialogManager.getInstance()
            .create(this, R.layout.dialog_lover_invite_tip, Gravity.CENTER)
        val tvTop: TextView = dialog.findViewById(R.id.tv_top)
        val tvSubmit: TextView = dialog.findViewById(R.id.tv_submit)
        val tvSecond: TextView = dialog.findViewById(R.id.tv_secend)
        val tvCancel: TextView = dialog.findViewById(R.id.tv_cancel)
        tvCancel.visibility = View.VISIBLE
        tvTop.visibility = View.GONE
        tvSubmit.text = "发起邀请"
        tvCancel.text = "我再想想"
        val ivLeftHead: RoundedImageView = dialog.findViewById(R.id.iv_left_head)
        val ivRightHead: RoundedImageView = dialog.findViewById(R.id.iv_right_head)
        ImageLoader.loadRoundImage(this, otherUserInfo?.headUrl ?: "", ivLeftHead)
        ImageLoader.loadRoundImage(this, myHeadUrl, ivRightHead)
        val imgTop = dialog.findViewById<ImageView>(R.id.img_tag)
        imgTop.setImageResource(R.mipmap.lover_sj)
        SpanUtils.with(tvSecond)
            .append("是否邀请")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append(otherUserInfo?.name ?: "")
            .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .append("开通情侣空间?")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .create()
        tvCancel.setOnClickListener { v: View? ->
            dialog.dismiss()
        }
        tvSubmit.setOnClickListener { v: View? ->
            dialog.dismiss()
            // Sends the invite for the other user's uid and passes the info object along to the
            // view model.
            viewModel.inviteLover(otherUserInfo?.uid ?: "", otherUserInfo)
        }
        dialog.show()
    }

    fun showGiftDialog(targetId: String) {
        val giftDialog = GiftShopDialogFragment()
        val args = Bundle()
        args.putString("USER_ID", targetId)
        giftDialog.setArguments(args)
        giftDialog.setListener(object : GiftDialogListener {
            override fun onGiftClick(
                dialog: GiftShopDialogFragment,
                giftStr: SysGiftDataItemListBean,
                giftNum: Int,
                sendUserId: String,
                sendGiftName: String
            ) {
                LogUtils.e("giftNum = $giftNum ${giftStr.gift_name} ${giftStr.coins} $sendGiftName  $sendUserId")

                // Gifts are sent only when this chat has a target and that target is not the
                // signed-in user; otherwise the click does nothing.
                if (ObjectUtils.isNotEmpty(this@ConversationActivity.targetId) && !ObjectUtils.equals(
                        this@ConversationActivity.targetId,
                        UserSession.userId
                    )
                ) {
                    // onGiftClick goes to sendGiftFromBag with an integer count, while
                    // onGiftPurchase below goes to sendGift.
                    viewModel.sendGiftFromBag(
                        dialog,
                        this@ConversationActivity.targetId ?: "",
                        giftStr.gift_id,
                        giftNum
                    )
                }
            }

            override fun onGiftPurchase(
                dialog: GiftShopDialogFragment,
                giftStr: SysGiftDataItemListBean,
                giftNum: String,
                sendUserId: String,
                sendGiftName: String,
                preview: Boolean
            ) {
                LogUtils.e("giftNum = $giftNum ${giftStr.gift_name} ${giftStr.coins} $sendGiftName  $sendUserId")

                if (ObjectUtils.isNotEmpty(this@ConversationActivity.targetId) && !ObjectUtils.equals(
                        this@ConversationActivity.targetId,
                        UserSession.userId
                    )
                ) {
                    // giftNum arrives as a string and must hold a decimal integer, because toInt
                    // throws NumberFormatException otherwise.
                    viewModel.sendGift(
                        dialog,
                        this@ConversationActivity.targetId ?: "",
                        giftStr.gift_id,
                        giftNum.toInt(),
                        preview,
                        supportFragmentManager
                    )
                }
            }

            override fun onShown() {
            }

            override fun onDismissed() {
            }

        })
        // Shown by adding the dialog fragment with a plain commit, so it appears once the
        // transaction runs, not at once.
        supportFragmentManager.beginTransaction().add(giftDialog, "tag").commit()
    }

    /**
     * 展示亲密度弹窗
     */
    fun showIntimacyDialog() {
        if (otherUserInfo == null) return
        val dialog: BottomDialog = DialogManager.getInstance()
            .create(this, R.layout.dialog_intimacy_tip, Gravity.CENTER)
        val tvTop: TextView = dialog.findViewById(R.id.tv_intimacy)
        val imgIcon = dialog.findViewById<ImageView>(R.id.img_tip)
        val tv2: TextView = dialog.findViewById(R.id.tv2)
        val tv3: TextView = dialog.findViewById(R.id.tv3)
        val tv4: TextView = dialog.findViewById(R.id.tv4)
        val tv6: TextView = dialog.findViewById(R.id.tv6)
        val tvSubmit: TextView = dialog.findViewById(R.id.tv_submit)
        tvSubmit.setOnClickListener { v: View? ->
            dialog.dismiss()
        }
        // The same level value feeds the title and the level-information page opened from the
        // icon.
        val level = IntimacyLabels.levelOf(intimacy)
        tvTop.text = "亲密度等级LV.$level"
        imgIcon.setOnClickListener { v: View? ->
            if (otherUserInfo == null) return@setOnClickListener
            AppRouter.openLevelInformation(
                myHeadUrl ?: "",
                otherUserInfo?.headUrl ?: "",
                level
            )
            dialog.dismiss()
        }
        val ivLeftHead: RoundedImageView = dialog.findViewById(R.id.iv_left_head)
        val ivRightHead: RoundedImageView = dialog.findViewById(R.id.iv_right_head)
        ImageLoader.loadRoundImage(this, otherUserInfo?.headUrl, ivLeftHead)
        ImageLoader.loadRoundImage(this, myHeadUrl, ivRightHead)

        // These texts are fixed and are not derived from the view-model thresholds that
        // updateCallIcons uses.
        tv2.text = "每消耗1金币或1积分，亲密值+0.1"
        tv6.text = "亲密等级达到15级聊天免费"
        tv3.text = "亲密等级达到23级语音通话免费"
        tv4.text = "亲密等级达到24级视频通话免费"
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * 拍照/相册 语音通话 视频通话 未达到亲密度弹出提示
     * @param type 1拍照/相册 2语音通话 3视频通话
     */
    fun showUnlockReminder(type: Int) {
        // Any type other than 1, 2 or 3 leaves the content empty, and the dialog still shows.
        var content = ""
        when (type) {
            1 -> {
                var price =
                    UserInfoStore.formatThousands(viewModel.callCoinLimit)
                // The resource string receives the formatted threshold and the feature name as its
                // two format arguments.
                content = this.getString(R.string.unlock_reminder_content, price, "图片功能")
            }

            2 -> {
                var price =
                    UserInfoStore.toKiloText(viewModel.lowBalanceThreshold)
                content = this.getString(R.string.unlock_reminder_content, price, "语音通话")
            }

            3 -> {
                var price =
                    UserInfoStore.toKiloText(viewModel.gracePeriodSeconds
                    )
                content = this.getString(R.string.unlock_reminder_content, price, "视频通话")
            }
        }
        DialogUtil.showTowCommonDialog(
            this.getString(R.string.unlock_reminder),
            content,
            "送礼物",
            "文字聊",
            object : ConfirmCallback {
                // sure() has no action here; cancel() opens the gift dialog for targetId, or for
                // an empty id when targetId is null.
                override fun sure() {
                }

                override fun cancel() {
                    showGiftDialog(targetId ?: "")
                }
            },
            true
        )
    }

    fun showMoreWordsDialog() {
        val topicFragment = ChatMoreDialogFragment()
        topicFragment.setListener(object : ChatActionListener {
            // Both callbacks send the chosen text as a private TextMessage to targetId through
            // IMCenter, then close the dialog at once with dismissNow.
            override fun onWordSelected(content: String) {
                val textMsg = TextMessage.obtain(content)
                val msg =
                    Message.obtain(targetId, ConversationType.PRIVATE, textMsg)
                IMCenter.getInstance().sendMessage(msg, null, null, null)
                topicFragment.dismissNow()
            }

            override fun onWordSent(content: String) {
                // 直接发送消息
                val textMsg = TextMessage.obtain(content)
                val msg =
                    Message.obtain(targetId, ConversationType.PRIVATE, textMsg)
                IMCenter.getInstance().sendMessage(msg, null, null, null)
                topicFragment.dismissNow()
            }

            override fun onShown() {
            }

            override fun onDismissed() {
            }

        })
        supportFragmentManager.beginTransaction().add(topicFragment, "more").commit()
    }

    fun initListener() {
        // Every header and bottom view is routed to this activity's onClick, which dispatches by
        // view id.
        binding.imgLoverZone.setOnClickListener(this)
        binding.conTip.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivMore.setOnClickListener(this)
        binding.icHeartConver.setOnClickListener(this)
        binding.ivGift.setOnClickListener(this)
        binding.ivPic.setOnClickListener(this)
        binding.ivVoiceCall.setOnClickListener(this)
        binding.ivVideoCall.setOnClickListener(this)
        binding.ivLeftHead.setOnClickListener(this)
        binding.ivRightHead.setOnClickListener(this)
        binding.constraintLayoutNextUnread.setOnClickListener(this)
        binding.ivEmotion.setOnClickListener(this)

        // Only a true emission opens the success dialog; false is ignored.
        viewModel.inviteSuccessLiveData.observe(this) { aBoolean: Boolean ->
            if (aBoolean == true) {
                // 邀请成功
                showLoverSuccessDialog()
            }
        }

        // lover_time is in seconds and is multiplied by 1000 to compare with server time in ms,
        // using 86400000 ms per day. The label shows day + 1, so when getTimeSpan returns 0 it
        // reads "第1天", and when it returns 2 it reads "第3天". The text is set even while the label
        // is hidden for mode != 0.
        viewModel.loverSpaceLiveData.observe(this) { data: LoverSpaceData ->
            if (data.lover_time > 0L) {
                val day =
                    TimeUtils.getTimeSpan(UserInfoStore.getServerTimeSeconds() * 1000, data.lover_time * 1000, 86400000)
                if (AppState.mode == 0) {
                    binding.tvLoverNum.visibility = View.VISIBLE
                } else {
                    binding.tvLoverNum.visibility = View.GONE
                }
                binding.tvLoverNum.text = "第${day + 1}天"
                // The numbered icon is used once a lover_time exists, and the plain icon
                // otherwise.
                binding.imgLoverZone.setImageResource(R.mipmap.icon_lover_zone_num)
            } else {
                binding.tvLoverNum.visibility = View.GONE
                binding.imgLoverZone.setImageResource(R.mipmap.icon_lover_zone)
            }
        }

        // Each emission rebuilds the chat fragment and the header from the new info.
        viewModel.userInfoLiveData.observe(this) { userData: OtherUserInfoData? ->
            bindOtherUserInfo(userData)
        }
    }

    private fun bindOtherUserInfo(userData: OtherUserInfoData?) {
        // A new chat fragment is created on every call. If the state is already saved, the method
        // returns before the transaction and before anything else is updated, including
        // otherUserInfo.
        conversationFragment = CustomConversationFragment.newInstance(targetId, userData)
        if (supportFragmentManager.isStateSaved) {
            return
        }
        val ft = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in the container, such as the one added with null
        // info in initView.
        ft.replace(R.id.container, conversationFragment!!)
        ft.commit()

        otherUserInfo = userData
        // The city and the location icon show only when closeLocation is 0 and the city is not
        // empty.
        if (otherUserInfo != null && otherUserInfo!!.closeLocation == 0) { // 开启定位
            if (ObjectUtils.isNotEmpty(otherUserInfo?.city)) {
                binding.tvIpAddress.text = otherUserInfo?.city
                binding.tvIpAddress.visibility = View.VISIBLE
                binding.ivIpAddress.visibility = View.VISIBLE
            } else {
                binding.tvIpAddress.visibility = View.GONE
                binding.ivIpAddress.visibility = View.GONE
            }
        } else { // 关闭定位
            binding.tvIpAddress.visibility = View.GONE
            binding.ivIpAddress.visibility = View.GONE
        }

        // userData must be non-null here, because !! throws otherwise. The lover-zone icon below
        // needs intimacy of at least 10000 and AppState.mode 0: with mode 0, favors 9999 hides the
        // icon and 10000 shows it.
        intimacy = userData!!.favors
        // 判断是否显示“情侣空”图标
        if (intimacy >= 10000 && AppState.mode == 0) {
            binding.imgLoverZone.visibility = View.VISIBLE
        } else {
            binding.imgLoverZone.visibility = View.GONE
        }

        // Reuses the kit's cached UserInfo when there is one, so its strangeRelease flag can be
        // read from the old extra and carried into the new one. A missing key reads as false.
        var tmpUserInfo = RongUserInfoManager.getInstance().getUserInfo(targetId)
        var isOtherStrange = false
        if (tmpUserInfo != null) {
            tmpUserInfo.name = userData.name
            tmpUserInfo.portraitUri = Uri.parse(userData.headUrl)
            if (ObjectUtils.isNotEmpty(tmpUserInfo.getExtra())) {
                isOtherStrange = JsonUtils.getBoolean(
                    tmpUserInfo.getExtra(),
                    PrefKeys.strangeRelease,
                    false
                )
            }
        } else {
            tmpUserInfo = UserInfo(targetId, userData.name, Uri.parse(userData.headUrl))
        }

        // 更新最新备注
        tmpUserInfo.setAlias(userData.remark_name)
        // 键值对形式存储对方信息
        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        // The whole extra is replaced by this map serialized with Gson, so every value that must
        // survive, such as strangeRelease, has to be put in again.
        map[PrefKeys.favors] = intimacy
        map[PrefKeys.loverSpace] = userData.lover_space
        // These flags become true only for state 1.
        map[PrefKeys.isVip] = (userData.vip_state == 1)
        map[PrefKeys.isSuperVip] = (userData.super_vip_state == 1)
        // The title label comes from favors, the same value held in intimacy.
        val titleImage = IntimacyLabels.getLabel(userData.favors)
        map[PrefKeys.titleImage] = titleImage
        map[PrefKeys.strangeRelease] = isOtherStrange
        val extraInfo: String = GsonUtils.toJson(map)
        tmpUserInfo.setExtra(extraInfo)

        binding.ivLeftHead.visibility = View.VISIBLE
        binding.ivRightHead.visibility = View.VISIBLE
        // Intimacy is shown with thousand separators and a degree sign, and the heart is selected
        // for any value above 0.
        binding.tvIntimacy.text = UserInfoStore.formatThousandsFromString(intimacy.toString()) + "℃"
        binding.icHeartConver.isSelected =
            intimacy > 0
        ImageLoader.loadImage(
            this,
            otherUserInfo?.headUrl,
            binding.ivLeftHead,
            R.drawable.rc_default_portrait,
            R.drawable.rc_default_portrait
        )
        val bgUrl = IntimacyLabels.iconUrlOf(intimacy)
        // When IntimacyLabels gives no URL for this intimacy, no load starts and ivBg keeps what
        // it showed before.
        if (ObjectUtils.isNotEmpty(bgUrl)) {
            Glide.with(this).asDrawable().load(bgUrl)
                .transform(RadiusTransformation(10))
                .into(BackgroundTarget(this))
        }
        // The online mark shows only for an online value of 1.
        binding.tvOnline.visibility =
            if (otherUserInfo?.online == 1) View.VISIBLE else View.GONE
        // Must run after intimacy is set above, because the icon states are derived from it.
        updateCallIcons()

        // Pushed to the kit cache only after the name, alias and extra are filled, so the chat
        // shows the complete info.
        RongIM.getInstance().refreshUserInfoCache(tmpUserInfo)

        // Opens the lover zone directly when the user arrived with to_open_lover_space and the
        // pair's status is already 1.
        if (otherUserInfo?.lover_space_status == 1 && openLoverSpace) { // 邀请成功
            //进入情侣空间
            val uid = otherUserInfo?.uid ?: ""
            AppRouter.openLoverZone(
                uid,
                IntimacyLabels.levelOf(intimacy),
                myHeadUrl ?: "",
                otherUserInfo?.headUrl ?: ""
            )
        }
    }

    override fun initView() {
        // Without an intent nothing can be loaded, so the screen closes.
        if (intent == null) {
            finish()
            return
        }
        // The gift animation view is added as the last child of the root layout.
        giftAnimView = SvgaGiftView(this)
        (binding.root as ViewGroup).addView(giftAnimView)
        if (intent.extras != null) {
            targetId = intent.extras!!.getString("targetId")

            openLoverSpace = intent.getBooleanExtra("to_open_lover_space", false)

            val temp = intent.getStringExtra("ConversationType")
            if (temp != null) {
                // The extra is uppercased with Locale.ROOT before valueOf, and valueOf throws
                // IllegalArgumentException for a name that is not a ConversationType constant.
                conversationType = ConversationType.valueOf(temp.uppercase(Locale.ROOT))
            }

            // Runs only when extras exist; without them targetId stays null.
            handleSystemConversation(targetId)
        }

        // Requested even when targetId is null or a system id.
        viewModel.getUserInfo(targetId)

        // The more button is hidden for a chat with oneself or with id 100000.
        if (UserSession.userId == targetId || targetId == "100000") {
            binding.ivMore.visibility = View.GONE
        } else {
            binding.ivMore.visibility = View.VISIBLE
        }

        // The own head URL comes from shared preferences, not from the server.
        myHeadUrl = SPStaticUtils.getString(UserInfoStore.HEAD_URL_KEY)
        ImageLoader.loadHeadImage(this, myHeadUrl, binding.ivRightHead)
        // System chats and the id 100000 hide the tips, heart, more and bottom bars and attach the
        // chat fragment with no user info. commitNow attaches it before initView continues.
        if (conversationType === ConversationType.SYSTEM || targetId == "100000") {
            binding.conTip.visibility = View.GONE
            binding.icHeartConver.visibility = View.GONE
            binding.ivMore.visibility = View.GONE
            binding.constraintLayoutBottom.visibility = View.GONE
            binding.tvSystem.visibility = View.VISIBLE
            conversationFragment = CustomConversationFragment.newInstance(targetId, null)
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.container, conversationFragment!!)
            ft.commitNow()
        } else {
            binding.conTip.visibility = View.VISIBLE
            binding.icHeartConver.visibility = View.VISIBLE
            binding.ivMore.visibility = View.VISIBLE
            binding.constraintLayoutBottom.visibility = View.VISIBLE
            binding.tvSystem.visibility = View.GONE
        }

        // Set here and again in onResume, and cleared in onPause.
        RongIM.setConversationClickListener(this)

        if (conversationType !== ConversationType.SYSTEM) {
            findNextUnreadConversation()
        }
        binding.tvTip.requestFocus()

        // Listeners and LiveData observers are set last, after the views have their starting
        // visibility.
        initListener()
    }

    fun openPictureSelector() {
        // Videos are offered as well when the kit's conversation config allows them in the media
        // selector.
        val particularMineType = if (RongConfigCenter.conversationConfig()
                .rc_media_selector_contain_video
        ) PictureMimeType.ofAll() else PictureMimeType.ofImage()
        // The picker uses the kit's image engine and the kit's video length limit and allows up to
        // 9 items, 3 per row. Its result comes back to onActivityResult under request code 188.
        PictureSelector.create(this)
            .openGallery(particularMineType)
            .loadImageEngine(RongConfigCenter.featureConfig().getKitImageEngine())
            .setRequestedOrientation(1)
            .videoDurationLimit(RongIMClient.getInstance().getVideoLimitTime())
            .maxSelectNum(9)
            .imageSpanCount(3)
            .isGif(true)
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null && selectList.size > 0) {
                    var isOriginal = false
                    // The original-size flag of the first selected item is applied to every image
                    // in the batch.
                    isOriginal = selectList[0]!!.isOriginal
                    for (localMedia in selectList) {
                        val mimeType = localMedia!!.mimeType
                        // Items are sent by MIME prefix: images go through SendImageManager,
                        // videos through SendMediaManager, and anything else is skipped.
                        if (mimeType.startsWith("image")) {
                            SendImageManager.getInstance()
                                .sendImage(
                                    conversationType,
                                    targetId,
                                    localMedia,
                                    isOriginal
                                )
                            if (conversationType == ConversationType.PRIVATE) {
                                // In private chats a typing status with the image message type is
                                // sent after each image.
                                RongIMClient.getInstance().sendTypingStatus(
                                    conversationType, targetId,
                                    "RC:ImgMsg"
                                )
                            }
                        } else if (mimeType.startsWith("video")) {
                            var selectPath: String? = localMedia.path
                            var selectUri = Uri.parse(selectPath)
                            if (TextUtils.isEmpty(selectUri.scheme)) {
                                selectUri = Uri.parse("file://" + localMedia.path)
                            }
                            // The video is sent with the IM kit context, the resolved URI and the
                            // duration the picker reported.
                            SendMediaManager.getInstance()
                                .sendMedia(
                                    IMCenter.getInstance().context,
                                    conversationType,
                                    targetId,
                                    selectUri,
                                    localMedia.duration
                                )
                            if (conversationType == ConversationType.PRIVATE) {
                                RongIMClient.getInstance().sendTypingStatus(
                                    conversationType, targetId,
                                    "RC:SightMsg"
                                )
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // White status bar in light mode, which means dark status icons.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white))
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun onClick(v: View) {
        // The base class handles the click first, then this code dispatches by view id.
        super.onClick(v)
        when (v.id) {
            R.id.ic_heart_conver -> showIntimacyDialog() // 亲密度
            R.id.img_lover_zone -> {
                // Lover-space actions need the other user's info, so the click is ignored until it
                // arrives.
                if (otherUserInfo == null) return
                // 最新邀请状态，0无，1已成功，2邀请对方，3被邀请
                val status: Int = otherUserInfo!!.lover_space_status
                if (status == 1) { // 已成功
                    val uid = otherUserInfo?.uid ?: ""
                    AppRouter.openLoverZone(
                        uid,
                        IntimacyLabels.levelOf(intimacy),
                        myHeadUrl ?: "",
                        otherUserInfo?.headUrl ?: ""
                    )
                } else if (status == 2) { // 已经邀请了
                    sendTextMessage("您已经邀请对方了，请耐心等待对方处理")
                } else if (status == 3) { // 被邀请
                    showLoverInviteDialog()
                } else if (status == 0) { // 邀请对方
                    showSendInviteDialog()
                }
            }

            R.id.con_tip -> {
                // The tips page URL depends on AppState.enabled.
                if (AppState.enabled) {
                    AppRouter.openH5Page(StateStore.chatTipUrlEnabled)
                } else {
                    AppRouter.openH5Page(StateStore.chatTipUrl)
                }
            }

            R.id.iv_left_head -> {
                if (ObjectUtils.isNotEmpty(targetId)) {
                    // Tapping the left portrait reports the other user's id; the right one reports
                    // the signed-in user's id.
                    ActionHandler.reportEvent(this, targetId)
                }
            }

            R.id.iv_right_head -> {
                ActionHandler.reportEvent(this, UserSession.userId)
            }

            R.id.iv_back -> {
                finish()
            }

            R.id.iv_more -> {
                if (otherUserInfo == null) return
                // The settings page gets the latest remark and blacklist state, which
                // UpdateRemarkNameEvent keeps in step.
                AppRouter.openConversationSettings(
                    targetId ?: "",
                    otherUserInfo?.name ?: "",
                    otherUserInfo?.headUrl ?: "",
                    otherUserInfo?.remark_name ?: "",
                    otherUserInfo?.is_black ?: 0,
                    otherUserInfo?.in_visible ?: 1
                )
            }

            R.id.iv_gift -> {
                // The gift dialog opens with an empty id when targetId is null.
                showGiftDialog(targetId ?: "")
            }

            // With AppState.enabled, the checks run in order: verification first, then userStatus
            // 0, then userStatus 2. Each failure shows its prompt and stops.
            R.id.iv_pic -> {
                //真人认证判断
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
                        sendTextMessage(this.getString(R.string.real_person_can_call))
                        return
                    }
                }
                // Intimacy at or above callCoinLimit opens the picker once camera and storage
                // permissions are granted; below it, the unlock reminder for type 1 shows.
                if (intimacy >= viewModel.callCoinLimit
                ) {
                    PermissionRequester.requestCameraAndStorage(
                        this,
                        object : PermissionRequester.PermissionListener {
                            override fun onPermissionGranted() {
                                openPictureSelector()
                            }
                        })
                } else {
                    showUnlockReminder(1)
                }
            }

            R.id.iv_video_call -> {
                if (intimacy >= viewModel.gracePeriodSeconds
                ) {
                    // This local copy shadows the field and turns null into an empty id.
                    val targetId = targetId ?: ""
                    // The same call type is sent to getFeeData when loggedIn and to
                    // checkCallPermission otherwise; 2 means video here.
                    if (AppState.isLoggedIn) {
                        viewModel.getFeeData(2, targetId, this)
                    } else {
                        viewModel.checkCallPermission(2, targetId, this)
                    }
                } else {
                    showUnlockReminder(3)
                }
            }

            R.id.iv_voice_call -> {
                // Voice uses lowBalanceThreshold as its intimacy gate and call type 1.
                if (intimacy >= viewModel.lowBalanceThreshold
                ) {
                    val targetId = targetId ?: ""
                    if (AppState.isLoggedIn) {
                        viewModel.getFeeData(1, targetId, this)
                    } else {
                        viewModel.checkCallPermission(1, targetId, this)
                    }
                } else {
                    showUnlockReminder(2)
                }
            }

            R.id.constraint_layout_next_unread -> {
                if (unreadConversation != null) {
                    if (ObjectUtils.isNotEmpty(unreadConversation!!.targetId)) {
                        // The field is cleared and this screen finished before the next chat
                        // opens.
                        val nextTargetId: String = unreadConversation!!.targetId
                        unreadConversation = null
                        finish()
                        RongIMUtils.openChatWithTitle(this, nextTargetId, "")
                    }
                }
            }

            R.id.iv_emotion -> {
                // Does nothing until a chat fragment has been created.
                if (conversationFragment != null) {
                    conversationFragment!!.showEmotion()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, because onPause clears it.
        RongIM.setConversationClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        // The kit click listener is removed while this screen is paused.
        RongIM.setConversationClickListener(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        giftAnimView?.release()
        giftAnimView = null
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(intimacyEvent: IntimacyEvent) {
        // Only events for the current target apply. This repeats the intimacy parts of
        // bindOtherUserInfo but leaves the background and the kit cache extra unchanged.
        if (ObjectUtils.isNotEmpty(targetId) && intimacyEvent.userId == targetId) {
            intimacy = intimacyEvent.intimacy
            // Uses the same rule of 10000 and mode 0 as bindOtherUserInfo.
            if (intimacy >= 10000 && AppState.mode == 0) {
                binding.imgLoverZone.visibility = View.VISIBLE
            } else {
                binding.imgLoverZone.visibility = View.GONE
            }

            binding.tvIntimacy.text =
                UserInfoStore.formatThousandsFromString(intimacy.toString()) + "℃"
            binding.icHeartConver.isSelected = intimacy > 0
            // Buttons unlock as soon as intimacy reaches their threshold.
            updateCallIcons()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.extras != null) {
            val newTargetId = intent.extras!!.getString("targetId")
            val openLoverSpace = intent.getBooleanExtra("to_open_lover_space", false)
            // Only a repeat launch for the same target with to_open_lover_space opens the zone.
            // The new intent is not stored, and other targets are ignored here.
            if (openLoverSpace && newTargetId == targetId) {
                val uid = otherUserInfo?.uid ?: ""
                AppRouter.openLoverZone(
                    uid,
                    IntimacyLabels.levelOf(intimacy),
                    myHeadUrl ?: "",
                    otherUserInfo?.headUrl ?: ""
                )
            }
        }
    }

    override fun onUserPortraitClick(
        context: Context?,
        conversationType: ConversationType?,
        userInfo: UserInfo?,
        targetId: String?
    ): Boolean {
        // Portrait taps in private chats report the tapped user, and false is returned in every
        // case.
        if (conversationType == ConversationType.PRIVATE)
            ActionHandler.reportEvent(this, userInfo?.userId)
        return false
    }

    override fun onUserPortraitLongClick(
        context: Context?,
        conversationType: ConversationType?,
        userInfo: UserInfo?,
        targetId: String?
    ): Boolean {
        // Long presses and message clicks here and below are not handled and return false.
        return false
    }

    override fun onMessageClick(
        context: Context?,
        view: View?,
        message: Message?
    ): Boolean {
        return false
    }

    override fun onMessageLinkClick(
        context: Context?,
        link: String?,
        message: Message?
    ): Boolean {
        return false
    }

    override fun onMessageLongClick(
        context: Context?,
        view: View?,
        message: Message?
    ): Boolean {
        return false
    }

    override fun onReadReceiptStateClick(
        context: Context?,
        message: Message?
    ): Boolean {
        return false
    }

    override fun updateActivityConfig(config: PreviewFlags) {
        super.updateActivityConfig(config)
        config.defaultStatusBar = false
        config.mirrored = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(coinsNotEnoughEvent: CoinsNotEnoughEvent) {
        // Only the activity on top of ActivityStack opens the recharge dialog, so hidden copies of
        // this screen stay quiet.
        if (ActivityStack.getInstance().currentActivity() == this) {
            val dialog = RechargeDialogFragment(true)
            dialog.show(supportFragmentManager, "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loverChange: LoverChange) {
        if (ActivityStack.getInstance().currentActivity() == this) {
            // The lover-zone click reads this updated status the next time it runs.
            if (otherUserInfo != null && otherUserInfo!!.uid.equals(
                    loverChange.uid
                )
            ) {
                // statue holds the new lover-space status and is applied only for a matching uid.
                otherUserInfo!!.lover_space_status =
                    loverChange.statue
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(sendGiftEvent: SendGiftEvent) {
        // Plays when this chat's target is either the gift's receiver or its sender, and only
        // while this screen is on top.
        if (ActivityStack.getInstance().currentActivity() == this
            && ((targetId == sendGiftEvent.targetId) || targetId == sendGiftEvent.senderUserId)
        ) {
            val sysGiftDataItem: SysGiftDataItemListBean? =
                LevelConfigLookup.getGiftItem(
                    sendGiftEvent.giftId
                )
            // Only gifts whose effect URL ends with .svga are animated, so a.svga plays and a.mp4
            // does not.
            if (sysGiftDataItem != null && ObjectUtils.isNotEmpty(
                    sysGiftDataItem.effect_url
                ) && sysGiftDataItem.effect_url!!.endsWith(
                    ".svga"
                )
            ) {
                giftAnimView?.addGift(sysGiftDataItem)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CertificationEvent) {
        // userId carries a URL for type 1, a user id for types 15, 21 and 24, and a numeric report
        // id for types 22 and 23, where toInt throws NumberFormatException on anything else. Types
        // without a branch are ignored.
        when (event.hrefType) {
            1 -> {
                if (RegexUtils.isURL(event.userId)) {
                    // Opens the link only when RegexUtils accepts it as a URL; otherwise the text
                    // is shown back to the user.
                    AppRouter.openH5Page(event.userId)
                } else {
                    sendTextMessage("地址无效 = ${event.userId}")
                }
            }

            2 -> {
                AppRouter.openCertificationCenter()
            }

            3 -> {
                AppRouter.openMyTaskCenter()
            }

            4 -> {
                AppRouter.openWeb(StateStore.h5Url, 1)
            }

            5 -> {
                // Types 5 and 6 start the voice and video permission checks, with 1 for voice and
                // 2 for video as in onClick.
                viewModel.checkCallPermission(1, targetId ?: "", this)
            }

            6 -> {
                viewModel.checkCallPermission(2, targetId ?: "", this)
            }

            7, 8 -> {
                AppRouter.openEditUserInfo()
            }

            9 -> {
                AppRouter.openRechargeCoins()
            }

            10 -> {
                AppRouter.openCertificationCenter()
            }

            11 -> {
                AppRouter.openCertificationCenter()
            }

            12 -> {
                AppRouter.openBindAlipay()
            }

            14 -> {
                AppRouter.openHeartBeat()
            }

            15 -> {
                RongIMUtils.openChatWithTitle(this, event.userId, "")
            }

            17 -> {
                AppRouter.openPublish()
            }

            19 -> {
                AppRouter.openIncomeExpendDetails(0)
            }

            20 -> {
                AppRouter.openWeb(StateStore.h5Url, 1)
            }

            21 -> {
                val userId = event.userId
                AppRouter.openPersonCenter(userId)
            }

            22 -> {
                AppRouter.openMyReportDetail(event.userId.toInt())
            }

            23 -> {
                AppRouter.openOtherReportDetail(event.userId.toInt())
            }

            24 -> {
                // This chat closes before the lover-space chat opens.
                finish()
                RongIMUtils.openLoverSpaceChat(this, event.userId, "")
            }

            25 -> {
                AppRouter.openSettings()
            }

            26 -> {
                AppRouter.openCertifiedConsultant()
            }

            27 -> {
                // Type 27 picks the fee-setting page by login state.
                if (AppState.isLoggedIn) {
                    AppRouter.openMaleFeeSetting()
                } else {
                    AppRouter.openChargeSetting()
                }
            }

        }
    }

    /**
     * VIDEO maps to type 2 and any other media type to 1. This is the same 1 voice / 2 video
     * convention used by getFeeData and checkCallPermission in onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CallEvent) {
        // The target comes from the event, not from this activity's targetId.
        val type =
            if (event.mediaType === RongCallCommon.CallMediaType.VIDEO) 2 else 1
        viewModel.checkCallPermission(type, event.targetId, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(updateRemarkNameEvent: UpdateRemarkNameEvent) {
        if (otherUserInfo == null) return
        // Type 1 updates the remark and type 2 the blacklist flag; both feed the settings call in
        // onClick.
        if (updateRemarkNameEvent.type == 1) {
            otherUserInfo!!.remark_name = updateRemarkNameEvent.remark_name
        } else if (updateRemarkNameEvent.type == 2) {
            otherUserInfo!!.is_black = updateRemarkNameEvent.is_black
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(clickMoreWordsEvent: ClickMoreWordsEvent) {
        // Shares the 1000 ms window with gift and video events, so a second event of any of these
        // three kinds within a second is dropped.
        if (isRapidClick(1000)) return
        showMoreWordsDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(giftEvent: GiftEvent) {
        if (isRapidClick(1000)) return
        showGiftDialog(targetId ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(clickMoreWordsEvent: VideoEvent) {
        if (isRapidClick(1000)) return
        // Types 6 and 7 press the voice and video buttons, so the same intimacy gates in onClick
        // apply; type 100 hides the lover-zone icon.
        when (clickMoreWordsEvent.type) {
            6 -> { //语音通话
                binding.ivVoiceCall.performClick()
            }

            7 -> { //视频通话
                binding.ivVideoCall.performClick()
            }

            100 -> {
                binding.imgLoverZone.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loverSuccEvent: LoverSuccEvent?) {
        // Ignores events with an empty uid or a uid for another chat, then requests this target's
        // user info again.
        if (loverSuccEvent == null || !ObjectUtils.isNotEmpty(
                loverSuccEvent.uid
            ) || !ObjectUtils.isNotEmpty(targetId) || loverSuccEvent.uid != targetId
        ) return
        viewModel.getUserInfo(targetId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(invisibleEvent: InvisibleEvent?) {
        // Uses the same target check as LoverSuccEvent.
        if (invisibleEvent == null || !ObjectUtils.isNotEmpty(
                invisibleEvent.uid
            ) || !ObjectUtils.isNotEmpty(targetId) || invisibleEvent.uid != targetId
        ) return
        // The stored flag is passed as in_visible when the settings page opens.
        if (otherUserInfo != null) {
            otherUserInfo!!.in_visible = invisibleEvent.in_visible
        }
    }


}
