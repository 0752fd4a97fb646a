/*
 * Filters and enriches the RongIM conversation list for a logged-in user. getUserInfoData gathers
 * the ids of conversations whose user info is not cached and sends them to fetchUserInfos as one
 * batch request. fetchUserInfos stores each result as a RongIM UserInfo whose JSON extra carries
 * favors, VIP flags, a label and strangeRelease, then reports the list back. filtered reads that
 * cached extra. It updates the ActionHandler counters for conversations with unread messages and
 * marks zero-favor users as released while ActionHandler.maxCount stays below computeDelay. It
 * drops unreleased zero-favor users with unread messages from the list, and deletes zero-favor
 * conversations that have been idle longer than the configured hours.
 */
package com.ixvolio.berich.rongyun.provider

import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.mvvm.model.UserInfoFlavor
import com.ixvolio.berich.mvvm.model.event.RedStrange
import app.common.ActionHandler
import app.common.AppState
import app.common.IntimacyLabels
import app.common.PrefKeys
import app.common.HttpParamFactory
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.BaseDataProcessor
import io.rong.imkit.config.DataProcessorSucc
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.LinkedList
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toObservable

class StrangeDataProcessor : BaseDataProcessor<Conversation>() {

    // Loads the user data of the given ids, caches it in RongIM and reports back either way
    @OptIn(ExperimentalStdlibApi::class)
    fun fetchUserInfos(
        dataList: List<Conversation>,
        targetIds: String,
        callback: DataProcessorSucc
    ) {
        HttpParamFactory.http.post("BatchGetOthersUserData")
            .add("toUids", targetIds)
            .toObservable<List<UserInfoFlavor>>(typeOf<List<UserInfoFlavor>>().javaType)
            .subscribe(
                {
                    // Every fetched user gets a fresh extra map that replaces any earlier one in
                    // the cache.
                    it.forEach { item ->
                        val userInfo =
                            UserInfo(item.uid.toString(), item.name, Uri.parse(item.headUrl))
                        userInfo.alias = item.remark_name
                        val hashMap: MutableMap<String, Any?> = HashMap()
                        hashMap[PrefKeys.favors] = item.favors
                        hashMap[PrefKeys.isVip] = item.vip_state
                        hashMap[PrefKeys.isSuperVip] = item.super_vip_state
                        hashMap[PrefKeys.titleImage] = IntimacyLabels.getLabel(item.favors)
                        // A fresh fetch resets strangeRelease to false, so filtered judges this
                        // user again by the maxCount limit.
                        hashMap[PrefKeys.strangeRelease] = false
                        userInfo.extra = GsonUtils.toJson(hashMap)
                        RongIM.getInstance().refreshUserInfoCache(userInfo)
                    }
                    // The callback gets the same list it was given, after the cache is refreshed.
                    callback.successInfoData(dataList)
                },
                {
                    // Errors are swallowed and the list is still reported, so the caller is not
                    // left waiting; users that failed to load stay uncached.
                    callback.successInfoData(dataList)
                }
            )
    }

