/*
 * Drives a one-to-one chat screen: it loads the other user's profile and lover-space data into
 * observable values, handles lover-space invitations, and runs the voice/video call and
 * gift-sending flows. Each network method builds a request with RequestBuilder, awaits it in
 * viewModelScope, and sends the outcome to a LiveValue, to a toast through sendTextMessage, or to
 * a dialog. A call usually starts in getFeeData, whose fee dialog, or a failed price fetch, leads
 * to checkCallPermission, which checks account and app state before requesting the call. The gift
 * methods close the passed GiftShopDialogFragment on success and turn specific error codes into
 * follow-up dialogs.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.LoverSpaceData
import com.ixvolio.berich.mvvm.model.MsgPriceData
import com.ixvolio.berich.mvvm.model.OtherUserInfoData
import com.ixvolio.berich.mvvm.view.MainActivity
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import app.common.AppRouter
import app.common.AppState
import app.common.ConfirmCallback
import app.common.PrefKeys
import app.common.UserInfoStore
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.dialog.GiftShopDialogFragment
import app.ui.dialog.RechargeDialogFragment
import app.common.HttpParamFactory
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp
import app.config.StateStore
import app.ui.LiveValue
import app.user.UserSession

/**
 * 会话（聊天）页 ViewModel。
 */
@OptIn(ExperimentalStdlibApi::class)
class ConversationViewModel : BaseViewModel() {

    /**
     * Set only when getUserInfo succeeds, so a failed request leaves the last posted profile in
     * place.
     */
    val userInfoLiveData = LiveValue<OtherUserInfoData>()
    val loverSpaceLiveData = LiveValue<LoverSpaceData>()
    /**
     * Posted only with true, and only when dealInviteLover accepts an invitation; a rejection
     * never posts false here.
     */
    val inviteSuccessLiveData = LiveValue<Boolean>()

    /**
     * Read once from preferences when the view model is created, so a later change to the stored
     * value is not seen by this instance; the same holds for the two fields below.
     */
    val lowBalanceThreshold: Int = SPStaticUtils.getInt(PrefKeys.imageFavors)

    val callCoinLimit: Int = SPStaticUtils.getInt(PrefKeys.audioFavors)

    val gracePeriodSeconds: Int = SPStaticUtils.getInt(PrefKeys.videoFavors)

    /** 获取对方用户信息 */
    fun getUserInfo(uid: String?) {
        // The request runs in viewModelScope, so it is cancelled if the view model is cleared
        // before the response arrives.
        viewModelScope.launch {
            val call = RequestBuilder.build(
                HttpParamFactory.instance.newParam("GetOtherUserInfo")
                    .add("toUid", uid),
                BaseRxHttp.wrapResponseParser<OtherUserInfoData>(typeOf<OtherUserInfoData>().javaType)
            )
            // runCatching turns any request or parsing error into a failure, and the empty
            // onFailure means no message is shown and the live value keeps its old content.
            runCatching {
                call.await()
            }.onSuccess { data ->
                userInfoLiveData.setCurrent(data)
            }.onFailure {
            }
        }
    }

    /** 获取恋人空间签到天数 */
    fun getSignDays(uid: String?) {
        viewModelScope.launch {
            // This endpoint takes the peer id as to_uid, while GetOtherUserInfo and
            // GetMessagePrice take it as toUid.
            val call = RequestBuilder.build(
                HttpParamFactory.instance.newParam("GetLoverSpaceData")
                    .add("to_uid", uid),
                BaseRxHttp.wrapResponseParser<LoverSpaceData>(typeOf<LoverSpaceData>().javaType)
            )
            runCatching {
                call.await()
            }.onSuccess { data ->
                loverSpaceLiveData.setCurrent(data)
            }.onFailure {
            }
        }
    }

    /** 处理恋人空间邀请（接受/拒绝） */
    fun dealInviteLover(uid: String, status: String, data: OtherUserInfoData?) {
        viewModelScope.launch {
            val call = RequestBuilder.build(
                HttpParamFactory.instance.newParam("ApplyLoverSpaceInvite")
                    .add("to_uid", uid)
                    .add("status", status),
                BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
            )
            runCatching {
                call.await()
            }.onSuccess {
                // Status "2" counts as acceptance and any other value as rejection. The passed
                // data object is updated in place (1 after accepting, 0 after rejecting), so a
                // caller holding it sees the new state without fetching again.
                if (status == "2") {
                    data?.lover_space_status = 1
                    inviteSuccessLiveData.setCurrent(true)
                } else {
                    data?.lover_space_status = 0
                    sendTextMessage("拒绝成功")
                }
            }.onFailure { e ->
                sendTextMessage(getErrorMessage(e))
            }
        }
    }

