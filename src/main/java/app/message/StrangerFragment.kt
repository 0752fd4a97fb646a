/*
 * Builds on the library conversation list by putting a custom header view above it, with a banner,
 * shortcut rows and a summary row for conversations treated as coming from strangers. The header
 * is inflated and wired in onCreate, attached to the list in initView, and kept up to date from
 * onDataChange, which either calls loadStrangerMessages or shows placeholder text.
 * loadStrangerMessages fetches private conversations, drops those that match its exclusion rules,
 * and shows the newest remaining message preview. Clicks on the header rows go through onClick,
 * and RedStrange events hide the unread badge.
 */
package app.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.ImageLoader
import cn.bingoogolapple.bgabanner.BGABanner
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.SysBannerData
import com.ixvolio.berich.mvvm.model.event.RedStrange
import app.common.ActionHandler
import app.common.AppRouter
import app.common.AppState
import app.common.PrefKeys
import app.common.UdeskChatHelper
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import java.util.LinkedList

class StrangerFragment : ConversationListFragment(), View.OnClickListener {

    /**
     * Inflated once in onCreate and shared by every method that updates the header; every access
     * is null-safe, so updates before inflation are skipped.
     */
    private var headView: View? = null

    fun refreshList() {
        // Delegates to the inherited list refresh; the header summary is recomputed afterwards
        // through onDataChange.
        autoRefresh()
    }