    override fun filtered(
        data: MutableList<Conversation>,
        type: Int
    ): MutableList<Conversation> {
        // 1 recounts the conversations with unread messages from zero, 2 adds to the count
        when (type) {
            1 -> {
                // Type 1 counts from zero, so unread counts of 2, 0 and 5 leave the retry count at
                // 2; type 2 adds to the running count, and any other type leaves the counters
                // alone.
                ActionHandler.setRetryCount(0)
                data.forEach {
                    if (it.unreadMessageCount > 0) {
                        ActionHandler.setRetryCount(ActionHandler.getRetryCount() + 1)
                    }
                }
                ActionHandler.setStatus(0)
            }
            2 -> {
                data.forEach {
                    if (it.unreadMessageCount > 0) {
                        ActionHandler.setRetryCount(ActionHandler.getRetryCount() + 1)
                    }
                }
            }
        }
        if (AppState.isLoggedIn) {
            // Falls back to 24 hours when the hour setting was never stored.
            val lastTime = SPStaticUtils.getInt(PrefKeys.sysMessageClearHour, 24)
            // Channel value 2 skips all release, hiding and deletion work, and no RedStrange event
            // is posted.
            if (SPStaticUtils.getInt(PrefKeys.sysChannelClientCall, 0) == 2)
                return data
            val delList = LinkedList<Conversation>()
            // callSize is read once, while maxCount grows inside the loop, so with maxCount 3 and
            // callSize 5 only two users are released in this pass.
            val callSize = ActionHandler.computeDelay()
            data.forEach {
                // Conversations whose user info is not cached yet are kept untouched.
                val userInfo = RongUserInfoManager.getInstance().getUserInfo(it.targetId)
                if (userInfo != null) {
                    // A missing or non-numeric favors value counts as 0.
                    val favors = JsonUtils.getString(userInfo.extra, PrefKeys.favors, "0")
                    if ((favors.toDoubleOrNull() ?: 0.0) <= 0) {
                        // These two ids are never released or hidden here, but they can still be
                        // deleted by the idle check below.
                        if (AppState.isLoggedIn && it.targetId != "system" && it.targetId != "100000") {
                            if (!JsonUtils.getBoolean(
                                    userInfo.extra,
                                    PrefKeys.strangeRelease,
                                    false
                                )
                            ) {
                                // The new extra keeps only favors, title image and the release
                                // flag, so the VIP fields written by fetchUserInfos are lost.
                                if (ActionHandler.maxCount < callSize) {
                                    val userExtra: MutableMap<String, Any?> = HashMap()
                                    userExtra[PrefKeys.favors] = 0
                                    userExtra[PrefKeys.titleImage] =
                                        IntimacyLabels.getLabel(0)
                                    userExtra[PrefKeys.strangeRelease] = true
                                    userInfo.extra = GsonUtils.toJson(userExtra)
                                    RongIM.getInstance().refreshUserInfoCache(userInfo)
                                    ActionHandler.maxCount++
                                } else if (it.unreadMessageCount > 0) {
                                    delList.add(it)
                                    ActionHandler.setStatus(ActionHandler.getStatus() + 1)
                                }
                            } else {
                                // Users already released get the same extra rewritten on every
                                // pass without using up maxCount.
                                val userExtra: MutableMap<String, Any?> = HashMap()
                                userExtra[PrefKeys.favors] = 0
                                userExtra[PrefKeys.titleImage] =
                                    IntimacyLabels.getLabel(0)
                                userExtra[PrefKeys.strangeRelease] = true
                                userInfo.extra = GsonUtils.toJson(userExtra)
                                RongIM.getInstance().refreshUserInfoCache(userInfo)
                            }
                        }
                    }
                    // Conversations without favors whose last message, in or out, is older than the configured hours are removed
                    if ((favors.toDoubleOrNull() ?: 0.0) <= 0 && (System.currentTimeMillis() - maxOf(it.receivedTime, it.sentTime)) > lastTime * 60 * 60 * 1000L) {
                        // The conversation is deleted in the IM SDK itself, not only left out of
                        // the returned list.
                        IMCenter.getInstance().removeConversation(
                            it.conversationType,
                            it.targetId,
                            null
                        )
                        delList.add(it)
                    }
                }
            }
            // Hidden conversations stay in the SDK; they are only left out of what this pass
            // returns.
            data.removeAll(delList)
            // Posted after every logged-in pass that reaches this point, whether or not anything
            // was removed.
            EventBus.getDefault().post(RedStrange(0))
        }
        return data
    }

    override fun getUserInfoData(
        data: MutableList<Conversation>,
        succ: DataProcessorSucc
    ) {
        if (AppState.isLoggedIn) {
            if (SPStaticUtils.getInt(PrefKeys.sysChannelClientCall, 0) == 2) {
                succ.successInfoData(data)
                return
            }
            // Comma separated ids of the conversations whose user info is not cached yet
            val buffer = StringBuffer()
            data.forEach {
                val userInfo = RongUserInfoManager.getInstance().getUserInfo(it.targetId)
                if (userInfo != null) {
                    return@forEach
                }
                buffer.append(it.targetId + ",")

            }
            // For ids 12 and 34 the buffer reads "12,34,", and the trailing comma is cut to give
            // "12,34".
            var targetIds = buffer.toString()
            if (targetIds.isNotEmpty()) {
                buffer.deleteCharAt(buffer.length - 1)
                targetIds = buffer.toString()
            }
            // When every user is cached, the callback runs at once and no request is sent.
            if (targetIds.isEmpty()) {
                succ.successInfoData(data)
                return
            }
            fetchUserInfos(data, targetIds, succ)
        } else {
            succ.successInfoData(data)
        }
    }

    /**
     * No conversation type is ever grouped.
     */
    override fun isGathered(type: Conversation.ConversationType?): Boolean {
        return false
    }
}