    /** 邀请某个用户开启恋人空间 */
    fun inviteLover(uid: String, data: OtherUserInfoData?) {
        viewModelScope.launch {
            val call = RequestBuilder.build(
                HttpParamFactory.instance.newParam("InviteOpenLoverSpace")
                    .add("to_uid", uid),
                BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
            )
            runCatching {
                call.await()
            }.onSuccess {
                // Status 2 marks the invitation as pending on the caller's object until the other
                // side answers.
                data?.lover_space_status = 2
                sendTextMessage("邀请成功，等待对方处理")
            }.onFailure { e ->
                sendTextMessage(getErrorMessage(e))
            }
        }
    }

    /**
     * 获取私聊价目表并展示确认弹窗，获取失败时直接进入通话预检。
     * @param mediaType 1=语音，其他=视频
     */
    fun getFeeData(mediaType: Int, uid: String, activity: FragmentActivity) {
        // On success the call continues only if the user confirms the fee dialog. On failure no
        // price is shown, and the flow goes straight to checkCallPermission, so a call can still
        // be attempted.
        viewModelScope.launch {
            val call = RequestBuilder.build(
                HttpParamFactory.instance.newParam("GetMessagePrice")
                    .add("toUid", uid),
                BaseRxHttp.wrapResponseParser<MsgPriceData>(typeOf<MsgPriceData>().javaType)
            )
            runCatching {
                call.await()
            }.onSuccess { data ->
                showMessageFeeDialog(mediaType, data, uid, activity)
            }.onFailure {
                checkCallPermission(mediaType, uid, activity)
            }
        }
    }

    /**
     * 发起语音/视频通话前的预检，通过后请求通话接口；
     * 成功后打开通话，错误码 4013 时弹出充值弹窗，其余错误提示信息。
     */
    fun checkCallPermission(mediaType: Int, uid: String, activity: FragmentActivity) {
        // With AppState.enabled the checks run in a fixed order: verification, then userStatus 0,
        // then userStatus 2, then an active match. The first check that fails shows its message
        // and returns. For example, an unverified user whose status is 2 sees only the ID dialog.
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
            // Scans every activity in the back stack; any MainActivity that is matching at that
            // moment blocks the call.
            val acts: List<Activity> = ActivityUtils.getActivityList()
            for (act in acts) {
                if (act is MainActivity) {
                    if (act.isMatchingNow) {
                        sendTextMessage(activity.getString(R.string.matching_cannot_option))
                        return
                    }
                }
            }
        } else {
            // The stored limit date is cleared before the notice is shown. Confirming runs
            // checkCallPermission again from the top; cancelling ends the flow.
            if (UserInfoStore.isPropLimitDateToday()) {
                UserInfoStore.setPropLimitDate("")
                val message = activity.getString(R.string.prop_used_times_maximum_limit)
                DialogUtil.showOneCommonDialog(
                    activity.getString(R.string.text_tips), message,
                    listener = object : ConfirmCallback {
                        override fun sure() {
                            checkCallPermission(mediaType, uid, activity)
                        }

                        override fun cancel() {}
                    }
                )
                return
            }
        }

