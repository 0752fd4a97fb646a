/*
 * Fills one RecyclerView with many unrelated kinds of rows in a single multi-type adapter:
 * recharge offers, call logs, money logs, tasks, sign-in days, profiles, reports, appeals and
 * couple-space items. The init block maps each numeric item type to a layout and registers the
 * child view ids that report clicks. convert switches on the item's type, checks the runtime
 * class, and hands the row to exactly one bind method that fills the BaseViewHolder. Bind methods
 * read only the item and shared helpers: UserSession for the current user, UserInfoStore
 * formatters, LevelConfigLookup tables, and ImageLoader for pictures. Holders are recycled, so any
 * view a bind method leaves unset in some branch keeps whatever an earlier row put there.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.libbase.widget.RoundedImageView
import com.ixvolio.berich.R
import com.ixvolio.berich.local.table.SysCharmLevelData
import com.ixvolio.berich.local.table.SysFavorsData
import com.ixvolio.berich.local.table.SysGiftDataItemListBean
import com.ixvolio.berich.local.table.SysPrivateGiftCnt
import com.ixvolio.berich.local.table.SysPropData
import com.ixvolio.berich.local.table.SysWealthLevelData
import com.ixvolio.berich.mvvm.model.AccostedData
import com.ixvolio.berich.mvvm.model.BindPayRecordDataList
import com.ixvolio.berich.mvvm.model.BindRecordDataList
import com.ixvolio.berich.mvvm.model.BlackData
import com.ixvolio.berich.mvvm.model.CallRecordBean
import com.ixvolio.berich.mvvm.model.CarenderData
import com.ixvolio.berich.mvvm.model.DynamicNoticeData
import com.ixvolio.berich.mvvm.model.ExpendRecordBean
import com.ixvolio.berich.mvvm.model.FriendListBean
import com.ixvolio.berich.mvvm.model.HeartBean
import com.ixvolio.berich.mvvm.model.IncomeRecordBean
import com.ixvolio.berich.mvvm.model.LikeMineData
import com.ixvolio.berich.mvvm.model.MineLikeData
import com.ixvolio.berich.mvvm.model.MomentStateOrLikeBean
import com.ixvolio.berich.mvvm.model.MyReportProssAppeal
import com.ixvolio.berich.mvvm.model.ProssAppeal
import com.ixvolio.berich.mvvm.model.RechargeData
import com.ixvolio.berich.mvvm.model.RecommendListBean
import com.ixvolio.berich.mvvm.model.ReportRecordDataList
import com.ixvolio.berich.mvvm.model.SearchListBean
import com.ixvolio.berich.mvvm.model.SeeMineData
import com.ixvolio.berich.mvvm.model.SignSysData
import com.ixvolio.berich.mvvm.model.SysDataListBean
import com.ixvolio.berich.mvvm.model.SysLoverSpaceMedal
import com.ixvolio.berich.mvvm.model.SysLoverSpaceTask
import com.ixvolio.berich.mvvm.model.VideoListBean
import com.ixvolio.berich.mvvm.model.WithdrawsBean
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar
import app.adapter.BaseListAdapter
import app.adapter.ListItem
import app.ui.ImageLoader
import permission.LevelConfigLookup
import app.user.UserSession
import app.common.AppRouter
import app.common.RequestHelper
import app.common.UserInfoStore
import app.gift.GridSpacingItemDecoration
import java.util.ArrayList

/**
 * The multi-item adapter starts with no data (null) and receives its rows later through the base
 * adapter's data methods. Each ListItem's itemType chooses both the layout inflated for it and the
 * bind method convert calls.
 */
class ItemListAdapter : BaseMultiItemQuickAdapter<ListItem, BaseViewHolder>(null) {

    /**
     * Every type registered here has a matching branch in convert. Types 5, 6 and 9 share one
     * layout but use three different bind methods. Types 33, 34, 43 and 44 use four different
     * layouts but one bind method. An item whose type has no entry here has no layout for the base
     * adapter to inflate.
     */
    init {
        addItemType(43, R.layout.layout_item_sign)
        addItemType(44, R.layout.layout_item_sign_last)
        addItemType(33, R.layout.layout_item_sign1)
        addItemType(34, R.layout.layout_item_sign_last1)
        addItemType(45, R.layout.layout_item_accosted_data)
        addItemType(2, R.layout.layout_see_boy)
        addItemType(3, R.layout.layout_see_girl)
        addItemType(20, R.layout.layout_search_item)
        addItemType(41, R.layout.layout_gift_cnt)
        addItemType(5, R.layout.layout_mine_like)
        addItemType(6, R.layout.layout_mine_like)
        addItemType(9, R.layout.layout_mine_like)
        addItemType(1, R.layout.item_coins_goods)
        addItemType(39, R.layout.layout_item_expend_log)
        addItemType(38, R.layout.layout_item_income_log)
        addItemType(29, R.layout.layout_item_withdraw_log)
        addItemType(40, R.layout.layout_item_task)
        addItemType(47, R.layout.item_bind_record)
        addItemType(48, R.layout.item_bindpay_record)
        addItemType(49, R.layout.item_report_record)
        addItemType(51, R.layout.item_my_proess_report)
        addItemType(50, R.layout.item_proess_report)
        addItemType(21, R.layout.layout_intimacy_item)
        addItemType(13, R.layout.layout_black_list)
        addItemType(46, R.layout.item_level_information)
        addItemType(53, R.layout.item_lover_task1)
        addItemType(54, R.layout.item_lover_task2)
        addItemType(52, R.layout.itme_lover_album)
        addItemType(55, R.layout.item_lover_calender)
        addItemType(56, R.layout.layout_lover_item)
        addItemType(23, R.layout.layout_dynamic_notice_item)
        addItemType(31, R.layout.layout_call_record_item)
        addItemType(57, R.layout.layout_recommend_video_call)
        addItemType(58, R.layout.layout_recommend_video_call_boy)
        addItemType(60, R.layout.layout_moment_state_list)
        // These ids are registered for every item type at once. A single id such as iv_cover,
        // tv_desc or btn_sure can therefore come from rows of different kinds. The child-click
        // listener receives only the view and the position, so the kind of row has to be read from
        // the item at that position.
        addChildClickViewIds(R.id.iv_conversation)
        addChildClickViewIds(R.id.tv_concern)
        addChildClickViewIds(R.id.lin_dianzan)
        addChildClickViewIds(R.id.btn_sure)
        addChildClickViewIds(R.id.lin_pross)
        addChildClickViewIds(R.id.tv_go_deal)
        addChildClickViewIds(R.id.tv_remove)
        addChildClickViewIds(R.id.imgTask)
        addChildClickViewIds(R.id.linTask)
        addChildClickViewIds(R.id.iv_more)
        addChildClickViewIds(R.id.iv_call, R.id.iv_call_type)
        addChildClickViewIds(R.id.iv_head, R.id.tv_nick, R.id.iv_cover, R.id.tv_desc)
        addChildClickViewIds(R.id.recyclerview, R.id.iv_cover, R.id.linImg3)
    }

    /**
     * Each branch checks the item's class after matching its type. An item whose class does not
     * fit its type is skipped silently and keeps the layout's defaults or a recycled row's
     * content. Types 2/3, 21/56 and 57/58 bind the same model class through different methods.
     */
    override fun convert(helper: BaseViewHolder, item: ListItem) {
        when (item.itemType) {
            1 -> {
                if (item is RechargeData) {
                    bindRechargeItem(helper, item)
                }
            }
            2 -> {
                if (item is RecommendListBean) {
                    bindRecommendDetail(helper, item)
                }
            }
            3 -> {
                if (item is RecommendListBean) {
                    bindRecommendCover(helper, item)
                }
            }
            5 -> {
                if (item is MineLikeData) {
                    bindMineLikeItem(helper, item)
                }
            }
            6 -> {
                if (item is LikeMineData) {
                    bindLikeMineItem(helper, item)
                }
            }
            9 -> {
                if (item is SeeMineData) {
                    bindSeeMineItem(helper, item)
                }
            }
            13 -> {
                if (item is BlackData) {
                    bindBlackItem(helper, item)
                }
            }
            23 -> {
                if (item is DynamicNoticeData.NotificationListBean) {
                    bindDynamicNoticeItem(helper, item)
                }
            }
            29 -> {
                if (item is WithdrawsBean) {
                    bindWithdrawItem(helper, item)
                }
            }
            31 -> {
                if (item is CallRecordBean) {
                    bindCallRecordItem(helper, item)
                }
            }
            60 -> {
                if (item is MomentStateOrLikeBean) {
                    bindMomentStateItem(helper, item)
                }
            }
            20 -> {
                if (item is SearchListBean) {
                    bindSearchItem(helper, item)
                }
            }
            21 -> {
                if (item is FriendListBean) {
                    bindFriendItem(helper, item)
                }
            }
            // All four sign-in types bind SignSysData the same way. Only the layout inflated in
            // init differs between them.
            33, 34, 43, 44 -> {
                if (item is SignSysData) {
                    bindSignItem(helper, item)
                }
            }
            38 -> {
                if (item is IncomeRecordBean) {
                    bindIncomeRecordItem(helper, item)
                }
            }
            39 -> {
                if (item is ExpendRecordBean) {
                    bindExpendRecordItem(helper, item)
                }
            }
            40 -> {
                if (item is SysDataListBean) {
                    bindTaskItem(helper, item)
                }
            }
            41 -> {
                if (item is SysPrivateGiftCnt) {
                    bindGiftCntItem(helper, item)
                }
            }
            45 -> {
                if (item is AccostedData) {
                    bindAccostedItem(helper, item)
                }
            }
            46 -> {
                if (item is SysFavorsData) {
                    bindFavorLevelItem(helper, item)
                }
            }
            47 -> {
                if (item is BindRecordDataList) {
                    bindBindRecordItem(helper, item)
                }
            }
            48 -> {
                if (item is BindPayRecordDataList) {
                    bindBindPayRecordItem(helper, item)
                }
            }
            49 -> {
                if (item is ReportRecordDataList) {
                    bindReportRecordItem(helper, item)
                }
            }
            50 -> {
                if (item is ProssAppeal) {
                    bindProssAppealItem(helper, item)
                }
            }
            51 -> {
                if (item is MyReportProssAppeal) {
                    bindMyReportAppealItem(helper, item)
                }
            }
            52 -> {
                if (item is SysLoverSpaceMedal) {
                    bindLoverMedalItem(helper, item)
                }
            }
            53 -> {
                if (item is SysLoverSpaceTask) {
                    bindLoverProgressTask(helper, item)
                }
            }
            54 -> {
                if (item is SysLoverSpaceTask) {
                    bindLoverTimedTask(helper, item)
                }
            }
            55 -> {
                if (item is CarenderData) {
                    bindCalendarItem(helper, item)
                }
            }
            56 -> {
                if (item is FriendListBean) {
                    bindLoverItem(helper, item)
                }
            }
            57 -> {
                if (item is VideoListBean) {
                    bindVideoListItem(helper, item)
                }
            }
            58 -> {
                if (item is VideoListBean) {
                    bindVideoCallItem(helper, item)
                }
            }
        }
    }

