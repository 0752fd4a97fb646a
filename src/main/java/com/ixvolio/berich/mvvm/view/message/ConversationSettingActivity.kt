/*
 * Shows the chat settings for one private conversation with another user, whose id, name, avatar,
 * remark, block flag and invisible flag arrive as route extras. initView fills the header and
 * switches, reads the pinned state from the IM conversation, and wires the switch listeners and
 * clickable rows. onClick routes each row to a dialog, a router screen or a network request.
 * Requests run in lifecycleScope, and failures are shown through sendTextMessage. Block and
 * invisibility changes are announced on EventBus after the server accepts them.
 */
package com.ixvolio.berich.mvvm.view.message

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityConversationSettingBinding
import com.ixvolio.berich.mvvm.model.MsgPriceData
import com.ixvolio.berich.mvvm.model.event.InvisibleEvent
import com.ixvolio.berich.mvvm.model.event.UpdateRemarkNameEvent
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.AppState
import app.common.ActionHandler
import app.common.ConfirmCallback
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.ImageLoader
import app.user.UserSession
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.common.RequestBuilder
import rxhttp.wrapper.coroutines.Await
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp

@Route(path = "/message/ConversationSettingActivity")
/** Conversation settings screen. */
class ConversationSettingActivity : BaseBindingActivity<ActivityConversationSettingBinding>() {
    /**
     * A companion object has no activity instance, so each helper takes the activity as a
     * parameter. bindingOf, confirmBlack, applyInvisible and showMsgPrice only forward to the
     * activity's own members.
     */
    private companion object Actions
    {
        private fun bindingOf(activity: ConversationSettingActivity) = activity.viewBinding

        private fun confirmBlack(activity: ConversationSettingActivity) = activity.toggleBlack()

        private fun applyInvisible(activity: ConversationSettingActivity, value: Int) = activity.setInvisible(value)

        private fun showMsgPrice(activity: ConversationSettingActivity, data: MsgPriceData) = activity.showPriceDialog(data)

        private fun onTopChanged(activity: ConversationSettingActivity, buttonView: CompoundButton, isChecked: Boolean) {
            // isPressed is true only while the user touches the switch. Programmatic isChecked
            // changes, such as the pinned state loaded in initView, therefore never send a pin
            // request back to IM.
            if (!buttonView.isPressed) return
            // Pins or unpins the private conversation with activity.userId.
            // ConversationTopCallback does nothing with either outcome.
            IMCenter.getInstance().setConversationToTop(
                Conversation.ConversationType.PRIVATE,
                activity.userId,
                isChecked,
                true,
                ConversationTopCallback()
            )
        }

        private fun onHideForHimChanged(activity: ConversationSettingActivity, buttonView: CompoundButton, isChecked: Boolean) {
            // Besides ignoring programmatic changes, this guard keeps the switch reverts below
            // from re-entering the handler.
            if (!buttonView.isPressed) return
            // When UserSession.isMuted is false, the toggle is refused: a message is shown and the
            // switch is flipped back. That unpressed flip returns at the guard above.
            if (!UserSession.isMuted) {
                sendTextMessage("开启失败，高级vip专属特权")
                bindingOf(activity).switchHideForHim.isChecked = !isChecked
                return
            }
            // Turning the switch on needs confirmation through confirmInvisible, while turning it
            // off sends value 0 straight to setInvisible.
            if (isChecked) {
                activity.confirmInvisible(true)
            } else {
                applyInvisible(activity, 0)
            }
        }

        // Applies the same visibility rules as the block section of initView, and is reused after
        // toggleBlack flips isBlack. An isBlack of 0 shows the block label and the six rows and
        // dividers; any other value shows the unblock label and hides them.
        private fun updateBlackView(activity: ConversationSettingActivity) {
            if (activity.isBlack == 0) {
                bindingOf(activity).tvBlack.text = "拉黑"
                bindingOf(activity).constraintLayout2.visibility = View.VISIBLE
                bindingOf(activity).constraintLayout4.visibility = View.VISIBLE
                bindingOf(activity).constraintLayout7.visibility = View.VISIBLE
                bindingOf(activity).view6.visibility = View.VISIBLE
                bindingOf(activity).view3.visibility = View.VISIBLE
                bindingOf(activity).view2.visibility = View.VISIBLE
            } else {
                bindingOf(activity).tvBlack.text = "取消拉黑"
                bindingOf(activity).constraintLayout2.visibility = View.GONE
                bindingOf(activity).constraintLayout4.visibility = View.GONE
                bindingOf(activity).constraintLayout7.visibility = View.GONE
                bindingOf(activity).view6.visibility = View.GONE
                bindingOf(activity).view3.visibility = View.GONE
                bindingOf(activity).view2.visibility = View.GONE
            }
        }

        // Passed to setConversationToTop; both success and error are ignored.
        private class ConversationTopCallback : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean?) {
            }