        // Reached only after every check for the current mode has passed; is_caller is always 1
        // because this path places the outgoing call.
        viewModelScope.launch {
            val call = RequestBuilder.build(
                HttpParamFactory.instance.newParam("CallMessageAudioVideo")
                    .add("media_type", mediaType)
                    .add("to_uid", uid)
                    .add("is_caller", 1),
                BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
            )
            runCatching {
                call.await()
            }.onSuccess {
                // A mediaType of 1 opens openPrivateChat, and any other value opens openChatAlt.
                if (mediaType == 1) {
                    RongIMUtils.openPrivateChat(activity, uid)
                } else {
                    RongIMUtils.openChatAlt(activity, uid)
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
     * 通话资费确认弹窗（语音 / 视频），确认后继续通话预检。
     */
    private fun showMessageFeeDialog(
        mediaType: Int,
        messagePrice: MsgPriceData,
        uid: String,
        activity: FragmentActivity
    ) {
        // The fee prompt is anchored to the bottom of the screen and built from its own layout.
        val dialog = DialogManager.getInstance().createDialog(
            activity, R.layout.dialog_message_fee_tip, Gravity.BOTTOM
        )
        // Both the icon and the label follow the same rule as the price below: 1 means voice, and
        // any other value means video.
        dialog.findViewById<ImageView>(R.id.iv_msg_type)
            .setImageResource(if (mediaType == 1) R.mipmap.ic_msg_voice_fee else R.mipmap.ic_msg_video_fee)
        dialog.findViewById<TextView>(R.id.tv_msg_type)
            .setText(if (mediaType == 1) "语音畅聊" else "视频嗨聊")
        // In SpanUtils each setForegroundColor colours the segment appended just before it. The
        // line therefore reads as a grey "（", the price in pink, then the per-minute unit and "）"
        // in grey, using audio_price for type 1 and video_price otherwise.
        SpanUtils.with(dialog.findViewById<TextView>(R.id.tv_msg_price))
            .append("（")
            .setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333))
            .append(UserInfoStore.formatFenAsYuanTrimmed(if (mediaType == 1) messagePrice.audio_price else messagePrice.video_price))
            .setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_FF6C97))
            .append(activity.getString(R.string.coins_with_minute) + "）")
            .setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333))
            .create()
        // Confirming runs the permission checks first and then closes this dialog; the checks do
        // not rely on the dialog staying open.
        dialog.findViewById<LinearLayout>(R.id.ll_call_go_on)
            .setOnClickListener {
                checkCallPermission(mediaType, uid, activity)
                dialog.dismiss()
            }
        dialog.findViewById<View>(R.id.tv_cancel)
            .setOnClickListener { dialog.dismiss() }

        // The user can dismiss the prompt by tapping outside it or pressing back, and neither
        // action starts a call.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * 送礼：[isBagGift] 为 true 时请求 /v1/city/send_bag_gift，否则请求 PreGiftPrivateMessage。
     * 错误码 4112 / 4049 关闭 [dialog] 并弹出对应提示，4013 弹出充值弹窗，其余错误提示信息。
     */
    fun sendGift(
        dialog: GiftShopDialogFragment,
        uid: String,
        giftId: Int,
        giftCount: Int,
        isBagGift: Boolean,
        supportFragmentManager: FragmentManager
    ) {
        viewModelScope.launch {
            // isBagGift only chooses the endpoint; both requests send the same to_uid, gift_id and
            // gift_cnt parameters.
            val url = if (isBagGift) "/v1/city/send_bag_gift" else "PreGiftPrivateMessage"
            val call = RequestBuilder.build(
                HttpParamFactory.instance.newParam(url)
                    .add("to_uid", uid)
                    .add("gift_id", giftId)
                    .add("gift_cnt", giftCount),
                BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
            )
            runCatching {
                call.await()
            }.onSuccess {
                // The gift shop closes only on success, so after a generic error it stays open and
                // the user can try again.
                dialog.dismiss()
            }.onFailure { e ->
                when (getErrorCode(e)) {
                    "4112" -> {
                        // Codes 4112 and 4049 close the shop before their notice appears, while
                        // 4013 leaves it open and shows the recharge dialog over it.
                        dialog.dismiss()
                        showExcessiveGiftDialog(dialog)
                    }
                    "4049" -> {
                        dialog.dismiss()
                        showVipGiftDialog(dialog)
                    }
                    "4013" -> RechargeDialogFragment(true).show(supportFragmentManager, "")
                    else -> sendTextMessage(getErrorMessage(e))
                }
            }
        }
    }

    /** 从背包送礼 */
    fun sendGiftFromBag(dialog: GiftShopDialogFragment, uid: String, giftId: Int, giftCount: Int) {
        // Unlike sendGift, a 4112 here shows the notice without closing the gift shop, and no code
        // leads to a recharge dialog.
        viewModelScope.launch {
            val call = RequestBuilder.build(
                HttpParamFactory.instance.newParam("PreSubBagGift")
                    .add("to_uid", uid)
                    .add("gift_id", giftId)
                    .add("gift_cnt", giftCount),
                BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
            )
            runCatching {
                call.await()
            }.onSuccess {
                dialog.dismiss()
            }.onFailure { e ->
                if (getErrorCode(e) == "4112") {
                    // The shop stays open behind the notice, so the user can change the gift or
                    // the count.
                    showExcessiveGiftDialog(dialog)
                } else {
                    sendTextMessage(getErrorMessage(e))
                }
            }
        }
    }

    /**
     * Shows a purely informational notice; both callbacks are empty, so either button only closes
     * it.
     */
    private fun showExcessiveGiftDialog(dialog: GiftShopDialogFragment) {
        DialogUtil.showOneCommonDialog(
            dialog.getString(R.string.text_tips),
            dialog.getString(R.string.excessive_gift_consumption),
            listener = object : ConfirmCallback {
                override fun sure() {}
                override fun cancel() {}
            }
        )
    }

    /**
     * Strings are resolved through the gift shop fragment, and confirming opens the VIP activation
     * page from StateStore with the argument 1.
     */
    private fun showVipGiftDialog(dialog: GiftShopDialogFragment) {
        DialogUtil.showOneCommonDialog(
            content = "VIP专享礼物。是否前往开通？",
            confirmText = dialog.getString(R.string.go_activate),
            listener = object : ConfirmCallback {
                override fun sure() {
                    AppRouter.openH5Page(StateStore.getVipActivateUrl(), 1)
                }

                override fun cancel() {}
            },
            z = true
        )
    }
}