    fun loadStrangerMessages() {
        // Requests one page of up to 100 private conversations; the header is only changed inside
        // the async callback.
        RongIMClient.getInstance().getConversationListByPage(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>?) {
                // With no conversations, both header texts fall back to the placeholder title and
                // empty-state line.
                if (conversations.isNullOrEmpty()) {
                    headView?.findViewById<TextView>(R.id.tv5)?.text = "陌生人消息"
                    headView?.findViewById<TextView>(R.id.tv6)?.text = "暂无陌生人消息"
                    return
                }

                // Conversations not collected here are treated as stranger messages
                val filteredList = LinkedList<Conversation>()
                // Conversations whose user info is not cached are never added to filteredList, so
                // they always stay in the result.
                for (conv in conversations) {
                    val userInfo = RongUserInfoManager.getInstance().getUserInfo(conv.targetId)
                    if (userInfo != null) {
                        val extra = userInfo.extra
                        val favors = JsonUtils.getString(extra, PrefKeys.favors, "0")
                        val strangeRelease = JsonUtils.getBoolean(extra, PrefKeys.strangeRelease, false)
                        
                        // Favors is read as text from the user's extra JSON; a missing or
                        // non-numeric value counts as 0.0, so that user falls into this branch.
                        if ((favors.toDoubleOrNull() ?: 0.0) <= 0 && AppState.isLoggedIn &&
                            conv.targetId != "system" && conv.targetId != "100000"
                        ) {
                            if (conv.unreadMessageCount > 0) {
                                // The window is in hours and defaults to 12, i.e. 12*60*60*1000 =
                                // 43,200,000 ms; an unread chat received 5 hours ago with
                                // strangeRelease false is not added here and is kept.
                                val sysStrangeUncheck = SPStaticUtils.getInt(PrefKeys.sysStrangeUncheck, 12)
                                if (System.currentTimeMillis() - conv.receivedTime > sysStrangeUncheck * 60 * 60 * 1000L) {
                                    filteredList.add(conv)
                                } else if (strangeRelease) {
                                    filteredList.add(conv)
                                }
                            } else {
                                // A zero-favors chat with nothing unread is always excluded.
                                filteredList.add(conv)
                            }
                        } else {
                            // Users with positive favors, the two fixed target ids, or a
                            // logged-out state are excluded.
                            filteredList.add(conv)
                        }
                    }
                }

                // Keeps the original order and removes excluded items by equality, leaving only
                // the stranger conversations.
                val filteredConversations = conversations.filter { it !in filteredList }.toMutableList()

                if (filteredConversations.isNotEmpty()) {
                    // Uses the first kept conversation as the preview source; message types other
                    // than text, voice or image get a generic label.
                    val latestMessage = filteredConversations[0].latestMessage
                    when (latestMessage) {
                        is TextMessage -> headView?.findViewById<TextView>(R.id.tv6)?.text = latestMessage.content
                        is HQVoiceMessage -> headView?.findViewById<TextView>(R.id.tv6)?.text = "[语音]"
                        is ImageMessage -> headView?.findViewById<TextView>(R.id.tv6)?.text = "[图片]"
                        else -> headView?.findViewById<TextView>(R.id.tv6)?.text = "[未知消息]"
                    }
                }
                // The title count comes from ActionHandler.getStatus(), not from the size of the
                // filtered list.
                headView?.findViewById<TextView>(R.id.tv5)?.text = "${ActionHandler.getStatus()}人给你打了招呼"
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        }, 0, 100, Conversation.ConversationType.PRIVATE)
    }

    fun onEvent(event: RedStrange) {
        // Only hides the badge; nothing here shows it again.
        headView?.findViewById<RelativeLayout>(R.id.rl_unread)?.visibility = View.GONE
    }

    override fun initView() {
        super.initView()
        // Depends on onCreate having already inflated headView, so the header is attached before
        // the list shows data.
        mList.addHeaderView(headView)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Each id matches one header row registered in onCreate; clicks from other views are
            // ignored.
            R.id.constraint_layout2 -> UdeskChatHelper.openCustomerService()
            R.id.constraint_layout3 -> AppRouter.openSeeMine()
            R.id.constraint_layout4 -> {
                RouteUtils.routeToSubConversationListActivity(
                    context,
                    Conversation.ConversationType.PRIVATE,
                    "陌生人消息"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the header is built so private chats support read receipts in this list.
        RongConfigCenter.conversationConfig().setSupportReadReceiptConversationType(Conversation.ConversationType.PRIVATE)

        // Inflated without a parent, because the list adds it later as a header.
        headView = LayoutInflater.from(context).inflate(R.layout.view_head_news, null)
        DataBindingUtil.bind<ViewDataBinding>(headView!!)

        headView?.findViewById<ConstraintLayout>(R.id.constraint_layout2)?.setOnClickListener(this)
        headView?.findViewById<ConstraintLayout>(R.id.constraint_layout3)?.setOnClickListener(this)
        headView?.findViewById<ConstraintLayout>(R.id.constraint_layout4)?.setOnClickListener(this)

        // Row 4 is hidden only when the stored channel flag is 2; when logged out its visibility
        // is left as the layout defines it.
        if (AppState.isLoggedIn) {
            if (SPStaticUtils.getInt(PrefKeys.sysChannelClientCall, 0) != 2) {
                headView?.findViewById<ConstraintLayout>(R.id.constraint_layout4)?.visibility = View.VISIBLE
            } else {
                headView?.findViewById<ConstraintLayout>(R.id.constraint_layout4)?.visibility = View.GONE
            }
        }

        if (AppState.isLoggedIn) {
            headView?.findViewById<ImageView>(R.id.iv_see)?.setImageResource(R.mipmap.ic_see_news)
        } else {
            headView?.findViewById<ImageView>(R.id.iv_see)?.setImageResource(R.mipmap.ic_see_news_male)
        }

        headView?.findViewById<BGABanner>(R.id.banner)?.apply {
            // Items come from AppState.banners as it is at creation time, and each image is loaded
            // with rounded corners of radius 8.
            setData(AppState.banners, null)
            
            setAdapter(BGABanner.Adapter<ImageView, SysBannerData> { banner, view, model, position ->
                if (model != null) {
                    ImageLoader.loadRoundImage(this@StrangerFragment.context, model.image, view, 8)
                }
            })
            
            setDelegate { banner, view, model, position ->
                if (ObjectUtils.isNotEmpty(model) && AppState.banners.isNotEmpty()) {
                    // The click reads AppState.banners by position, so the banner's data and that
                    // list must stay the same; only target_type 1 opens a page.
                    if (AppState.banners[position].target_type == 1) {
                        AppRouter.openH5Page(AppState.banners[position].target_content ?: "", 0)
                    }
                }
            }
        }
    }

    override fun onDataChange(uiConversations: MutableList<BaseUiConversation>) {
        // Calls the parent first so the list updates, then refreshes the header; when logged out
        // the header text is left unchanged.
        super.onDataChange(uiConversations)
        if (AppState.isLoggedIn) {
            if (SPStaticUtils.getInt(PrefKeys.sysChannelClientCall, 0) != 2 &&
                ActionHandler.getStatus() != 0) {
                loadStrangerMessages()
            } else {
                headView?.findViewById<TextView>(R.id.tv5)?.text = "陌生人消息"
                headView?.findViewById<TextView>(R.id.tv6)?.text = "暂无陌生人消息"
            }
        }
    }
}
