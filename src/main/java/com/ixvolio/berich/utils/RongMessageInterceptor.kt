/*
 * Intercepts messages passing through the Rong IM kit: outgoing messages are only logged, and
 * incoming ones are routed by their object name. A server push carries a JSON payload whose token
 * hash must match the current session, and its "operation" field picks an action. That action may
 * update stored user data, refresh cached user info, post an EventBus event or queue a dialog,
 * after which the push is consumed. Gift messages post a gift event, and chat-type messages update
 * a per-user preferences record of who spoke last in each conversation. Any exception raised while
 * handling a received message is caught, and the message is then handed on to the kit.
 */
package com.ixvolio.berich.utils

import android.graphics.Color
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.ixvolio.berich.local.table.SysCharmLevelData
import com.ixvolio.berich.local.table.SysWealthLevelData
import com.ixvolio.berich.mvvm.model.event.CallInviteEvent
import com.ixvolio.berich.mvvm.model.event.ChatTimeLessEvent
import com.ixvolio.berich.mvvm.model.event.CoinsNotEnoughEvent
import com.ixvolio.berich.mvvm.model.event.IntimacyEvent
import com.ixvolio.berich.mvvm.model.event.LoverChange
import com.ixvolio.berich.mvvm.model.event.MatchEvent
import com.ixvolio.berich.mvvm.model.event.ReportEvent
import com.ixvolio.berich.mvvm.model.event.SendGiftEvent
import com.ixvolio.berich.mvvm.model.event.TimeLessThanOneEvent
import com.ixvolio.berich.mvvm.model.event.UpdateBagEvent
import com.ixvolio.berich.mvvm.model.event.UsePropEvent
import com.ixvolio.berich.mvvm.model.event.UserSetCallsEvent
import com.ixvolio.berich.mvvm.model.event.VideoViolationEvent
import com.ixvolio.berich.rongyun.CustomMessage
import com.ixvolio.berich.rongyun.GiftPushMessage
import com.ixvolio.berich.utils.dialog_task.TaskManger
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.RongIM
import io.rong.imkit.conversationlist.model.ConversationReplyData
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.TimeUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import permission.LevelConfigLookup
import app.user.UserSession
import app.common.IntimacyLabels
import app.common.PrefKeys
import app.common.RequestHelper
import app.common.UserInfoStore
import app.dialog.DialogEntry
import com.ixvolio.berich.utils.RongIMUtils.DialogHelpers.*

class RongMessageInterceptor : MessageInterceptor {
    // Logs the object name and unique id of a message about to be sent; returning false lets the
    // kit send it as usual.
    override fun interceptOnSendMessage(message: Message): Boolean {
        LogUtils.e(message.objectName + "  " + message.uId)
        return false
    }

    // Same logging as the send hook, for a message the kit reports as sent; false leaves its
    // normal handling in place.
    override fun interceptOnSentMessage(message: Message): Boolean {
        LogUtils.e(message.objectName + "  " + message.uId)
        return false
    }