    /**
     * 充值
     */
    fun bindRechargeItem(holder: BaseViewHolder, data: RechargeData) {
        // foffer picks the offer badge. 0 hides it, 1 and 2 show it with one of two fixed labels,
        // and any other value leaves the badge as the recycled holder had it.
        when (data.foffer) {
            0 -> {
                holder.setGone(R.id.iv_offer, true)
            }
            1 -> {
                holder.setGone(R.id.iv_offer, false)
                holder.setText(R.id.iv_offer, "首充特惠")
            }
            2 -> {
                holder.setGone(R.id.iv_offer, false)
                holder.setText(R.id.iv_offer, "年会员专享")
            }
        }
        holder.setText(R.id.tv_title, data.title)
        // Tips are treated as HTML and rendered through Html.fromHtml. Empty tips make the
        // description invisible rather than gone, so it still takes up its space in the layout.
        if (ObjectUtils.isEmpty(data.tips)) {
            holder.setVisible(R.id.tv_desc, false)
        } else {
            holder.setVisible(R.id.tv_desc, true)
            holder.setText(R.id.tv_desc, Html.fromHtml(data.tips))
        }
        // pay_rmb is joined to the currency sign as it is, with no number formatting.
        holder.setText(R.id.tv_price, "¥" + data.pay_rmb)
        // The isSelect flag drives both the root's selected state and the visibility of the tag
        // icon, so a selection change only shows after this row is bound again.
        holder.getView<ConstraintLayout>(R.id.root).isSelected = data.isSelect
        holder.setVisible(R.id.iv_tag, data.isSelect)
    }