            override fun onError(e: RongIMClient.ErrorCode) {
            }
        }

        // The success text appears only when the clear call reports true. A false result or an
        // error shows nothing.
        private class ClearMessagesCallback : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(clearResult: Boolean) {
                if (clearResult) {
                    sendTextMessage("清理成功")
                }
            }

            override fun onError(e: RongIMClient.ErrorCode) {
            }
        }

        // Listener for the one-button price dialog, where neither button needs an action.
        private class NoOpDialogListener : ConfirmCallback {
            override fun sure() {
            }

            override fun cancel() {
            }
        }
    }

    /** 目标用户id */
    @Autowired(name = "USER_ID")
    @JvmField
    var userId: String = ""

    /** 目标用户名 */
    @Autowired(name = "name")
    @JvmField
    var userName: String = ""

    /** 目标用户头像 */
    @Autowired(name = "avatar")
    @JvmField
    var avatarUrl: String = ""

    /** 备注名 */
    @Autowired(name = "remark_name")
    @JvmField
    var remarkName: String = ""

    /** 是否拉黑：0否 1是 */
    @Autowired(name = "is_black")
    @JvmField
    var isBlack: Int = 0

    /** 他人视角是否隐身 */
    @Autowired(name = "in_visible")
    @JvmField
    var inVisible: Int = 0
    override fun getLayout(): Int = com.ixvolio.berich.R.layout.activity_conversation_setting

    /**
     * Builds the screen from the autowired fields and attaches every listener.
     */
    override fun initView() {
        setCenterTitle("聊天设置")
        ImageLoader.loadImage(this, avatarUrl, viewBinding.ivHead)
        // The remark name wins when ObjectUtils.isNotEmpty accepts it. Otherwise the plain user name is
        // shown.
        if (ObjectUtils.isNotEmpty(remarkName)) viewBinding.tvNick.text = remarkName else viewBinding.tvNick.text = userName
        // Mirrors updateBlackView, so a change to one of them needs the same change in the other.
        if (isBlack == 0) {
            viewBinding.tvBlack.text = "拉黑"
            viewBinding.constraintLayout2.visibility = View.VISIBLE
            viewBinding.constraintLayout4.visibility = View.VISIBLE
            viewBinding.constraintLayout7.visibility = View.VISIBLE
            viewBinding.view6.visibility = View.VISIBLE
            viewBinding.view3.visibility = View.VISIBLE
            viewBinding.view2.visibility = View.VISIBLE
        } else {
            viewBinding.tvBlack.text = "取消拉黑"
            viewBinding.constraintLayout2.visibility = View.GONE
            viewBinding.constraintLayout4.visibility = View.GONE
            viewBinding.constraintLayout7.visibility = View.GONE
            viewBinding.view6.visibility = View.GONE
            viewBinding.view3.visibility = View.GONE
            viewBinding.view2.visibility = View.GONE
        }
        // The hide-for-him row and its divider are shown only when AppState.enabled is true.
        viewBinding.clHideForHim.visibility = if (AppState.enabled) View.VISIBLE else View.GONE
        viewBinding.viewHideForHim.visibility = if (AppState.enabled) View.VISIBLE else View.GONE
        // Only a value of exactly 1 checks the switch. The switch is set before its listener is
        // attached below, so this initial state triggers no request.
        viewBinding.switchHideForHim.isChecked = inVisible == 1
        //获取置顶
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, userId, object : RongIMClient.ResultCallback<Conversation>() {
            // Runs asynchronously once IM answers, and a null conversation leaves the switch off.
            // Setting isChecked here fires the listener, but onTopChanged returns at its isPressed
            // guard.
            override fun onSuccess(conversation: Conversation?) {
                if (conversation != null) {
                    viewBinding.switchMsgTop.isChecked = conversation.isTop
                }
            }

            override fun onError(e: RongIMClient.ErrorCode) {
            }
        })

        viewBinding.switchMsgTop.setOnCheckedChangeListener { compoundButton, isChecked ->
            onTopChanged(this, compoundButton, isChecked)
        }
        viewBinding.switchHideForHim.setOnCheckedChangeListener { compoundButton, isChecked ->
            onHideForHimChanged(this, compoundButton, isChecked)
        }
        // Each of these views is handled in onClick, with the activity acting as the click
        // listener.
        viewBinding.ivHead.setOnClickListener(this)
        viewBinding.constraintLayout3.setOnClickListener(this)
        viewBinding.constraintLayout4.setOnClickListener(this)
        viewBinding.constraintLayout5.setOnClickListener(this)
        viewBinding.constraintLayout6.setOnClickListener(this)
        viewBinding.constraintLayout7.setOnClickListener(this)
        viewBinding.constraintLayout8.setOnClickListener(this)
        viewBinding.imgNext.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with result code 2 and non-null data is handled. A missing nick
        // extra becomes an empty remark, and the header then falls back to userName.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            remarkName = data.getStringExtra("nick") ?: ""
            val userInfo = RongUserInfoManager.getInstance().getUserInfo(userId)
            userInfo?.alias = remarkName
            if (ObjectUtils.isNotEmpty(remarkName)) {
                viewBinding.tvNick.text = remarkName
            } else {
                viewBinding.tvNick.text = userName
            }
            // The alias is set on the cached user info, and the cache is refreshed so IM screens
            // pick up the new remark name; info not cached yet comes later with the server's remark.
            RongIM.getInstance().refreshUserInfoCache(userInfo)
        }
    }

    /** Route the conversation setting actions. */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // The avatar, the arrow and constraint_layout3 all call ActionHandler.reportEvent with
            // userId.
            R.id.iv_head, R.id.img_next -> ActionHandler.reportEvent(this, userId)

            R.id.constraint_layout3 -> ActionHandler.reportEvent(this, userId)

            //备注
            R.id.constraint_layout4 -> AppRouter.openUpdateNick(this, remarkName, true, userId)

            //清除聊天记录
            R.id.constraint_layout5 -> {
                // The chat history is cleared only after the user confirms. ClearMessagesCallback
                // reports the outcome.
                com.ixvolio.berich.utils.DialogUtil.showTowCommonDialog(
                    content = "确认清空聊天记录吗？",
                    listener = object : ConfirmCallback {
                        override fun sure() {
                            IMCenter.getInstance().clearMessages(
                                Conversation.ConversationType.PRIVATE,
                                userId,
                                ClearMessagesCallback()
                            )
                        }

                        override fun cancel() {
                        }
                    },
                    z = true
                )
            }

            //资费标准
            R.id.constraint_layout6 -> fetchFeeData()

            R.id.constraint_layout7 -> AppRouter.openReport(userId)

            //拉黑
            R.id.constraint_layout8 -> if (isBlack == 0) {
                // Blocking asks for confirmation first. Unblocking, in the else branch, calls
                // toggleBlack directly.
                com.ixvolio.berich.utils.DialogUtil.showTowCommonDialog(
                    "确定要拉黑TA吗？",
                    "拉黑后你将不再收到对方的消息和呼叫",
                    listener = object : ConfirmCallback {
                        override fun sure() {
                            confirmBlack(this@ConversationSettingActivity)
                        }

                        override fun cancel() {
                        }
                    },
                    z = true
                )
            } else {
                toggleBlack()
            }
        }
    }

    /**
     * Sends GetMessagePrice with toUid inside lifecycleScope, which ties the coroutine to the
     * activity's lifecycle. On success the price dialog opens; on failure getErrorMessage turns
     * the thrown error into a message.
     */
    private fun fetchFeeData() {
        lifecycleScope.launch {
            val request: Await<MsgPriceData> = RequestBuilder.toAwait(
                HttpParamFactory.create("GetMessagePrice").add(
                    "toUid",
                    userId
                ), BaseRxHttp.wrapResponseParser(MsgPriceData::class.java)
            )
            runCatching<MsgPriceData> {
                request.await()
            }.onSuccess {
                showMsgPrice(this@ConversationSettingActivity, it)
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * Picks AddBlackList when isBlack is 0 and RemoveBlackList otherwise, then reads isBlack again
     * in onSuccess. The flag changes only after success, so a failed call leaves both flag and
     * view as they were. For example, with isBlack 0: AddBlackList succeeds, isBlack becomes 1,
     * the rows are hidden, and the event carries (2, 1).
     */
    private fun toggleBlack() {
        lifecycleScope.launch {
            val request: Await<Any?> = RequestBuilder.toAwait(
                HttpParamFactory.create(
                    if (isBlack == 0) "AddBlackList" else "RemoveBlackList"
                ).add(
                    "dst_uid",
                    userId
                ), BaseRxHttp.wrapResponseParser(Any::class.java)
            )
            runCatching<Any?> {
                request.await()
            }.onSuccess {
                if (isBlack == 0) {
                    isBlack = 1
                    sendTextMessage("拉黑成功")
                } else {
                    isBlack = 0
                    sendTextMessage("移除黑名单成功")
                }
                // The view update is posted to the UI thread, where changes to views must run.
                ThreadUtils.runOnUiThread { updateBlackView(this@ConversationSettingActivity) }
                // Subscribers receive the new isBlack value together with the first argument 2, so
                // they can follow the block state.
                EventBus.getDefault().post(UpdateRemarkNameEvent(2, isBlack))
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * Sends SetInvisibleToUser with to_uid and the value as a string: "1" after confirmation, or
     * "0" when the switch is turned off. InvisibleEvent is posted only after the server accepts
     * the change.
     */
    private fun setInvisible(value: Int) {
        lifecycleScope.launch {
            val request: Await<Any?> = RequestBuilder.toAwait(
                HttpParamFactory.create("SetInvisibleToUser").add("to_uid", userId).add("field_value", value.toString()),
                BaseRxHttp.wrapResponseParser(Any::class.java)
            )
            runCatching<Any?> {
                request.await()
            }.onSuccess {
                EventBus.getDefault().post(InvisibleEvent(userId, value))
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * Called with true when the switch is turned on. Sure sends 1. Cancel sets the switch back to
     * !true, which is false, and onHideForHimChanged ignores that change because the switch is not
     * pressed.
     */
    private fun confirmInvisible(isHide: Boolean) {
        com.ixvolio.berich.utils.DialogUtil.showTowCommonDialog(
            content = "开启后对方将看不到您的在线状态，也无法在主页看到你",
            listener = object : ConfirmCallback {
                override fun sure() {
                    applyInvisible(this@ConversationSettingActivity, if (isHide) 1 else 0)
                }

                override fun cancel() {
                    viewBinding.switchHideForHim.isChecked = !isHide
                }
            }
        )
    }

    /**
     * The text depends on AppState.isLoggedIn. When it is true, the dialog names userName and
     * lists the text, voice and video prices; otherwise it lists only the text price. Each price
     * is formatted by UserInfoStore.formatFenAsYuanTrimmed.
     */
    private fun showPriceDialog(data: MsgPriceData) {
        val content: String
        if (AppState.isLoggedIn) {
            content =
                "当前聊天是由系统匹配发起,您的聊天花费将转化为钻石赠送给【$userName】。\n她设置的消息收费：${UserInfoStore.formatFenAsYuanTrimmed(data.text_price)}金币/条\n她设置的语音收费：${UserInfoStore.formatFenAsYuanTrimmed(data.audio_price)}金币/分钟\n她设置的视频收费：${UserInfoStore.formatFenAsYuanTrimmed(data.video_price)}金币/分钟"
        } else {
            content = "当前聊天是由系统匹配发起,您的聊天花费将转化为红包赠送给他\n他设置的消息收费：${UserInfoStore.formatFenAsYuanTrimmed(data.text_price)}金币/条"
        }
        com.ixvolio.berich.utils.DialogUtil.showOneCommonDialog(
            "付费关系",
            content,
            listener = NoOpDialogListener(),
            z = true
        )
    }

}