    // Returns true only for a server push that finishes its branch, so the kit treats it as
    // handled here. Every other message, and any push whose handling throws, falls through to the
    // final false and is processed by the kit as usual.
    override fun interceptReceivedMessage(
        message: Message,
        index: Int,
        hasRead: Boolean,
        isOffline: Boolean,
    ): Boolean {
        // The catch covers the whole body, so a bad cast, malformed JSON or a failing callee skips
        // any remaining steps and ends at the closing return false.
        try {
            if (message.objectName == "ServerPush") {
                LogUtils.e(
                    message.objectName
                            + "  " + (message.content as CustomMessage).content + "  " + message.messageId
                )
                // The push body is a JSON string, and every field below is read from it by key,
                // with defaults where a key may be missing.
                val res: String = (message.content as CustomMessage).content
                var last_time: Long = 0
                // Hashes the current session token so it can be compared with the hash the server
                // put in the push.
                val md5 = RequestHelper.md5(UserSession.userToken)
                // The push must carry the current session's token hash, compared without case
                if (!JsonUtils.getString(
                        res,
                        "Tk"
                    ).equals(md5, true)
                ) {
                    // A push for another session, or one without "Tk", is consumed with no action.
                    // A null field never equals the non-null hash.
                    return true
                }
                val msg_operation = JsonUtils.getString(res, "operation")
                // A push with no "operation" matches no branch and still reaches the return true
                // below, so it is consumed silently.
                if (msg_operation != null) {
                    when (msg_operation) {
                        "PropLimit" -> {
                            // Stores today's date formatted as year-month-day, so the prop limit
                            // is recorded per calendar day and not per moment.
                            UserInfoStore.setPropLimitDate(
                                TimeUtils.fromatDate(
                                    System.currentTimeMillis(),
                                    "yyyy-MM-dd"
                                )
                            )
                        }
                        "MessageSendFree" -> {
                            val content = JsonUtils.getString(res, "value", "")
                            // Hands the "value" text, empty when the key is absent, to
                            // RongIMUtils.startThread.
                            RongIMUtils.startThread(content)
                        }
                        "MessageSendFail" -> {
                            val fail_type = JsonUtils.getString(res, "value", "0")
                            // The failure type stays a string and defaults to "0" when the push
                            // omits "value".
                            RongIMUtils.scheduleDelayedTask(fail_type)
                        }
                        "ReportRedDot" -> {
                            // The red-dot flag is written before the event is posted, so a
                            // subscriber that reads the preference on receipt already sees true.
                            SPStaticUtils.put(PrefKeys.sysReportMsg, true)
                            EventBus.getDefault().post(ReportEvent())
                        }
                        "UpdateIntfavors" -> {
                            // Intimacy defaults to 0 when "value" is missing, and the target user
                            // id defaults to empty.
                            val favors = JsonUtils.getInt(res, "value", 0)
                            val user = JsonUtils.getString(res, "dst_uid", "")
                            val userInfo: UserInfo? =
                                RongUserInfoManager.getInstance().getUserInfo(user)
                            // Rebuilds the user's extra JSON from scratch. Only the VIP, super-VIP
                            // and lover-space flags copied from the old extra survive, plus the
                            // new favors and label.
                            val map: MutableMap<String, Any?> = HashMap()
                            if (userInfo != null && userInfo.extra != null && userInfo.extra.isNotEmpty()) {
                                val isVip = JsonUtils.getBoolean(
                                    userInfo.extra,
                                    PrefKeys.isVip,
                                    false
                                )
                                val isSuperVip = JsonUtils.getBoolean(
                                    userInfo.extra,
                                    PrefKeys.isSuperVip,
                                    false
                                )
                                val loverSpace = JsonUtils.getInt(
                                    userInfo.extra,
                                    PrefKeys.loverSpace,
                                    0
                                )
                                map[PrefKeys.loverSpace] = loverSpace
                                map[PrefKeys.isVip] = isVip
                                map[PrefKeys.isSuperVip] = isSuperVip
                            }
                            // The favors count and its label image are added even when the cached
                            // user info had no extra, so the new extra always holds at least these
                            // two keys.
                            map[PrefKeys.favors] = favors
                            val image = IntimacyLabels.getLabel(favors)
                            map[PrefKeys.titleImage] = image
                            // Without cached user info there is nothing to refresh, but the
                            // intimacy event below is still posted.
                            if (userInfo != null) {
                                userInfo.extra = GsonUtils.toJson(map)
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                            }
                            // Subscribers receive the raw favors value, not the derived label.
                            EventBus.getDefault().post(IntimacyEvent(user, favors))
                        }
                        "UpdateBag" -> {
                            EventBus.getDefault().post(UpdateBagEvent())
                        }
                        "MatchSuccess" -> {
                            // "T" is compared against the current time divided by 1000, so it is
                            // treated as a seconds timestamp.
                            last_time = JsonUtils.getLong(res, "T")
                            // Stale matches are dropped. With now at 1,000,200 s and T at
                            // 1,000,000 s, the gap of 200 exceeds 120 and the push is consumed
                            // with no event.
                            if (System.currentTimeMillis() / 1000 - last_time > 2 * 60) {
                                return true
                            }
                            // The match type defaults to 1 when absent, and the other fields
                            // default to empty strings.
                            val match_type = JsonUtils.getInt(res, "match_type", 1)
                            val match_uid = JsonUtils.getString(res, "uid", "")
                            val match_name = JsonUtils.getString(res, "name", "")
                            val match_head_url = JsonUtils.getString(res, "head_url", "")
                            EventBus.getDefault().post(
                                MatchEvent(
                                    4,
                                    match_type,
                                    match_uid,
                                    match_name,
                                    match_head_url
                                )
                            )
                        }
                        "UpdateUserInfo" -> {
                            // "value" is itself a JSON string of changed user fields, parsed into
                            // a JSONObject here.
                            val value = JsonUtils.getString(res, "value", "")
                            // An empty or malformed value makes JSONObject throw, which skips the
                            // user update and ends in the outer catch.
                            val json = JSONObject(value)
                            // The wealth key is checked first. Because of the else-if, a payload
                            // carrying both wealth and charm only has its wealth level compared.
                            if (json.has(UserInfoStore.WEALTH_KEY)) {
                                val wealth_level = JsonUtils.getInt(
                                    json,
                                    UserInfoStore.WEALTH_KEY
                                )
                                val levelConfigBean: SysWealthLevelData? =
                                    LevelConfigLookup.getWealthLevel(
                                        wealth_level
                                    )
                                val old_wealth_level: SysWealthLevelData? =
                                    LevelConfigLookup.getWealthLevel(
                                        SPStaticUtils.getInt(
                                            UserInfoStore.WEALTH_KEY
                                        )
                                    )
                                // Compares the level of the new config with the config for the
                                // level stored in preferences. If both lookups return null they
                                // count as equal and nothing is scheduled.
                                if (levelConfigBean?.level != old_wealth_level?.level) {
                                    // A changed level whose new config is not found schedules
                                    // nothing.
                                    levelConfigBean?.let {
                                        RongIMUtils.scheduleWealthTimer(
                                            it
                                        )
                                    }
                                }
                            } else if (json.has(UserInfoStore.CHARM_KEY)) {
                                val charm_level = JsonUtils.getInt(
                                    json,
                                    UserInfoStore.CHARM_KEY
                                )
                                // Same comparison as for wealth, using the charm level table and
                                // the stored charm value.
                                val levelConfigBean: SysCharmLevelData? =
                                    LevelConfigLookup.getCharmLevel(charm_level)
                                val old_charm_level: SysCharmLevelData? =
                                    LevelConfigLookup.getCharmLevel(
                                        SPStaticUtils.getInt(
                                            UserInfoStore.CHARM_KEY
                                        )
                                    )
                                if (levelConfigBean?.level != old_charm_level?.level) {
                                    levelConfigBean?.let {
                                        RongIMUtils.scheduleCharmTimer(
                                            it
                                        )
                                    }
                                }
                            }
                            // Runs after both comparisons, so they read the stored levels as they
                            // were before this push is applied.
                            UserInfoStore.updateUserFromJson(json)
                        }
                        "ChatTimeLess" -> {
                            // The remaining-time value is passed on unchanged to subscribers of
                            // ChatTimeLessEvent.
                            val value = JsonUtils.getInt(res, "value")
                            EventBus.getDefault().post(ChatTimeLessEvent(value))
                        }
                        "TimeLessThanOne" -> {
                            val hint_type = JsonUtils.getInt(res, "hint_type")
                            EventBus.getDefault().post(TimeLessThanOneEvent(hint_type))
                        }
                        "UpdateUserSetCalls" -> {
                            EventBus.getDefault().post(UserSetCallsEvent())
                        }
                        "AlertPop" -> when (JsonUtils.getInt(res, "value", 0)) {
                            // The alert kind defaults to 0 when "value" is missing, and 0 or any
                            // value above 10 matches no branch, so nothing is shown.
                            1 -> {
                                DialogUtil.showIdStatusDialog()
                            }

                            2 -> {
                                DialogUtil.showUnCertificationDialog()
                            }

                            3 -> {
                                // For kind 3, "extra" is a JSON string that holds an "awards"
                                // array; with no array, no dialog is shown.
                                val res1 = JsonUtils.getString(res, "extra")
                                val array = JsonUtils.getJSONArray(res1, "awards", null)
                                array?.let { RongIMUtils.showRewardDialog(it) }
                            }

                            4 -> {
                                // For kind 4, "extra" is read directly as an array, unlike kind 3.
                                val array = JsonUtils.getJSONArray(res, "extra", null)
                                if (ObjectUtils.isNotEmpty(array)) {
                                    if (array.length() > 0) {
                                        // Only the first award in the array is shown; any further
                                        // entries are not read.
                                        val `object` = array.getJSONObject(0)
                                        val award_cnt = JsonUtils.getInt(`object`, "award_cnt")
                                        val award_id = JsonUtils.getInt(`object`, "award_id")
                                        val award_type = JsonUtils.getInt(`object`, "award_type")
                                        // The dialog cannot be dismissed by back or outside taps,
                                        // so its custom view must provide the way out.
                                        val dialog: CustomDialog = CustomDialog.build()
                                            .setCustomView(
                                                TaskRewardDialogBinder(
                                                    award_type,
                                                    award_cnt,
                                                    award_id
                                                )
                                            )
                                            .setCancelable(false)
                                            .setMaskColor(
                                                Color.parseColor(
                                                    "#73000000"
                                                )
                                            )
                                        // The dialog is not shown at once but queued in
                                        // TaskManger, with both entry times set to the current
                                        // time plus 5 ms.
                                        TaskManger.getInstance().addTask(
                                            DialogEntry(
                                                System.currentTimeMillis() + 5, System.currentTimeMillis() + 5,
                                                dialog
                                            )
                                        )
                                    }
                                }
                            }

                            5 -> {
                                // The raw "extra" string is forwarded unparsed to violation
                                // subscribers.
                                val res1 = JsonUtils.getString(res, "extra")
                                EventBus.getDefault().post(VideoViolationEvent(res1))
                            }

                            6 -> {
                                // Logs out of the IM kit, then clears the stored IM token and the
                                // session user id and token. Later records keyed by user id use
                                // the empty id.
                                RongIM.getInstance().logout()
                                RongIMUtils.saveRcToken("")
                                UserSession.userId = ""
                                UserSession.userToken = ""
                            }

                            7 -> {
                                val res1 = JsonUtils.getString(res, "extra")
                                val status = JsonUtils.getString(res1, "status")
                                val uid = JsonUtils.getString(res1, "uid")
                                val head_url = JsonUtils.getString(res1, "head_url")
                                val name = JsonUtils.getString(res1, "name")
                                // Status "1" offers a lover invite, "2" confirms one and posts
                                // LoverChange(1), and "3" shows the ending dialog and posts
                                // LoverChange(0). Any other status does nothing.
                                when (status) {
                                    "1" -> RongIMUtils.dealInviteLoverDialog(
                                        uid,
                                        head_url,
                                        name
                                    )

                                    "2" -> {
                                        RongIMUtils.showCustomDialog(
                                            uid,
                                            head_url,
                                            name
                                        )
                                        EventBus.getDefault()
                                            .post(LoverChange(1, uid))
                                    }

                                    "3" -> {
                                        RongIMUtils.showSimpleDialog(uid, head_url, name)
                                        EventBus.getDefault()
                                            .post(LoverChange(0, uid))
                                    }
                                }
                            }

                            8 -> {
                                // title	String	弹窗标题
                                // content	String	文案
                                // need_contact	integer	是否需要跳转联系客服，1为“是”
                                // btn_name	String	按钮标题
                                val res1 = JsonUtils.getString(res, "extra")
                                val title = JsonUtils.getString(res1, "title")
                                val content = JsonUtils.getString(res1, "content")
                                val btn_name = JsonUtils.getString(res1, "btn_name")
                                val need_contact = JsonUtils.getInt(res1, "need_contact")
                                // A need_contact value of 1 adds a contact-support button next to
                                // the server's button label. Both listeners are empty, so the
                                // buttons trigger nothing more from here.
                                if (need_contact == 1) {
                                    DialogUtil.showTowCommonDialog(
                                        title,
                                        content,
                                        "联系客服",
                                        btn_name,
                                        DialogUtil.OnDialogListener { }
                                    )
                                } else {
                                    DialogUtil.showOneCommonDialog(
                                        title,
                                        content,
                                        btn_name,
                                        DialogUtil.OnDialogListener { }
                                    )
                                }
                            }

                            9 -> {
                                // Kind 9 reads "extra" as an array like kind 4, but passes the
                                // whole array to the alternative reward dialog.
                                val array = JsonUtils.getJSONArray(res, "extra", null)
                                if (ObjectUtils.isNotEmpty(array)) {
                                    if (array.length() > 0) {
                                        RongIMUtils.showRewardDialogAlt(array)
                                    }
                                }
                            }

                            10 -> {
                                // For kind 10, "extra" is a JSON string; uid and video price are
                                // read as ints, and name, age and head URL as strings.
                                val extra = JsonUtils.getString(res, "extra")
                                EventBus.getDefault()
                                    .post(
                                        CallInviteEvent(
                                            JsonUtils.getInt(
                                                extra,
                                                "uid"
                                            ), JsonUtils.getString(
                                                extra,
                                                "name"
                                            ), JsonUtils.getString(extra, "age"), JsonUtils.getString(
                                                extra,
                                                "head_url"
                                            ), JsonUtils.getInt(extra, "video_message_price")
                                        )
                                    )
                            }
                        }

                        "MessageCoinsLess" -> {
                            // Posts only a signal; the push carries no amount for subscribers.
                            EventBus.getDefault().post(CoinsNotEnoughEvent())
                        }

                        "AudioVideoCalling" -> {
                            // The target id defaults to empty, and the prop id and seconds default
                            // to 0.
                            val target_uid = JsonUtils.getString(res, "target_uid", "")
                            val prop_id = JsonUtils.getInt(res, "prop_id", 0)
                            val prop_sec = JsonUtils.getInt(res, "prop_sec", 0)
                            // The prop id is turned into its configured name, which becomes an
                            // empty string when no prop config is found.
                            EventBus.getDefault().post(
                                UsePropEvent(
                                    target_uid,
                                    LevelConfigLookup.getPropData(prop_id)?.prop_name.orEmpty(),
                                    prop_sec
                                )
                            )
                        }

                        "MessageUseScore" -> {
                            // The "value" and "text" strings, each empty when absent, are passed
                            // together to RongIMUtils.startRewardThread.
                            val send = JsonUtils.getString(res, "value", "")
                            val rec = JsonUtils.getString(res, "text", "")
                            RongIMUtils.startRewardThread(send, rec)
                        }

                        "TaskFinish" -> {
                            // Unlike AlertPop kind 4, the award fields sit at the top level of the
                            // push, and a task name is added to the dialog.
                            val award_cnt = JsonUtils.getInt(res, "award_cnt")
                            val award_id = JsonUtils.getInt(res, "award_id")
                            val award_type = JsonUtils.getInt(res, "award_type")
                            val task_name = JsonUtils.getString(res, "task_name")
                            val dialog: CustomDialog = CustomDialog.build()
                                .setCustomView(
                                    TitledTaskRewardDialogBinder(
                                        task_name,
                                        award_type,
                                        award_cnt,
                                        award_id
                                    )
                                )
                                .setCancelable(false)
                                .setMaskColor(
                                    Color.parseColor(
                                        "#73000000"
                                    )
                                )
                            // Queued in TaskManger with times of now and now plus 1 ms, instead of
                            // the now plus 5 ms used by the AlertPop reward.
                            TaskManger.getInstance().addTask(
                                DialogEntry(
                                    System.currentTimeMillis(), System.currentTimeMillis() + 1,
                                    dialog
                                )
                            )
                        }
                    }
                }
                // Every server push that finishes its branch is consumed here, including unknown
                // operations.
                return true
            } else if (message.objectName == "RCD:GiftMsg") {
                LogUtils.e(
                    message.objectName + "  "
                            + (message.content as GiftPushMessage).content + " " + message.targetId + " " + message.senderUserId
                )
                // Gift pushes are not consumed. After the event is posted they fall through to the
                // conversation record and then return false.
                val res: String = (message.content as GiftPushMessage).content
                // Empty gift content posts no event, but the message is still recorded below.
                if (ObjectUtils.isNotEmpty(res)) {
                    val gift_Id = JsonUtils.getInt(res, "id")
                    // Subscribers get the conversation target, the sender and the gift id, which
                    // is read as an int from "id".
                    EventBus.getDefault()
                        .post(SendGiftEvent(message.targetId, message.senderUserId, gift_Id))
                }
            }
            // Only these chat-type object names, gifts included, update the last-speaker record;
            // other received messages leave it unchanged.
            if (message.objectName == "RCD:GiftMsg" || message.objectName == "RC:TxtMsg"
                || message.objectName == "RC:ImgMsg" || message.objectName == "RC:VcMsg" ||
                message.objectName == "RC:HQVCMsg" || message.objectName == "RC:ReferenceMsg" ||
                message.objectName == "RC:CombineMsg" || message.objectName == "RC:CombineMsg"
            ) {
                // The record is stored per logged-in user as a JSON list, so each account keeps
                // its own list.
                val recordString =
                    SPStaticUtils.getString(UserSession.userId + "_conversation_record", "")
                var pingbi_list: MutableList<ConversationReplyData?>? = null
                // The list type token tells Gson which element type to build. A missing or empty
                // preference starts an empty list.
                pingbi_list = if (ObjectUtils.isNotEmpty(recordString)) {
                    GsonUtils.fromJson<Any>(
                        recordString,
                        ConversationReplyListToken().type
                    ) as MutableList<ConversationReplyData?>
                } else {
                    ArrayList()
                }
                // Keep one entry per conversation, marking whether the last message was sent by the current user
                if (message.senderUserId != UserSession.userId) {
                    // An incoming message is keyed by its sender and marked false. Removing the
                    // old entry and appending the new one keeps the list ordered by recency.
                    val lastReply: ConversationReplyData? = pingbi_list!!.find { conversationReplyData -> conversationReplyData?.targetId.equals(message.senderUserId) }
                    if (lastReply != null) {
                        pingbi_list!!.remove(lastReply)
                    }
                    pingbi_list!!.add(ConversationReplyData(message.senderUserId, false))
                } else {
                    // A message from the current user is keyed by its target. For example, a list
                    // holding A marked false becomes A marked true after the user's own message to
                    // A.
                    val lastReply: ConversationReplyData? = pingbi_list!!.find { conversationReplyData -> conversationReplyData?.targetId.equals(message.targetId) }
                    if (lastReply != null) {
                        pingbi_list!!.remove(lastReply)
                    }
                    pingbi_list!!.add(ConversationReplyData(message.targetId, true))
                }
                // The whole list is written back on every qualifying message, replacing the
                // previous JSON under the same key.
                SPStaticUtils.put(
                    UserSession.userId + "_conversation_record",
                    GsonUtils.toJson(pingbi_list)
                )
            }
        } catch (e: Exception) {
        }
        return false
    }

    // Locally inserted incoming messages are never intercepted; returning false lets the kit store
    // them as usual.
    override fun interceptOnInsertIncomingMessage(
        type: Conversation.ConversationType,
        targetId: String,
        senderId: String,
        receivedStatus: Message.ReceivedStatus,
        content: MessageContent,
        time: Long,
    ): Boolean {
        return false
    }

    // Locally inserted outgoing messages are likewise passed through untouched.
    override fun interceptOnInsertOutgoingMessage(
        type: Conversation.ConversationType,
        targetId: String,
        sentStatus: Message.SentStatus,
        content: MessageContent,
        time: Long,
    ): Boolean {
        return false
    }
}
