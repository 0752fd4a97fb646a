package com.ixvolio.berich.utils

import android.content.Context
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
import event.EventDispatcher
import json.TypeTokenBase
import permission.LevelConfigLookup
import permission.PermissionRequester

/**
 * RongIM 工具类
 * 提供通话权限请求和各类提示弹窗
 */
object RongIMUtils {

    /**
     * Holds the dialog binders for reward and tip popups plus the confirm listeners and the JSON
     * type token used with them.
     */
    class DialogHelpers {
        /**
         * Confirm listener whose cancel action opens customer service chat; confirm does nothing.
         */
        class DialogActionListener : ConfirmCallback {
            override fun cancel() {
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

            /**
             * Unknown `type` values leave icon, name and amount at the layout defaults. Only the
             * subtitle and the two dismiss buttons are always set.
             */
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
                // The subtitle is fixed here. TitledTaskRewardDialogBinder shows a caller-supplied
                // title instead.
                tvSecend.text = "-搭讪奖励-"
                when (type) {
                    // Currency types pass `num` to a different UserInfoStore formatter each. Gold
                    // uses the trimmed form, points the short form and diamonds the full form.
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
                    // For gifts and props `num` is a plain count shown as "X<num>", and `goodId`
                    // picks the local config entry. When the lookup returns null, only the count
                    // is shown and the icon and name keep the layout defaults.
                    4 -> {
                        tvNum.text = "X$num"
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

            /**
             * Same layout and type mapping as TaskRewardDialogBinder, with the subtitle wrapped as
             * "- <title> -".
             */
            override fun onBind(dialog: CustomDialog, v: View) {
                val tvSecend: TextView = v.findViewById(R.id.tv_secend)
                val ivGift: ImageView = v.findViewById(R.id.iv_gift)
                val tvNum: TextView = v.findViewById(R.id.tv_num)
                val tvName: TextView = v.findViewById(R.id.tv_name)
                tvSecend.text = "- $title -"
                v.findViewById<ImageView>(R.id.img_close).setOnClickListener { view: View? ->
                    dialog.dismiss()
                }
                v.findViewById<TextView>(R.id.iv_sure).setOnClickListener { view: View? ->
                    dialog.dismiss()
                }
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

            /**
             * Splits `list` in one pass. Items with award_type 1, 2 or 3 feed the single
             * highlighted line, and every other item goes to the horizontal list.
             */
            override fun onBind(dialog: CustomDialog, v: View) {
                var bean: SysDataListBean? = null
                val list2: MutableList<SysDataListBean> = mutableListOf()
                // If several currency items are present, the last one wins. Earlier ones appear
                // neither in the line nor in the list.
                for (item in list) {
                    if (item.award_type != 1 && item.award_type != 2 && item.award_type != 3) {
                        list2.add(item)
                    } else {
                        bean = item
                    }
                }
                val tvCoinAward = v.findViewById<TextView>(R.id.tv_coin_award)
                // With no currency item, or an empty `list`, the line is hidden. In the empty case
                // the adapter also receives an empty list.
                if (bean == null) {
                    tvCoinAward.visibility = View.GONE
                } else {
                    tvCoinAward.visibility = View.VISIBLE
                    var unit = ""
                    // `bean` only ever holds award_type 1 to 3 at this point, so one of the three
                    // units is always chosen.
                    unit = when (bean.award_type) {
                        1 -> "金币"
                        2 -> "积分"
                        3 -> "钻石"
                        else -> ""
                    }
                    SpanUtils.with(tvCoinAward)
                        .append("今日到账")
                        .setForegroundColor(ColorUtils.getColor(R.color.app_white))
                        .append("+" + UserInfoStore.formatFenAsYuanTrimmed(bean.award_cnt) + unit)
                        .setForegroundColor(ColorUtils.getColor(R.color.color_FFE200))
                        .create()
                }
                val recyclerView =v.findViewById<RecyclerView>(R.id.rv_award)
                val layoutManager = LinearLayoutManager(ActivityUtils.getTopActivity())
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
                recyclerView.setLayoutManager(layoutManager)
                val adapter = SuperVipAwardAdapter()
                recyclerView.setAdapter(adapter)
                // The cast only widens the element type to nullable. `list2` is already a
                // MutableList.
                adapter.setData(list2 as MutableList<SysDataListBean?>?)

                v.findViewById<View>(R.id.tv_sure).setOnClickListener { view: View? ->
                    dialog.dismiss()
                }

                v.findViewById<View>(R.id.iv_close).setOnClickListener { view: View? ->
                    dialog.dismiss()
                }
            }

        }

        /**
         * Confirm listener for prompts where neither button needs extra work.
         */
        class NoOpDialogListener : ConfirmCallback {
            override fun sure() {}

            override fun cancel() {}
        }

        /**
         * Named subclass so the full generic type List<ConversationReplyData?>? stays recorded as
         * the superclass type argument at runtime.
         */
        class ConversationReplyListToken : TypeTokenBase<List<ConversationReplyData?>?>()
    }

    /**
     * Starts the video call only from the granted callback, so nothing is dialled unless
     * permission was given.
     */
    class VideoCallPermissionListener(private val mContext: Context, private val mTargetId: String) : PermissionRequester.PermissionListener {
        override fun onPermissionGranted() {
            RongCallKit.startCall(mContext, mTargetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO)
        }
    }

    /**
     * Audio counterpart of VideoCallPermissionListener. It starts an audio call once permission is
     * granted.
     */
    class AudioCallPermissionListener(private val mContext: Context, private val mTargetId: String) : PermissionRequester.PermissionListener {
        override fun onPermissionGranted() {
            RongCallKit.startAudioCall(mContext, mTargetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO)
        }
    }

    /**情侣邀请成功提示弹窗*/
    class LoverInviteSuccessDialog(private val leftHeadUrl: String, private val partnerName: String, private val partnerId: String) : OnBindView<CustomDialog>(R.layout.dialog_lover_invite_tip) {
        /**
         * Shares its layout with LoverInviteRefuseDialog. This variant hides the cancel button and
         * shows the top banner.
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
            // Left avatar is the passed URL. The right one is the current user's head, falling
            // back to an empty string when no user data is stored.
            ImageLoader.loadImage(ActivityStack.getInstance().getTopActivity(), leftHeadUrl, ivLeftHead)
            ImageLoader.loadImage(ActivityStack.getInstance().getTopActivity(), UserInfoStore.loadUserData()?.headUrl ?: "", ivRightHead)
            tvTop.text = "恭喜！开通成功！"
            val ivImgTag: ImageView = v.findViewById(R.id.img_tag)
            ivImgTag.setImageResource(R.mipmap.lover_success)
            SpanUtils.with(tvSecond).append("您和").setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .append(partnerName).setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
                .append("成为情侣啦～").setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .create()
            // The dismiss, the event and the chat run in this order. Listeners receive
            // LoverSuccEvent before the chat for `partnerId` is opened on whatever activity is
            // then on top.
            tvSubmit.setOnClickListener { view: View? ->
                dialog.dismiss()
                EventDispatcher.getDefault().post(LoverSuccEvent(partnerId))
                openLoverSpaceChat(ActivityStack.getInstance().getTopActivity(), partnerId, partnerName)
            }
        }
    }

    /**对方拒绝情侣邀请提示弹窗*/
    class LoverInviteRefuseDialog(private val leftHeadUrl: String,private val partnerName: String, private val partnerId: String) : OnBindView<CustomDialog>(R.layout.dialog_lover_invite_tip) {
        /**
         * The refuse variant hides the top banner and shows the second button. Confirm only closes
         * the dialog, while the second button closes it and opens a chat with the partner.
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
            ImageLoader.loadImage(ActivityStack.getInstance().getTopActivity(), leftHeadUrl, ivLeftHead)
            ImageLoader.loadImage(ActivityStack.getInstance().getTopActivity(), UserInfoStore.loadUserData()?.headUrl ?: "", ivRightHead)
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
            tvCancel.setOnClickListener { view: View? ->
                dialog.dismiss()
                openChatWithTitle(ActivityStack.getInstance().getTopActivity(), partnerId, partnerName)
            }
        }
    }

}
