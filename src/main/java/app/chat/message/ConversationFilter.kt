/*
 * Prunes the conversation list before it is shown by collecting conversations to drop and then
 * removing them from the incoming list in place. A conversation is kept in only two cases: no user
 * info is cached for its target, or a logged-in user has an unread, non-system conversation whose
 * target has a favors value of zero or less, is younger than the configured hour limit, and is not
 * flagged strangeRelease. Unread stranger conversations older than the limit are also deleted
 * through IMCenter.
 */
package app.chat.message

import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SPStaticUtils

import io.rong.imkit.IMCenter
import io.rong.imkit.config.BaseDataProcessor
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation

import java.util.LinkedList

import app.common.AppState
import app.common.PrefKeys

/**
 * 会话过滤
 *     过滤规则
 * 1 关注 　会话过滤
 * 2 系统会话过滤
 * 3 未找到好友信息　不过滤
 * 4 有未读消息的陌生会话，超过设定时间后删除
 */
class ConversationFilter : BaseDataProcessor<Conversation>() {

    /**
     * Returning false for every type means no conversation type is grouped into an aggregate
     * entry.
     */
    override fun isGathered(type: Conversation.ConversationType): Boolean {
        return false
    }
    override fun filtered(
        data: MutableList<Conversation>,
        type: Int
    ): MutableList<Conversation> {
        val filterConversation = LinkedList<Conversation>()
        for (c in data) {
            val userInfo = RongUserInfoManager.getInstance().getUserInfo(c.targetId)
            if (userInfo != null) {
                val extra = userInfo.extra
                // A missing or non-numeric favors value counts as 0.0, so the target is treated as
                // not followed.
                val favor = JsonUtils.getString(extra, PrefKeys.favors, "0")
                val strangeRelease: Boolean =
                    JsonUtils.getBoolean(extra, PrefKeys.strangeRelease, false)
                if ((favor.toDoubleOrNull() ?: 0.0) <= 0 &&
                    AppState.isLoggedIn
                    &&
                    c.targetId != "system" //系统会话
                    &&
                    c.targetId !=
                    "100000" //系统 会话
                ) {
                    if (c.unreadMessageCount > 0) {
                        val uncheckTime =
                            SPStaticUtils.getInt(PrefKeys.sysStrangeUncheck, 12)
                        // Converts hours to milliseconds; the default of 12 gives 12 × 3,600,000 =
                        // 43,200,000 ms.
                        val uncheckTimeMills = uncheckTime.toLong() * 60 * 60 * 1000
                        val no = System.currentTimeMillis() - c.receivedTime
                        // 未查看
                        if (no > uncheckTimeMills) {
                            IMCenter.getInstance().removeConversation(
                                c.conversationType, c.targetId, null
                            )
                            filterConversation.add(c)
                        } else {
                            if (strangeRelease) {
                                filterConversation.add(c)
                            }
                        }
                    } else {
                        //无未读消息 过滤
                        filterConversation.add(c)
                    }
                } else {
                    //已关注好友
                    filterConversation.add(c)
                }
            }
        }
        // The passed-in list itself is modified and returned, so the caller gets back the same
        // object.
        data.removeAll(filterConversation)
        return data
    }

}