    /**
     * 动态 表态 消息 点赞
     */
    fun bindDynamicNoticeItem(holder: BaseViewHolder, bean: DynamicNoticeData.NotificationListBean) {
        // Renders one notification about someone reacting to or liking a moment. The sender's
        // avatar and name come from the f_ fields, not the moment's author.
        ImageLoader.loadImage(context, bean.f_headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick, bean.f_name)
        val vipImage = holder.getView<ImageView>(R.id.iv_vip)
        // The badge shows when either VIP flag is 1. Its selected state is true only for super
        // VIP, and both VIP kinds turn the nickname pink. The same pattern repeats in most profile
        // rows below.
        if (bean.superVipState == 1 || bean.vipState == 1) {
            vipImage.visibility = View.VISIBLE
            vipImage.isSelected = bean.superVipState == 1
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            vipImage.visibility = View.GONE
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_262626))
        }
        // state_id splits the row into two modes. A positive value shows the reaction text and
        // icon and hides the like icon and text. Zero does the reverse.
        holder.setGone(R.id.iv_like, bean.state_id > 0)
        holder.setGone(R.id.tv_like, bean.state_id > 0)
        holder.setGone(R.id.tv_state, bean.state_id == 0)
        holder.setGone(R.id.iv_state, bean.state_id == 0)
        // Values 1 to 4 map to four fixed reaction labels and icons. Any other positive id shows
        // the state views with whatever a previous row left in them.
        if (bean.state_id > 0) {
            when (bean.state_id) {
                1 -> {
                    holder.setText(R.id.tv_state, "表态：棒")
                    holder.setImageResource(R.id.iv_state, R.mipmap.ic_comment_default11)
                }
                2 -> {
                    holder.setText(R.id.tv_state, "表态：羡慕")
                    holder.setImageResource(R.id.iv_state, R.mipmap.ic_comment_default22)
                }
                3 -> {
                    holder.setText(R.id.tv_state, "表态：抱抱")
                    holder.setImageResource(R.id.iv_state, R.mipmap.ic_comment_default33)
                }
                4 -> {
                    holder.setText(R.id.tv_state, "表态：送你花")
                    holder.setImageResource(R.id.iv_state, R.mipmap.ic_comment_default44)
                }
            }
        }
        // like_time is in seconds. Multiplying by 1000 gives the milliseconds that the
        // relative-time formatter expects.
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(bean.like_time * 1000))
        // Only the first entry of the split m_image list is used, as a cover that replaces the
        // text. With no usable first image, the cover is hidden and m_text shows if present. If
        // both are empty, both views are gone.
        val mStringList: List<String?> = RequestHelper.splitToList(bean.m_image)
        if (mStringList.isNotEmpty() && !TextUtils.isEmpty(mStringList[0])) {
            holder.setVisible(R.id.iv_cover, true)
            ImageLoader.loadImage(context, mStringList[0],holder.getView<ImageView>(R.id.iv_cover))
            holder.setGone(R.id.tv_desc, true)
        } else {
            holder.setGone(R.id.iv_cover, true)
            if (!TextUtils.isEmpty(bean.m_text)) {
                holder.setVisible(R.id.tv_desc, true)
                holder.setText(R.id.tv_desc, bean.m_text)
            } else {
                holder.setGone(R.id.tv_desc, true)
            }
        }
    }

    /**
     * 黑名单
     */
    fun bindBlackItem(holder: BaseViewHolder, data: BlackData) {
        ImageLoader.loadImage(context, data.headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick, data.name)
        // time is in seconds. It is turned into milliseconds and shown in TimeUtils' default
        // pattern after a fixed label.
        holder.setText(R.id.tv_time, "拉黑时间：" + TimeUtils.millis2String(data.time * 1000))
    }

    /**
     * 通话记录
     */
    fun bindCallRecordItem(helper: BaseViewHolder, bean: CallRecordBean) {
        ImageLoader.loadImage(context, bean.head_url, helper.getView<ImageView>(R.id.iv_head))
        helper.setText(R.id.tv_nick, bean.name)
        // start_time is multiplied by a Long literal, so the millisecond value is computed in
        // Long.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(bean.start_time * 1000L))
        val vipImage = helper.getView<ImageView>(R.id.iv_vip)
        if (bean.superVipState == 1 || bean.vipState == 1) {
            vipImage.visibility = View.VISIBLE
            vipImage.isSelected = bean.superVipState == 1
            helper.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            vipImage.visibility = View.GONE
            helper.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_333333))
        }
        // Direction comes from comparing the caller id with the logged-in user's id. Equal means
        // an outgoing call; anything else counts as incoming.
        val iscall = bean.caller_id == UserSession.userId
        // Only the exact string "audio" counts as voice. Every other call_type, null included, is
        // treated as video.
        val isVoice = bean.call_type == "audio"
        // Only status 1 counts as connected and shows direction plus duration in grey. Every other
        // status shows the unanswered text in red. Example: an outgoing voice call with status 1
        // and duration 125 reads as the outgoing label followed by "2分5秒", with the outgoing voice
        // success icon.
        if (bean.status == 1) {
            helper.setText(
                R.id.tv_desc,
                (if (iscall) "去电" else "来电") + formatDurationText(
                    bean.duration
                )
            )
            helper.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_979797))
            // Direction and media type together pick one of four icons per outcome: the _s set for
            // connected calls and the _f set for the rest, eight in total.
            if (iscall) {
                if (isVoice) {
                    helper.setImageResource(R.id.iv_call_type, R.mipmap.ic_voice_out_s)
                } else {
                    helper.setImageResource(R.id.iv_call_type, R.mipmap.ic_video_out_s)
                }
            } else {
                if (isVoice) {
                    helper.setImageResource(R.id.iv_call_type, R.mipmap.ic_voice_income_s)
                } else {
                    helper.setImageResource(R.id.iv_call_type, R.mipmap.ic_video_income_s)
                }
            }
        } else {
            helper.setText(
                R.id.tv_desc,
                (if (isVoice) "语音电话" else "视频电话") + (if (iscall) "未接通" else "未接听")
            )
            helper.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_FF0000))
            if (iscall) {
                if (isVoice) {
                    helper.setImageResource(R.id.iv_call_type, R.mipmap.ic_voice_out_f)
                } else {
                    helper.setImageResource(R.id.iv_call_type, R.mipmap.ic_video_out_f)
                }
            } else {
                if (isVoice) {
                    helper.setImageResource(R.id.iv_call_type, R.mipmap.ic_voice_income_f)
                } else {
                    helper.setImageResource(R.id.iv_call_type, R.mipmap.ic_video_income_f)
                }
            }
        }
    }

    /**
     * 心裏話禮物數量
     */
    fun bindGiftCntItem(holder: BaseViewHolder, cnt: SysPrivateGiftCnt) {
        holder.setText(R.id.tv_cnt, cnt.cnt.toString())
        // A selected count gets pink text and a rounded background. Unselected clears the
        // background by passing resource 0, so a recycled holder does not keep the highlight.
        if (cnt.isSelect) {
            holder.setTextColor(R.id.tv_cnt, ColorUtils.getColor(R.color.color_FF6C97))
            holder.setBackgroundResource(R.id.frm_bg, R.drawable.shape_f7812a_50)
        } else {
            holder.setTextColor(R.id.tv_cnt, ColorUtils.getColor(R.color.color_777777))
            holder.setBackgroundResource(R.id.frm_bg, 0)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindExpendRecordItem(holder: BaseViewHolder, data: ExpendRecordBean) {
        holder.setText(R.id.tv_title, data.title)
        val tvUser = holder.getView<TextView>(R.id.tv_user)
        // to_uid is compared as the string "0". That value hides the counterpart line, and any
        // other value shows it with the id inserted.
        if (data.to_uid == "0") {
            tvUser.visibility = View.GONE
        } else {
            tvUser.visibility = View.VISIBLE
            tvUser.text = "对方ID：${data.to_uid}"
        }

        // cur_type picks the currency. 1 is coins with formatFenAsYuanTrimmed, 2 is points with
        // formatFenAsYuanShort, and 3 is diamonds with formatThousands. The same formatter is used
        // for the change and for the balance so they read alike. Other types leave both views
        // untouched.
        when (data.cur_type) {
            1 -> {
                // SpanUtils builds a minus-signed amount at font size 20 followed by the unit
                // string at size 12. The colour is then set on the whole TextView rather than per
                // span.
                SpanUtils.with(holder.getView<TextView>(R.id.tv_value))
                    .append("-" + UserInfoStore.formatFenAsYuanTrimmed(data.change_value)).setFontSize(20, true)
                    .append(context.getString(R.string.text_coin))
                    .setFontSize(12, true)
                    .create()
                holder.setTextColor(R.id.tv_value, ColorUtils.getColor(R.color.color_FFBF00))
                holder.setText(
                    R.id.tv_total_value,
                    context.getString(R.string.text_balance) + UserInfoStore.formatFenAsYuanTrimmed(data.curr_value)
                )
            }
            2 -> {
                SpanUtils.with(holder.getView<TextView>(R.id.tv_value))
                    .append("-" + UserInfoStore.formatFenAsYuanShort(data.change_value)).setFontSize(20, true)
                    .append(context.getString(R.string.text_integral))
                    .setFontSize(12, true)
                    .create()
                holder.setTextColor(R.id.tv_value, ColorUtils.getColor(R.color.color_fa5e96))
                holder.setText(
                    R.id.tv_total_value,
                    context.getString(R.string.text_balance) + UserInfoStore.formatFenAsYuanShort(data.curr_value)
                )
            }
            3 -> {
                SpanUtils.with(holder.getView<TextView>(R.id.tv_value))
                    .append("-" + UserInfoStore.formatThousands(data.change_value)).setFontSize(20, true)
                    .append(context.getString(R.string.text_diamond))
                    .setFontSize(12, true)
                    .create()
                holder.setTextColor(R.id.tv_value, ColorUtils.getColor(R.color.color_3673F2))
                holder.setText(
                    R.id.tv_total_value, context.getString(R.string.text_balance) + UserInfoStore.formatThousands(
                        data.curr_value
                    )
                )
            }
        }
        // log_time is in seconds and is shown at minute precision in a fixed pattern.
        holder.setText(
            R.id.tv_time,
            TimeUtils.millis2String(data.log_time * 1000, "yyyy-MM-dd HH:mm")
        )
    }


    /**
     * Uses the same currency and formatter mapping as bindExpendRecordItem, but with a plus sign
     * and no balance line. The colour is applied to each span inside the SpannableString, and both
     * spans get the same colour.
     */
    fun bindIncomeRecordItem(holder: BaseViewHolder, data: IncomeRecordBean) {
        holder.setText(R.id.tv_title, data.title)
        when (data.cur_type) {
            1 -> {
                SpanUtils.with(holder.getView<TextView>(R.id.tv_value))
                    .append("+" + UserInfoStore.formatFenAsYuanTrimmed(data.change_value)).setFontSize(20, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_FFBF00))
                    .append(context.getString(R.string.text_coin))
                    .setFontSize(12, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_FFBF00))
                    .create()
            }
            2 -> {
                SpanUtils.with(holder.getView<TextView>(R.id.tv_value))
                    .append("+" + UserInfoStore.formatFenAsYuanShort(data.change_value)).setFontSize(20, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_fa5e96))
                    .append(context.getString(R.string.text_integral))
                    .setFontSize(12, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_fa5e96))
                    .create()
            }

            3 -> {
                SpanUtils.with(holder.getView<TextView>(R.id.tv_value))
                    .append("+" + UserInfoStore.formatThousands(data.change_value)).setFontSize(20, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_3673F2))
                    .append(context.getString(R.string.text_diamond))
                    .setFontSize(12, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_3673F2))
                    .create()
            }
        }

        holder.setText(
            R.id.tv_time,
            TimeUtils.millis2String(data.log_time * 1000, "yyyy-MM-dd HH:mm")
        )
    }

    fun bindWithdrawItem(holder: BaseViewHolder, data: WithdrawsBean) {
        // rmb_value is placed between the two fixed strings without any formatting.
        holder.setText(R.id.tv_title, "提现金额" + data.rmb_value + "元")
        holder.setText(
            R.id.tv_time, TimeUtils.millis2String(data.log_time * 1000)
        )
        // status 0 shows the in-review string, 1 approved and 2 rejected, each in its own colour.
        // Other values leave the label from a previous row.
        when (data.status) {
            0 -> {
                holder.setText(R.id.tv_value, context.getString(R.string.in_review))
                holder.setTextColor(R.id.tv_value, ColorUtils.getColor(R.color.color_3673F2))
            }
            1 -> {
                holder.setText(R.id.tv_value, "审核通过")
                holder.setTextColor(R.id.tv_value, ColorUtils.getColor(R.color.color_FF6C97))
            }
            2 -> {
                holder.setText(R.id.tv_value, "已驳回")
                holder.setTextColor(R.id.tv_value, ColorUtils.getColor(R.color.color_FF0000))
            }
        }
    }

    /**
     * 任务
     */
    fun bindTaskItem(holder: BaseViewHolder, bean: SysDataListBean) {
        holder.setText(R.id.tv_task_name, bean.task_name)
        holder.setText(R.id.tv_task_desc, bean.task_desc)
        ImageLoader.loadImage(context, bean.image, holder.getView<ImageView>(R.id.img_head))
        // award_type 1 to 3 show a currency icon and a formatted amount. Types 4 and 5 look up a
        // gift or prop by award_id and show name x count with the icon hidden. If that lookup
        // returns null, both the text and the icon keep their recycled state. Any other type shows
        // "+count" without touching the icon's visibility.
        when (bean.award_type) {
            1 -> {
                holder.setImageResource(R.id.iv_type, R.mipmap.ic_gold_big)
                holder.setVisible(R.id.iv_type, true)
                holder.setText(
                    R.id.tv_task_reward,
                    "+" + UserInfoStore.formatFenAsYuanTrimmed(bean.award_cnt) + "金币"
                )
            } //金币
            2 -> {
                holder.setImageResource(R.id.iv_type, R.mipmap.ic_score)
                holder.setVisible(R.id.iv_type, true)
                holder.setText(
                    R.id.tv_task_reward,
                    "+" + UserInfoStore.formatFenAsYuanShort(bean.award_cnt) + context.getString(R.string.text_integral)
                )
            }
            3 -> {
                holder.setImageResource(R.id.iv_type, R.mipmap.ic_diamond_small)
                holder.setVisible(R.id.iv_type, true)
                holder.setText(
                    R.id.tv_task_reward,
                    "+" + UserInfoStore.formatThousands(bean.award_cnt) + context.getString(R.string.text_diamond)
                )
            } //砖石
            4 -> {
                val giftItem: SysGiftDataItemListBean? = LevelConfigLookup.getGiftItem(bean.award_id)
                if (giftItem != null) {
                    holder.setText(R.id.tv_task_reward, giftItem.gift_name + "x" + bean.award_cnt)
                    holder.setVisible(R.id.iv_type, false)
                }
            }
            5 -> {
                val propData: SysPropData? = LevelConfigLookup.getPropData(bean.award_id)
                if (propData != null) {
                    holder.setText(R.id.tv_task_reward, propData.prop_name + "x" + bean.award_cnt)
                    holder.setVisible(R.id.iv_type, false)
                }
            }
            else -> holder.setText(R.id.tv_task_reward, "+" + bean.award_cnt)
        }
        // status 0 always offers the action. Otherwise status is integer-divided by 10000 and
        // compared with repeat_cnt. Example: status 20000 with repeat_cnt 2 gives 2 >= 2, so the
        // button reads done, turns grey and is not clickable. Status 10000 gives 1 < 2 and stays
        // actionable. Every branch sets isClickable again, so a recycled button that was disabled
        // becomes clickable when needed.
        if (bean.status == 0) {
            holder.setText(R.id.btn_sure, context.getString(R.string.go_done))
            holder.setTextColor(R.id.btn_sure, ColorUtils.getColor(R.color.app_white))
            holder.setBackgroundResource(R.id.btn_sure, R.drawable.select_login_btn)
            holder.getView<Button>(R.id.btn_sure).isClickable = true
        } else {
            if (bean.status / 10000 >= bean.repeat_cnt) {
                holder.setText(R.id.btn_sure, context.getString(R.string.has_done))
                holder.setTextColor(R.id.btn_sure, ColorUtils.getColor(R.color.color_CCCCCC))
                holder.setBackgroundResource(R.id.btn_sure, R.drawable.shape_ededed_16)
                holder.getView<Button>(R.id.btn_sure).isClickable = false
            } else {
                holder.setText(R.id.btn_sure, context.getString(R.string.go_done))
                holder.setTextColor(R.id.btn_sure, ColorUtils.getColor(R.color.app_white))
                holder.setBackgroundResource(R.id.btn_sure, R.drawable.select_login_btn)
                holder.getView<Button>(R.id.btn_sure).isClickable = true
            }
        }
    }

    /**
     * Splits an integer's decimal digits into a colon-separated pair. The last two digits form the
     * second part and the rest form the first, padded to two digits. Examples: 930 gives "09:30",
     * 1415 gives "14:15", 5 gives "00:05" and 0 gives "00:00". bindLoverTimedTask relies on this
     * text to parse times with an "HH:mm" pattern.
     */
    fun formatDuration(left: Int): String {
        var times = ""
        if (left > 99) {
            // Any value above 99 has at least three digits, so both substring ranges are valid. A
            // value with five or more digits produces a first part longer than two characters.
            val temp: String = left.toString() + ""
            val tmpSe: String = temp.substring(temp.length - 2, temp.length)
            var tmpMi: String = temp.substring(0, temp.length - 2)
            if (tmpMi.length == 1) {
                tmpMi = "0$tmpMi"
            }
            times = "$tmpMi:$tmpSe"
        } else {
            // Values up to 99 become the second part, padded to two digits, after a fixed "00:"
            // prefix.
            times = if (left == 0) "00:00" else "00:" + left.toString().padStart(2, '0')
        }
        return times
    }

    /**
     * Counts calendar-style days between two millisecond timestamps, including the start day. Any
     * difference under one day, negative included, returns "1". Otherwise it returns the number of
     * full days plus one. Example: 36 hours gives 1 + 1 = "2", and exactly 48 hours gives "3".
     */
    fun getDayCount(startTime: Long, endTime: Long): String {
        // The product is 86,400,000, which fits in an Int, so nothing overflows before the value
        // is widened to Long.
        val nd: Long = 1000 * 24 * 60 * 60 // 一天的毫秒数
        val diff: Long = endTime - startTime
        val sb = StringBuilder()
        if (diff >= nd) {
            sb.append(diff / nd + 1)
        } else {
            sb.append("1")
        }
        return sb.toString()
    }

    /**
     * 计算通话时间
     */
    fun formatDurationText(duration: Int): String {
        var str = ""
        if (duration > 3600) {
            str += "${duration / 3600}小时"
            str += "${(duration % 3600) / 60}分"
            str += "${duration % 60}秒"
        } else if (duration > 60) {
            str += "${duration / 60}分"
            str += "${duration % 60}秒"
        } else {
            str += "${duration}秒"
        }
        return str
    }

    /**
     * 亲密度
     */
    fun bindLoverItem(holder: BaseViewHolder, bean: FriendListBean) {
        ImageLoader.loadImage(context, bean.headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick, bean.name)
        holder.setText(R.id.tv_age, bean.age)
        // The real-person mark is gone unless humanStatus is exactly 1.
        holder.setGone(R.id.iv_real, bean.humanStatus != 1)
        val vipImage = holder.getView<ImageView>(R.id.iv_vip)
        if (bean.superVipState == 1 || bean.vipState == 1) {
            vipImage.visibility = View.VISIBLE
            vipImage.isSelected = bean.superVipState == 1
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            vipImage.visibility = View.GONE
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_262626))
        }
        // A null favors string is replaced by "0" before formatting, and the degree sign is
        // appended.
        holder.setText(
            R.id.tv_intimacy,
            "${UserInfoStore.formatThousandsFromString(bean.favors ?: "0")}℃"
        )
        // Only sex 2 gets the female background. Every other value, including unknown ones, gets
        // the male background.
        if (bean.sex == 2) {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_female_bg)
        } else {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_male_bg)
        }
        // Builds three spans: a grey prefix, a pink day count and a grey suffix. lover_time is in
        // seconds. getDayCount counts the starting day, so a pairing made today shows 1.
        SpanUtils.with(holder.getView<TextView>(R.id.tv_lover_time))
            .append("和ta成为情侣已经").setForegroundColor(ColorUtils.getColor(R.color.color_999999))
            .append(getDayCount(bean.lover_time * 1000, System.currentTimeMillis()))
            .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .append("天").setForegroundColor(ColorUtils.getColor(R.color.color_999999)).create()
    }

    /**
     * 搜索和 好友
     */
    fun bindSearchItem(holder: BaseViewHolder, bean: SearchListBean) {
        ImageLoader.loadImage(context, bean.headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick, bean.name)
        holder.setGone(R.id.iv_real, bean.humanStatus != 1)
        val vipImage = holder.getView<ImageView>(R.id.iv_vip)
        if (bean.superVipState == 1 || bean.vipState == 1) {
            vipImage.visibility = View.VISIBLE
            vipImage.isSelected = bean.superVipState == 1
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            vipImage.visibility = View.GONE
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_262626))
        }
        // The intro is gone when desc is null or empty. The placeholder text is still set in that
        // case but stays hidden.
        holder.setGone(R.id.tv_intro, bean.desc.isNullOrEmpty())
        holder.setText(
            R.id.tv_intro,
            if (bean.desc.isNullOrEmpty()) context.getString(R.string.no_introduce) else bean.desc
        )
        // is_fans 1 shows the unfollow label and any other value shows the follow label.
        // tv_concern is one of the registered child-click ids.
        holder.setText(R.id.tv_concern, if (bean.is_fans == 1) "取消关注" else "关注")
        if (bean.sex == 2) {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_female_bg)
        } else {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_male_bg)
        }
    }

    /**
     * 认证女 推荐 视频 在线
     */
    fun bindRecommendCover(holder: BaseViewHolder, bean: RecommendListBean) {
        ImageLoader.loadImage(context, bean.headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick, bean.name)
        // The active-time label is gone unless online is exactly 1.
        holder.setGone(R.id.tv_active_time, bean.online != 1)
        // The height is appended only when positive. Example: age 25 and height 165 give "25岁 |
        // 165cm", while height 0 gives "25岁".
        if (bean.height > 0) {
            holder.setText(
                R.id.tv_work_age_height, "${bean.age}岁" + " | " + "${bean.height}cm"
            )
        } else {
            holder.setText(R.id.tv_work_age_height, "${bean.age}岁")
        }
        if (TextUtils.isEmpty(bean.desc)) {
            holder.setGone(R.id.tv_sign, true)
        } else {
            holder.setGone(R.id.tv_sign, false)
            holder.setText(R.id.tv_sign, bean.desc)
        }
        // The chat button is hidden on the current user's own card. Otherwise its selected state
        // mirrors whether chatStatus is 1.
        if (UserSession.userId == bean.uid) {
            holder.setVisible(R.id.iv_conversation, false)
        } else {
            holder.setVisible(R.id.iv_conversation, true)
            holder.getView<ImageView>(R.id.iv_conversation).isSelected =
                bean.chatStatus == 1
        }
        holder.setVisible(R.id.iv_real, bean.humanStatus == 1)
        val vipImage = holder.getView<ImageView>(R.id.iv_vip)
        if (bean.superVipState == 1 || bean.vipState == 1) {
            vipImage.visibility = View.VISIBLE
            vipImage.isSelected = bean.superVipState == 1
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            vipImage.visibility = View.GONE
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_262626))
        }
        val iv1 = holder.getView<RoundedImageView>(R.id.iv1)
        val iv2 = holder.getView<RoundedImageView>(R.id.iv2)
        val iv3 = holder.getView<RoundedImageView>(R.id.iv3)
        // Up to three cover thumbnails are shown in order, and any entries after the third are
        // ignored. Each unused slot is set GONE explicitly so a recycled holder does not keep old
        // pictures.
        val images: List<String> = RequestHelper.splitToList(bean.cover)
        if (images.isEmpty()) {
            iv1.visibility = View.GONE
            iv2.visibility = View.GONE
            iv3.visibility = View.GONE
        } else if (images.size == 1) {
            iv1.visibility = View.VISIBLE
            iv2.visibility = View.GONE
            iv3.visibility = View.GONE
            ImageLoader.loadImage(context, images[0], iv1)
        } else if (images.size == 2) {
            iv1.visibility = View.VISIBLE
            iv2.visibility = View.VISIBLE
            iv3.visibility = View.GONE
            ImageLoader.loadImage(context, images[0], iv1)
            ImageLoader.loadImage(context, images[1], iv2)
        } else {
            iv1.visibility = View.VISIBLE
            iv2.visibility = View.VISIBLE
            iv3.visibility = View.VISIBLE
            ImageLoader.loadImage(context, images[0], iv1)
            ImageLoader.loadImage(context, images[1], iv2)
            ImageLoader.loadImage(context, images[2], iv3)
        }
    }

    /**
     * 认证女 推荐 视频 通话
     */
    fun bindRecommendDetail(holder: BaseViewHolder, bean: RecommendListBean) {
        ImageLoader.loadImage(context, bean.headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick, bean.name)
        holder.setGone(R.id.tv_active_time, bean.online != 1)
        holder.setVisible(R.id.iv_real, bean.humanStatus == 1)
        // A null city_name becomes "" and then only the age is shown. Otherwise every occurrence
        // of the given character is removed from the city name before " | age" is appended.
        val cityName = bean.city_name ?: ""
        if (ObjectUtils.isNotEmpty(cityName)) {
            holder.setText(R.id.tv_work_age_height, Regex("市").replace(cityName, "") + " | " + "${bean.age}岁")
        } else {
            holder.setText(R.id.tv_work_age_height, "${bean.age}岁")
        }
        // The chat icon resource is set again on every bind because this layout's iv_conversation
        // has no fixed icon of its own here.
        holder.setImageResource(R.id.iv_conversation, R.drawable.select_home_dzh)
        if (UserSession.userId == bean.uid) {
            holder.setVisible(R.id.iv_conversation, false)
        } else {
            holder.setVisible(R.id.iv_conversation, true)
            holder.getView<ImageView>(R.id.iv_conversation).isSelected =
                bean.chatStatus == 1
        }
        val vipImage = holder.getView<ImageView>(R.id.iv_vip)
        if (bean.superVipState == 1 || bean.vipState == 1) {
            vipImage.visibility = View.VISIBLE
            vipImage.isSelected = bean.superVipState == 1
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            vipImage.visibility = View.GONE
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_262626))
        }
        // The wealth badge is cleared before branching. A hidden level or a failed lookup then
        // leaves no picture from a previously bound row.
        holder.setImageDrawable(R.id.img_cfz, null)
        // A negative wealth value shows the secret label with no icon. Otherwise the level table
        // is searched. A hit shows "Lv." plus the level and loads image when sex is 1,
        // female_image for any other sex. A miss shows "Lv.1" with no icon.
        if (bean.wealth < 0) {
            holder.setText(R.id.tv_cfz, context.getString(R.string.wealth_level, "保密"))
        } else {
            val data: SysWealthLevelData? = LevelConfigLookup.getWealthLevel(bean.wealth)
            if (data != null) {
                holder.setText(R.id.tv_cfz, context.getString(R.string.wealth_level, "Lv." + data.level))
                ImageLoader.loadImage(
                    context,
                    if (bean.sex == 1) data.image else data.female_image,
                    holder.getView<ImageView>(R.id.img_cfz)
                )
            } else {
                holder.setText(R.id.tv_cfz, context.getString(R.string.wealth_level, "Lv.1"))
            }
        }
        // Charm follows exactly the same rules as wealth, using the charm table and its own text
        // and image views.
        holder.setImageDrawable(R.id.img_mlz, null)
        if (bean.charm < 0) {
            holder.setText(R.id.tv_mlz, context.getString(R.string.charm_level, "保密"))
        } else {
            val data: SysCharmLevelData? = LevelConfigLookup.getCharmLevel(bean.charm)
            if (data != null) {
                holder.setText(R.id.tv_mlz, context.getString(R.string.charm_level, "Lv." + data.level))
                ImageLoader.loadImage(
                    context,
                    if (bean.sex == 1) data.image else data.female_image,
                    holder.getView<ImageView>(R.id.img_mlz)
                )
            } else {
                holder.setText(R.id.tv_mlz, context.getString(R.string.charm_level, "Lv.1"))
            }
        }
    }

    fun bindSignItem(holder: BaseViewHolder, data: SignSysData) {
        // The day label turns pink for signed days and grey otherwise.
        holder.setText(R.id.tv_top, "第" + data.day + "天")
        holder.setTextColor(
            R.id.tv_top,
            if (data.isSign) ColorUtils.getColor(R.color.color_FF6C97) else ColorUtils.getColor(R.color.color_666666)
        )
        ImageLoader.loadImage(context, data.image, holder.getView<ImageView>(R.id.img_sign))
        // Signed days are dimmed to alpha 0.35. Alpha is set in both cases so recycled cards
        // return to full opacity.
        holder.getView<ConstraintLayout>(R.id.top_con).alpha = if (data.isSign) 0.35f else 1f
        // Type 2 is points and type 3 is diamonds, both formatted with formatFenAsYuanShort. Types
        // 4 and 5 look up a gift or prop by data.id, and a failed lookup leaves tv_name as it was.
        // Any other type, 1 included, is shown as coins.
        when (data.type) {
            2 -> {
                holder.setText(
                    R.id.tv_name,
                    "+" + UserInfoStore.formatFenAsYuanShort(data.cnt) + context.getString(R.string.text_integral)
                )
            }

            3 -> {
                holder.setText(
                    R.id.tv_name,
                    "+" + UserInfoStore.formatFenAsYuanShort(data.cnt) + context.getString(R.string.text_diamond)
                )
            }

            4 -> {
                val giftItem: SysGiftDataItemListBean? = LevelConfigLookup.getGiftItem(data.id)
                if (giftItem != null) {
                    holder.setText(R.id.tv_name, "+" + data.cnt + giftItem.gift_name)
                }
            }

            5 -> {
                val propData: SysPropData? = LevelConfigLookup.getPropData(data.id)
                if (propData != null) {
                    holder.setText(R.id.tv_name, "+" + data.cnt + propData.prop_name)
                }
            }

            else -> {
                holder.setText(
                    R.id.tv_name,
                    "+" + UserInfoStore.formatFenAsYuanShort(data.cnt) + context.getString(R.string.text_coin)
                )
            }
        }
    }

    /**
     * 视频
     */
    fun bindVideoListItem(holder: BaseViewHolder, bean: VideoListBean) {
        val videoUrl: List<HeartBean>? = bean.video_url
        // The play icon shows only when the video list is non-null, non-empty and its first entry
        // has status 1. In every other case it is gone.
        if (videoUrl != null && videoUrl.isNotEmpty() && videoUrl[0].status == 1) {
            holder.setVisible(R.id.iv_play_video, true)
        } else {
            holder.setGone(R.id.iv_play_video, true)
        }
        ImageLoader.loadImage(context, bean.headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_name, bean.name)
        holder.setVisible(R.id.iv_real, bean.humanStatus == 1)
        val vipImage = holder.getView<ImageView>(R.id.iv_vip)
        if (bean.superVipState == 1 || bean.vipState == 1) {
            vipImage.visibility = View.VISIBLE
            vipImage.isSelected = bean.superVipState == 1
            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            vipImage.visibility = View.GONE
            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.color_262626))
        }
        holder.setGone(R.id.tv_active_time, bean.online != 1)
        if (bean.height > 0) {
            holder.setText(
                R.id.tv_work_age_height, "${bean.age}岁" + " | " + "${bean.height}cm"
            )
        } else {
            holder.setText(R.id.tv_work_age_height, "${bean.age}岁")
        }
        if (TextUtils.isEmpty(bean.desc)) {
            holder.setGone(R.id.tv_sign, true)
        } else {
            holder.setGone(R.id.tv_sign, false)
            holder.setText(R.id.tv_sign, bean.desc)
        }
        holder.setVisible(R.id.iv_real, bean.humanStatus == 1)
        // videoPrice goes through formatFenAsYuanTrimmed and is followed by the per-minute string
        // resource.
        holder.setText(
            R.id.tv_video_price,
            UserInfoStore.formatFenAsYuanTrimmed(bean.videoPrice) + context.getString(R.string.coins_with_minute)
        )
    }

    /**
     * 视频
     */
    fun bindVideoCallItem(holder: BaseViewHolder, bean: VideoListBean) {
        ImageLoader.loadImage(context, bean.headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_name, bean.name)
        holder.setVisible(R.id.iv_real, bean.humanStatus == 1)
        val vipImage = holder.getView<ImageView>(R.id.iv_vip)
        if (bean.superVipState == 1 || bean.vipState == 1) {
            vipImage.visibility = View.VISIBLE
            vipImage.isSelected = bean.superVipState == 1
            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            vipImage.visibility = View.GONE
            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.color_262626))
        }
        holder.setGone(R.id.tv_active_time, bean.online != 1)
        // callCall 0 enables the call button with one icon. Any other value disables it and swaps
        // the icon. A disabled view does not fire its click listener, so the registered child
        // click on iv_call stops for those rows.
        holder.setEnabled(R.id.iv_call, bean.callCall == 0)
        holder.setImageResource(
            R.id.iv_call,
            if (bean.callCall == 0) R.mipmap.ic_recommend_video_call else R.mipmap.ic_recommend_video_call_enable
        )
    }

    /**
     * 关注
     */
    fun bindFriendItem(holder: BaseViewHolder, bean: FriendListBean) {
        ImageLoader.loadImage(context, bean.headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick, bean.name)
        holder.setText(R.id.tv_age, bean.age)
        holder.setGone(R.id.iv_real, bean.humanStatus != 1)
        // Unlike the search row, the intro here stays visible and shows the placeholder when desc
        // is empty.
        holder.setText(
            R.id.tv_sign,
            if (ObjectUtils.isEmpty(bean.desc)) context.getString(R.string.no_introduce) else bean.desc
        )
        val vipImage = holder.getView<ImageView>(R.id.iv_vip)
        if (bean.superVipState == 1 || bean.vipState == 1) {
            vipImage.visibility = View.VISIBLE
            vipImage.isSelected = bean.superVipState == 1
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            vipImage.visibility = View.GONE
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_262626))
        }
        // Uses the same null-to-"0" intimacy formatting as bindLoverItem.
        holder.setText(
            R.id.tv_intimacy,
            "${UserInfoStore.formatThousandsFromString(bean.favors ?: "0")}℃"
        )
        if (bean.sex == 2) {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_female_bg)
        } else {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_male_bg)
        }
    }

    /**
     * 点赞 收藏
     */
    fun bindMineLikeItem(holder: BaseViewHolder, data: MineLikeData) {
        ImageLoader.loadImage(context, data.headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick, data.name)
        holder.setGone(R.id.tv_intro, data.desc.isNullOrEmpty())
        holder.setText(
            R.id.tv_intro,
            if (data.desc.isNullOrEmpty()) context.getString(R.string.no_introduce) else data.desc
        )
        holder.setText(R.id.tv_age, data.age)
        // Here sex 1 is male and every other value is female. This is the reverse default of the
        // search, friend and lover rows, which check for 2.
        if (data.sex == 1) {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_male_bg)
        } else {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_female_bg)
        }
        holder.setVisible(R.id.iv_real, data.humanStatus == 1)
        // time is in seconds and is shown relative to now.
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(data.time * 1000))
        // The counselor mark is gone unless counselorStatus is exactly 1.
        holder.setGone(R.id.iv_counselor, data.counselorStatus != 1)
        val vipImage = holder.getView<ImageView>(R.id.iv_vip)
        if (data.superVipState == 1 || data.vipState == 1) {
            vipImage.visibility = View.VISIBLE
            vipImage.isSelected = data.superVipState == 1
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            vipImage.visibility = View.GONE
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_262626))
        }
    }

    /**
     * 被点赞 动态 表态
     */
    fun bindMomentStateItem(holder: BaseViewHolder, bean: MomentStateOrLikeBean) {
        ImageLoader.loadImage(context, bean.f_headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick, bean.f_name)
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(bean.like_time * 1000))
        // Maps state_id 1 to 4 to the same four labels and icons as the notification row. Other
        // ids leave the state views as a previous row set them.
        when (bean.state_id) {
            1 -> {
                holder.setText(R.id.tv_state, "表态：棒")
                holder.setImageResource(R.id.iv_state, R.mipmap.ic_comment_default11)
            }
            2 -> {
                holder.setText(R.id.tv_state, "表态：羡慕")
                holder.setImageResource(R.id.iv_state, R.mipmap.ic_comment_default22)
            }
            3 -> {
                holder.setText(R.id.tv_state, "表态：抱抱")
                holder.setImageResource(R.id.iv_state, R.mipmap.ic_comment_default33)
            }
            4 -> {
                holder.setText(R.id.tv_state, "表态：送你花")
                holder.setImageResource(R.id.iv_state, R.mipmap.ic_comment_default44)
            }
        }
    }

    /**
     * 被点赞
     */
    fun bindLikeMineItem(holder: BaseViewHolder, data: LikeMineData) {
        // Uses the same layout and binding rules as bindMineLikeItem, applied to LikeMineData.
        ImageLoader.loadImage(context, data.headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick, data.name)
        holder.setGone(R.id.tv_intro, data.desc.isNullOrEmpty())
        holder.setText(
            R.id.tv_intro,
            if (data.desc.isNullOrEmpty()) context.getString(R.string.no_introduce) else data.desc
        )
        holder.setText(R.id.tv_age, data.age)
        if (data.sex == 1) {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_male_bg)
        } else {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_female_bg)
        }
        holder.setVisible(R.id.iv_real, data.humanStatus == 1)
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(data.time * 1000))
        holder.setGone(R.id.iv_counselor, data.counselorStatus != 1)
        val vipImage = holder.getView<ImageView>(R.id.iv_vip)
        if (data.superVipState == 1 || data.vipState == 1) {
            vipImage.visibility = View.VISIBLE
            vipImage.isSelected = data.superVipState == 1
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            vipImage.visibility = View.GONE
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_262626))
        }
    }

    /**
     * 浏览谁
     */
    fun bindSeeMineItem(holder: BaseViewHolder, data: SeeMineData) {
        // Uses the same layout as types 5 and 6, with the same sex, VIP, real-person and
        // relative-time rules, but without the counselor mark.
        ImageLoader.loadImage(context, data.headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick, data.name)
        holder.setGone(R.id.tv_intro, data.desc.isNullOrEmpty())
        holder.setText(
            R.id.tv_intro,
            if (data.desc.isNullOrEmpty()) context.getString(R.string.no_introduce) else data.desc
        )
        holder.setText(R.id.tv_age, data.age)
        if (data.sex == 1) {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_male_bg)
        } else {
            holder.setBackgroundResource(R.id.ll_sex, R.mipmap.ic_sex_female_bg)
        }
        val vipImage = holder.getView<ImageView>(R.id.iv_vip)
        if (data.superVipState == 1 || data.vipState == 1) {
            vipImage.visibility = View.VISIBLE
            vipImage.isSelected = data.superVipState == 1
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_FC5173))
        } else {
            vipImage.visibility = View.GONE
            holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_262626))
        }
        holder.setVisible(R.id.iv_real, data.humanStatus == 1)
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(data.time * 1000))
    }

    /**
     * 亲密度等级表
     */
    @SuppressLint("SetTextI18n")
    fun bindFavorLevelItem(holder: BaseViewHolder, data: SysFavorsData) {
        // Draws one level as a step on a vertical timeline. The connector above is hidden on the
        // first row, and the connector below is hidden on the last.
        if (holder.absoluteAdapterPosition == 0) {
            holder.setVisible(R.id.line_top, false)
        } else {
            holder.setVisible(R.id.line_top, true)
        }
        // The !! requires the holder to be attached to an adapter at bind time. itemCount comes
        // from that adapter.
        if (holder.absoluteAdapterPosition == holder.bindingAdapter!!.itemCount - 1) {
            holder.setVisible(R.id.line_bottom, false)
        } else {
            holder.setVisible(R.id.line_bottom, true)
        }
        holder.setText(R.id.tv_level, "LV." + data.level)
        if (TextUtils.isEmpty(data.content_image)) {
            holder.setGone(R.id.img_tag, true)
        } else {
            holder.setVisible(R.id.img_tag, true)
            ImageLoader.loadImage(context, data.content_image, holder.getView<ImageView>(R.id.img_tag))
        }
        holder.setText(R.id.tv_content, data.content1)
        // min_value goes through formatInThousands and gets the degree sign.
        holder.getView<TextView>(R.id.tv_favors_need).text = UserInfoStore.formatInThousands(data.min_value) + "℃"
        // A level counts as locked when curLevel is below it and it is not flagged current. Locked
        // rows get grey connectors, a white card and the lock icon. Unlocked rows get pink
        // connectors, a background alternating by layout position parity (even bg1, odd bg2), and
        // the level image with the lock icon as placeholder and error image. Example: with
        // curLevel 3, levels 1 to 3 are unlocked and 4 upwards are locked.
        if (data.curLevel < data.level && !data.isCurrentLevel) {
            holder.setBackgroundColor(
                R.id.line_bottom,
                ColorUtils.getColor(R.color.color_E7DCDE)
            )
            holder.setBackgroundColor(R.id.line_top, ColorUtils.getColor(R.color.color_E7DCDE))
            holder.setBackgroundResource(R.id.img_bg, R.drawable.shape_white_8)
            holder.setImageResource(R.id.img1, R.mipmap.ic_suo)
            holder.setTextColor(R.id.tv_level, ColorUtils.getColor(R.color.color_333333))
            holder.setTextColor(R.id.tv_content, ColorUtils.getColor(R.color.color_333333))
        } else {
            holder.setBackgroundColor(
                R.id.line_bottom,
                ColorUtils.getColor(R.color.color_FF6C97)
            )
            holder.setBackgroundColor(R.id.line_top, ColorUtils.getColor(R.color.color_FF6C97))
            when (holder.layoutPosition % 2) {
                0 -> holder.setBackgroundResource(R.id.img_bg, R.drawable.shape_level_bg1)
                1 -> holder.setBackgroundResource(R.id.img_bg, R.drawable.shape_level_bg2)
            }
            ImageLoader.loadImage(
                context,
                data.image,
                holder.getView<ImageView>(R.id.img1),
                R.mipmap.ic_suo,
                R.mipmap.ic_suo
            )
            holder.setTextColor(R.id.tv_level, ColorUtils.getColor(R.color.white))
            holder.setTextColor(R.id.tv_content, ColorUtils.getColor(R.color.white))
        }
        // The current badge takes precedence over the next badge. A next-level row also forces its
        // top connector pink, overriding the grey set above for a locked row, so the line leading
        // into the next level is highlighted.
        if (data.isCurrentLevel) {
            holder.setText(R.id.tv_le, "当前解锁")
            holder.setVisible(R.id.tv_le, true)
            holder.setBackgroundResource(R.id.tv_le, R.drawable.level_bg_current)
            holder.setTextColor(R.id.tv_le, ColorUtils.getColor(R.color.color_7D1E12))
        } else if (data.isNextLevel) {
            holder.setText(R.id.tv_le, "下一等级")
            holder.setVisible(R.id.tv_le, true)
            holder.setBackgroundResource(R.id.tv_le, R.drawable.level_bg_next)
            holder.setTextColor(R.id.tv_le, ColorUtils.getColor(R.color.white))
            holder.setBackgroundColor(R.id.line_top, ColorUtils.getColor(R.color.color_FF6C97))
        } else {
            holder.setGone(R.id.tv_le, true)
        }
    }

    /**
     * 举报记录
     */
    fun bindReportRecordItem(holder: BaseViewHolder, list: ReportRecordDataList) {
        // type 1 uses the target label and any other type uses the reporter label. A null name
        // becomes "", and the uid follows in parentheses.
        SpanUtils.with(holder.getView<TextView>(R.id.tv_nick))
            .append(if (list.type == 1) "举报对象：" else "举报人:")
            .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
            .append(list.report_dst_name ?: "").setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append("（ID:${list.report_dst_uid}）").setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .create()
        // Status 0 shows processing in red. Every other status shows processed in green.
        if (list.status == 0) {
            holder.setText(R.id.tv_state, "处理中")
            holder.setTextColor(R.id.tv_state, ColorUtils.getColor(R.color.color_FF0000))
        } else {
            holder.setText(R.id.tv_state, "已处理")
            holder.setTextColor(R.id.tv_state, ColorUtils.getColor(R.color.color_33C99A))
        }
        holder.setText(R.id.tv_report_reason, list.report_type ?: "")
        holder.setText(R.id.tv_report_desc, list.report_content ?: "")
        holder.setText(
            R.id.tv_time,
            TimeUtils.millis2String(list.report_time * 1000, "yyyy-MM-dd HH:mm")
        )
        // Nested five-column grid of report pictures. A new image adapter is created and attached
        // on every bind, replacing the previous one, and no spacing decoration is added here.
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerview)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = GridLayoutManager(context, 5)
        // datas may keep null entries. Both the nested adapter's list and the preview filter nulls
        // out, so a tapped position indexes the same filtered list in both.
        val datas: ArrayList<String?> = ArrayList()
        val images: List<String?> = RequestHelper.splitToList(list.report_image)
        if (images.isNotEmpty()) {
            for (i in images.indices) {
                datas.add(images[i])
            }
        }
        val adapter = SupplyImageAdapter()
        adapter.setList(datas.filterNotNull())
        recyclerView.adapter = adapter
        // The listener captures this row's own datas, so the preview shows this report's images
        // even after holders are reused.
        adapter.setOnItemClickListener { adapter1, view, position ->
            onPreviewImageArrayClick(
                datas,
                adapter1, view, position
            )
        }
    }

    /**
     * 处理中申诉
     */
    fun bindProssAppealItem(holder: BaseViewHolder, appeal: ProssAppeal) {
        // Draws one appeal step on a timeline. update_time is in seconds and shown at minute
        // precision.
        holder.setText(
            R.id.tv_time,
            TimeUtils.millis2String(appeal.update_time * 1000, "yyyy-MM-dd HH:mm")
        )
        holder.setText(R.id.tv_desc, appeal.desc)
        holder.setText(R.id.tv_state, appeal.descState)
        // A single entry has no connector, dark text and the selected dot. With more entries, the
        // first is dark and keeps its connector, the last is grey with no connector, and the rest
        // are grey with a connector. Example with three items: position 0 is dark with a line, 1
        // is grey with a line, and 2 is grey without one.
        if (holder.bindingAdapter?.itemCount == 1) {
            holder.setGone(R.id.line, true)
            holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_333333))
            holder.setTextColor(R.id.tv_time, ColorUtils.getColor(R.color.color_333333))
            holder.setBackgroundResource(R.id.view_dot, R.mipmap.icon_view_dot_select)
        } else {
            when (holder.absoluteAdapterPosition) {
                0 -> {
                    holder.setGone(R.id.line, false)
                    holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_333333))
                    holder.setTextColor(R.id.tv_time, ColorUtils.getColor(R.color.color_333333))
                    holder.setBackgroundResource(R.id.view_dot, R.drawable.select_login_btn)
                }
                // This branch condition is computed at runtime. Because 0 is tested first and the
                // single-item case is handled above, with two items position 1 lands here.
                holder.bindingAdapter!!.itemCount - 1 -> {
                    holder.setGone(R.id.line, true)
                    holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_999999))
                    holder.setTextColor(R.id.tv_time, ColorUtils.getColor(R.color.color_999999))
                    holder.setBackgroundResource(R.id.view_dot, R.drawable.shape_dadada_oval)
                }
                else -> {
                    holder.setGone(R.id.line, false)
                    holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_999999))
                    holder.setTextColor(R.id.tv_time, ColorUtils.getColor(R.color.color_999999))
                    holder.setBackgroundResource(R.id.view_dot, R.drawable.shape_dadada_oval)
                }
            }
        }
        // The state colour comes from comparing descState with the processed label text. Any other
        // text, null included, is shown in red.
        if (appeal.descState == "已处理") {
            holder.setTextColor(R.id.tv_state, ColorUtils.getColor(R.color.color_33C99A))
        } else {
            holder.setTextColor(R.id.tv_state, ColorUtils.getColor(R.color.color_FF0000))
        }
    }

    /**
     * 绑定记录
     */
    fun bindBindRecordItem(holder: BaseViewHolder, list: BindRecordDataList) {
        holder.setText(R.id.tvName, list.name)
        // uid is converted to text and inserted into the text_id string resource.
        holder.setText(R.id.tvId, context.getString(R.string.text_id, list.uid.toString()))
        ImageLoader.loadImage(context, list.head_url, holder.getView<ImageView>(R.id.imgHead))
        // Status 1 is under review, 2 passed and 3 failed. The reason line below shows only for
        // status 3 and is gone for every other status.
        when (list.status) {
            1 -> {
                holder.setText(R.id.imgAuditStatue, context.getString(R.string.in_review))
                holder.setTextColor(R.id.imgAuditStatue, ColorUtils.getColor(R.color.color_FF6C97))
            }
            2 -> {
                holder.setText(R.id.imgAuditStatue, context.getString(R.string.has_passed))
                holder.setTextColor(R.id.imgAuditStatue, ColorUtils.getColor(R.color.color_33C99A))
            }
            3 -> {
                holder.setText(R.id.imgAuditStatue, "未通过")
                holder.setTextColor(R.id.imgAuditStatue, ColorUtils.getColor(R.color.color_FF0000))
            }
        }
        if (list.status == 3) {
            holder.setGone(R.id.tvReason, false)
            holder.setText(R.id.tvReason, list.reason)
        } else {
            holder.setGone(R.id.tvReason, true)
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerview)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = GridLayoutManager(context, 5)
        val datas: MutableList<String?> = ArrayList()
        // The adapter is cleared first so a row without images does not keep the previous row's
        // thumbnails on a recycled holder.
        recyclerView.adapter = null
        val images: List<String?> = RequestHelper.splitToList(list.images)
        if (images.isNotEmpty()) {
            for (i in images.indices) {
                datas.add(images[i])
            }
            val adapter = SupplyImageAdapter()
            recyclerView.adapter = adapter
            adapter.setList(datas.filterNotNull())
            // The spacing decoration is added only when none exists. A recycled RecyclerView keeps
            // its decorations between binds, so adding one each time would pile up spacing. The
            // 9dp gap is converted to pixels for five columns.
            if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(GridSpacingItemDecoration(5, SizeUtils.dp2px(9f), false))
            // The tap opens the preview over this row's image list at the tapped position.
            adapter.setOnItemClickListener { adapter1, view, position ->
                onPreviewImageListClick(datas, adapter1, view, position)
            }
        }

    }

    /**
     * 审核记录
     */
    fun bindMyReportAppealItem(holder: BaseViewHolder, appeal: MyReportProssAppeal) {
        holder.setText(
            R.id.tv_time,
            TimeUtils.millis2String(appeal.update_time * 1000, "yyyy-MM-dd HH:mm")
        )
        holder.setText(R.id.tv_desc, appeal.desc)
        // Uses the same timeline rules as bindProssAppealItem, except that the first of several
        // rows also gets the selected dot.
        if (holder.bindingAdapter?.itemCount == 1) {
            holder.setGone(R.id.line, true)
            holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_333333))
            holder.setTextColor(R.id.tv_time, ColorUtils.getColor(R.color.color_333333))
            holder.setBackgroundResource(R.id.view_dot, R.mipmap.icon_view_dot_select)
        } else {
            when (holder.absoluteAdapterPosition) {
                0 -> {
                    holder.setGone(R.id.line, false)
                    holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_333333))
                    holder.setTextColor(R.id.tv_time, ColorUtils.getColor(R.color.color_333333))
                    holder.setBackgroundResource(R.id.view_dot, R.mipmap.icon_view_dot_select)
                }
                holder.bindingAdapter!!.itemCount - 1 -> {
                    holder.setGone(R.id.line, true)
                    holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_999999))
                    holder.setTextColor(R.id.tv_time, ColorUtils.getColor(R.color.color_999999))
                    holder.setBackgroundResource(R.id.view_dot, R.drawable.shape_dadada_oval)
                }
                else -> {
                    holder.setGone(R.id.line, false)
                    holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_999999))
                    holder.setTextColor(R.id.tv_time, ColorUtils.getColor(R.color.color_999999))
                    holder.setBackgroundResource(R.id.view_dot, R.drawable.shape_dadada_oval)
                }
            }
        }
        // When a target name exists, the target line is shown, dark on the first row and grey on
        // others, and the state text is hidden. appeal_state 1 shows the go-deal button, a
        // registered child-click id, while 2 and 3 hide it. A null state leaves the button as it
        // was.
        if (ObjectUtils.isNotEmpty(appeal.name)) {
            holder.setGone(R.id.lin_taget, false)
            if (holder.absoluteAdapterPosition == 0) {
                SpanUtils.with(holder.getView<TextView>(R.id.tv_name))
                    .append("举报对象：").setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                    .append(appeal.name ?: "")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("（ID:${appeal.id}）")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333)).create()
                holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_333333))
            } else {
                SpanUtils.with(holder.getView<TextView>(R.id.tv_name))
                    .append("举报对象：").setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                    .append(appeal.name ?: "")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                    .append("（ID:${appeal.id}）")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_999999)).create()
                holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_999999))
            }
            holder.setGone(R.id.tv_state, true)
            when (appeal.appeal_state?.toInt()) {
                1 -> {
                    holder.setGone(R.id.tv_go_deal, false)
                }
                2 -> {
                    holder.setGone(R.id.tv_go_deal, true)
                }
                3 -> {
                    holder.setGone(R.id.tv_go_deal, true)
                }
            }
        } else {
            holder.setGone(R.id.lin_taget, true)
            holder.setGone(R.id.tv_go_deal, true)
            when (appeal.appeal_state?.toInt()) {
                1 -> {
                    holder.setGone(R.id.tv_state, true)
                }
                2 -> {
                    holder.setGone(R.id.tv_state, false)
                    holder.setText(R.id.tv_state, "已同意")
                    holder.setTextColor(R.id.tv_state, ColorUtils.getColor(R.color.color_33C99A))
                }
                3 -> {
                    holder.setGone(R.id.tv_state, false)
                    holder.setText(R.id.tv_state, context.getString(R.string.text_rejected))
                    holder.setTextColor(R.id.tv_state, ColorUtils.getColor(R.color.color_FF0000))
                }
            }
        }
    }

    /**
     * 绑定支付记录
     */
    fun bindBindPayRecordItem(holder: BaseViewHolder, list: BindPayRecordDataList) {
        holder.setText(R.id.tvName, list.name)
        holder.setText(R.id.tvID, list.uid.toString())
        // value goes through formatThousands. Status 0 is rejected, 1 waiting for reissue and 2
        // reissued. Other values leave the label unchanged.
        holder.setText(R.id.tvMoney, UserInfoStore.formatThousands(list.value))
        when (list.status) {
            0 -> {
                holder.setText(R.id.tvStatue, "已驳回")
                holder.setTextColor(R.id.tvStatue, ColorUtils.getColor(R.color.color_FF0000))
            }
            1 -> {
                holder.setText(R.id.tvStatue, "待补发")
                holder.setTextColor(R.id.tvStatue, ColorUtils.getColor(R.color.color_FF6C97))
            }
            2 -> {
                holder.setText(R.id.tvStatue, "已补发")
                holder.setTextColor(R.id.tvStatue, ColorUtils.getColor(R.color.color_333333))
            }
        }
    }

    fun bindLoverMedalItem(holder: BaseViewHolder, medal: SysLoverSpaceMedal) {
        // is_get 1 shows image2 and any other value shows image1.
        if (medal.is_get == 1) {
            ImageLoader.loadImage(context, medal.image2, holder.getView<ImageView>(R.id.img))
        } else {
            ImageLoader.loadImage(context, medal.image1, holder.getView<ImageView>(R.id.img))
        }
    }

    fun bindLoverProgressTask(holder: BaseViewHolder, task: SysLoverSpaceTask) {
        holder.setText(R.id.tv_title, task.title)
        val progress = holder.getView<ZzHorizontalProgressBar>(R.id.progress_bar)
        // Progress is a percentage on a 0 to 100 scale. favor is divided by 1000, then by
        // need_cnt, then multiplied by 100, using Float and truncated by toInt. Example: favor
        // 3000 and need_cnt 6 give 3 / 6 × 100 = 50.
        progress.max = 100
        progress.setProgress((task.favor.toFloat() / 1000 / task.need_cnt * 100).toInt())
    }

    fun bindLoverTimedTask(holder: BaseViewHolder, task: SysLoverSpaceTask) {
        holder.setText(R.id.tv_title, task.title)
        // add_favor goes through formatInThousands and is wrapped in a plus sign and a unit label.
        holder.setText(
            R.id.tv_num, "+" + UserInfoStore.formatInThousands(task.add_favor) + "亲密度"
        )
        try {
            // begin_time and end_time go through formatDuration. Example: 930 and 2200 give
            // "限时：09:30-22:00".
            holder.setText(
                R.id.tv_time,
                "限时：${formatDuration(task.begin_time)}-${formatDuration(task.end_time)}"
            )
            // Today's date is joined with each formatted time to get today's start and end in
            // milliseconds. A window whose end is earlier than its start never contains the
            // current time, so it always shows as expired.
            val day = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
            val from = TimeUtils.string2Millis(
                "${day} ${formatDuration(task.begin_time)}:00",
                "yyyy-MM-dd HH:mm"
            )
            val to = TimeUtils.string2Millis(
                "${day} ${formatDuration(task.end_time)}:00",
                "yyyy-MM-dd HH:mm"
            )
            // Only status exactly 10000 shows the done label. In that case the action is hidden
            // without checking the time window.
            if (task.status == 10000) {
                holder.setVisible(R.id.linTask, false)
                holder.setVisible(R.id.tv_shixiao, true)
                holder.setText(R.id.tv_shixiao, context.getString(R.string.has_done))
            } else {
                val now = TimeUtils.getNowMills()
                // Both bounds are inclusive, so the action is shown at the exact start and end
                // minutes. Outside the window it is replaced by the expired label.
                if (from <= now && now <= to) {
                    holder.setVisible(R.id.linTask, true)
                    holder.setVisible(R.id.tv_shixiao, false)
                } else {
                    holder.setVisible(R.id.linTask, false)
                    holder.setVisible(R.id.tv_shixiao, true)
                    holder.setText(R.id.tv_shixiao, "已失效")
                }
            }
        } catch (e: Exception) {
            LogUtils.e("异常：" + e.message)
            holder.setText(R.id.tv_time, "限时")
            holder.setVisible(R.id.linTask, true)
            holder.setVisible(R.id.tv_shixiao, false)
        }

    }

    fun bindCalendarItem(holder: BaseViewHolder, data: CarenderData) {
        // Today shows a fixed character instead of the day number and gets a tinted background.
        // Other days clear the background with resource 0.
        holder.setText(R.id.tv_day, if (data.isToday) "今" else data.day)
        holder.setBackgroundResource(
            R.id.layout_bg,
            if (data.isToday) R.drawable.shape_fff4fc_5 else 0
        )
        // num 0 hides both sign marks, 3 shows only lin_sign, and every other value shows only
        // img_sign.
        if (data.num == 0) {
            holder.setGone(R.id.img_sign, true)
            holder.setGone(R.id.lin_sign, true)
        } else if (data.num == 3) {
            holder.setGone(R.id.img_sign, true)
            holder.setVisible(R.id.lin_sign, true)
        } else {
            holder.setVisible(R.id.img_sign, true)
            holder.setGone(R.id.lin_sign, true)
        }
    }

    fun onPreviewImageArrayClick(
        datas: ArrayList<String?>,
        adapter: BaseListAdapter<*, *>,
        view1: View,
        position: Int
    ) {
        // Opens the image viewer at the tapped position over a new ArrayList of the non-null URLs.
        AppRouter.openShowImages(position, ArrayList(datas.filterNotNull()), null)
    }

    /**
     * 选择
     */
    fun onAccostedItemClick(data: AccostedData, adapter: ItemListAdapter, view1: View) {
        // Flips the selection flag on the model itself and then redraws the whole list, so the
        // checkbox is re-read from data in bindAccostedItem.
        data.selected = !data.selected
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindAccostedItem(holder: BaseViewHolder, data: AccostedData) {
        // The default female picture is used both while loading and when loading fails.
        ImageLoader.loadImage(
            context,
            data.headUrl,
            holder.getView<ImageView>(R.id.img),
            R.mipmap.ic_default_female,
            R.mipmap.ic_default_female
        )
        holder.setText(R.id.tv_name, data.name)
        // The checkbox is driven only by data.selected, so a recycled holder never shows another
        // row's choice.
        holder.getView<CheckBox>(R.id.checkbox).isChecked = data.selected
        // The click listener is replaced on every bind so it captures the item currently in this
        // holder, not one from an earlier binding.
        holder.getView<ConstraintLayout>(R.id.root).setOnClickListener { view1 ->
            onAccostedItemClick(data, this, view1)
        }
    }

    fun onPreviewImageListClick(
        datas: List<String?>,
        adapter: BaseListAdapter<*, *>,
        view1: View,
        position: Int
    ) {
        // Nulls are filtered out before opening the viewer, matching the filtered list shown in
        // the nested grid, so the tapped position points at the same image.
        val list: ArrayList<String> = ArrayList(datas.filterNotNull())
        AppRouter.openShowImages(position, list, null)
    }

    /**
     * Runs once for each newly created holder. DataBindingUtil.bind needs the root of a
     * data-binding layout and throws IllegalArgumentException otherwise, so every layout
     * registered in init has to be one. The returned binding is not kept in this class.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(viewHolder.itemView)
    }

    companion object
}
