/*
 * Customizes a messaging library's conversation fragment for one private chat. A factory packs the
 * peer's user id and profile into the fragment's arguments. onViewCreated reads them back, adds a
 * profile header above the message list only for peers whose id neither starts with "system" nor
 * equals "100000", and loads quick-reply words either from ActionHandler.tags or from a network
 * request. The header shows badges, nickname, age, intro and moment pictures, or else an invite
 * prompt that calls a request and posts a text with the result. sendMsg also builds a private text
 * message to the same user id and sends it through IMCenter.
 */
package com.ixvolio.berich.mvvm.view.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ActionHandler
import app.common.AppRouter
import app.common.RequestHelper
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.ImageLoader
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ViewMsgListHeadBinding
import com.ixvolio.berich.mvvm.model.OtherUserInfoData
import com.ixvolio.berich.mvvm.model.QuickShortWord
import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.ConversationFragment
import io.rong.message.TextMessage
import kotlinx.coroutines.launch
import app.common.HttpParamFactory
import app.common.awaitResult

class CustomConversationFragment : ConversationFragment() {

    /**
     * Filled from the arguments in onViewCreated, then used by the header click handlers, the
     * picture click route and sendMsg.
     */
    private var userId: String? = null
    private var userInfo : OtherUserInfoData? = null
    /**
     * Set only when the header is built, so for skipped peers it stays null and the null-safe
     * calls in inviteSendMoments do nothing.
     */
    private var headBinding: ViewMsgListHeadBinding? = null

    companion object {
        /**
         * The keys "USER_ID" and "data" must match the ones read in onViewCreated; data travels
         * through putSerializable.
         */
        fun newInstance(userId: String?, data: OtherUserInfoData?): CustomConversationFragment {
            val fragment = CustomConversationFragment()
            val args = Bundle().apply {
                putString("USER_ID", userId)
                putSerializable("data", data)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            userId = it.getString("USER_ID")
            userInfo = it.getSerializable("data") as OtherUserInfoData?
            if (userId != null && !userId!!.startsWith("system", true) && userId != "100000") {
                // mAdapter comes from the superclass and must exist because initHeaderView ends by
                // calling addHeaderView on it.
                if (mAdapter != null && context != null) {
                    initHeaderView()
                }
            }
        }
        // When ActionHandler.tags already holds words, they are reused and no request is made.
        if (ActionHandler.tags.isEmpty()) {
            initOftenWordList()
        } else {
            initOftenWords(ActionHandler.tags)
        }
    }

    fun initHeaderView() {
        val inflater = LayoutInflater.from(context)
        val headView: View = inflater.inflate(R.layout.view_msg_list_head, null)
        headBinding = DataBindingUtil.bind(headView)
        headBinding?.root?.setOnClickListener {
            ActionHandler.reportEvent(context, userId)
        }

        headBinding?.ivHead?.setOnClickListener {
            ActionHandler.reportEvent(context, userId)
        }
        headBinding?.layoutUserCommon?.ivReal?.visibility =
            if (userInfo?.humanStatus == 1) View.VISIBLE else View.GONE
        headBinding?.layoutUserCommon?.ivCounselor?.visibility =
            if (userInfo?.counselorStatus == 1) View.VISIBLE else View.GONE
        // Either VIP flag shows the badge, and isSelected marks super VIP: vip_state 1 with
        // super_vip_state 0 gives a visible, unselected badge and the highlighted nickname color.
        if (userInfo?.vip_state == 1 || userInfo?.super_vip_state == 1) {
            headBinding?.layoutUserCommon?.ivVip?.visibility = View.VISIBLE
            headBinding?.layoutUserCommon?.ivVip?.isSelected = userInfo?.super_vip_state == 1
            headBinding?.tvNick?.setTextColor(ColorUtils.getColor(R.color.color_FC5173))
        } else {
            headBinding?.layoutUserCommon?.ivVip?.visibility = View.GONE
            headBinding?.tvNick?.setTextColor(ColorUtils.getColor(R.color.color_333333))
        }

        ImageLoader.load(context, userInfo?.headUrl, headBinding?.ivHead)
        // A non-empty remark name wins over the profile name.
        if (ObjectUtils.isNotEmpty(userInfo?.remark_name)) {
            headBinding?.tvNick?.text = userInfo?.remark_name
        } else {
            headBinding?.tvNick?.text = userInfo?.name
        }
        // Codes "1" to "3" append a status string after the age; any other value, null included,
        // shows the age alone.
        when (userInfo?.maritalStatus) {
            "1" -> headBinding?.tvAge?.text = "${userInfo?.age}岁/${getString(R.string.text_single)}"
            "2" -> headBinding?.tvAge?.text = "${userInfo?.age}岁/${getString(R.string.text_in_love)}"
            "3" -> headBinding?.tvAge?.text = "${userInfo?.age}岁/${getString(R.string.text_married)}"
            else -> headBinding?.tvAge?.text = "${userInfo?.age}岁"
        }
        // An empty or null desc falls back to the no_introduce string.
        val desc: String = if (ObjectUtils.isNotEmpty(userInfo?.desc)) {
            userInfo?.desc ?: ""
        } else {
            getString(R.string.no_introduce)
        }
        SpanUtils.with(headBinding?.tvIntro)
            .append(getString(R.string.companion_voice) + "：")
            .append(desc)
            .create()
        val pics: List<String> =
            RequestHelper.splitToList(userInfo?.moments_images)
        // Only the first entry is checked, so a list whose first item is blank goes to the empty
        // branch.
        if (pics.isNotEmpty() && ObjectUtils.isNotEmpty(pics[0])) {
            val headPicAdapter = com.ixvolio.berich.mvvm.view.adapter.HeadPicAdapter()
            headBinding?.recyclerview?.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = headPicAdapter
            }
            headPicAdapter.setList(pics)
            // Every item click opens the same detail route for userId, whichever picture was
            // tapped.
            headPicAdapter.setOnItemClickListener { _, _, _ ->
                if (pics.isNotEmpty() && ObjectUtils.isNotEmpty(pics[0])) {
                    AppRouter.openVideoDynamicDetailByUid(userId!!)
                }
            }
        } else {
            headBinding?.recyclerview?.visibility = View.GONE
            // The invite prompt appears only when moments_invite is 1.
            headBinding?.tvEmptyDynamic?.visibility =
                if (userInfo?.moments_invite == 1) View.VISIBLE else View.GONE
            headBinding?.ivEmptyDynamic?.visibility =
                if (userInfo?.moments_invite == 1) View.VISIBLE else View.GONE
            headBinding?.tvEmptyDynamic?.setOnClickListener {
                inviteSendMoments()
            }

            headBinding?.ivEmptyDynamic?.setOnClickListener {
                inviteSendMoments()
            }
        }
        // The header is added to the adapter only after every view in it has been bound.
        mAdapter.addHeaderView(headView)
    }

    fun initOftenWordList() {
        this@CustomConversationFragment.lifecycleScope.launch {
            // A failed request is dropped with no message, and an empty list leaves the words
            // unchanged.
            runCatching {
                HttpParamFactory.instance.newParam("GetUserShortcutWord")
                    .awaitResult<QuickShortWord>()
            }.onSuccess {
                val list = it.list
                if (ObjectUtils.isNotEmpty(list)) {
                    initOftenWords(list)
                }
            }
        }
    }

    /**
     * On success it posts a fixed text and hides both prompts so the invite cannot be tapped
     * again; on failure it posts the text from getErrorMessage.
     */
    fun inviteSendMoments() {
        this@CustomConversationFragment.lifecycleScope.launch {
            runCatching {
                HttpParamFactory.instance.newParam("InviteSendMoments")
                    .add("to_uid", userInfo?.uid)
                    .awaitResult<String>()
            }.onSuccess {
                sendTextMessage("已成功邀请对方上传动态")
                headBinding?.tvEmptyDynamic?.visibility = View.GONE
                headBinding?.ivEmptyDynamic?.visibility = View.GONE
            }.onFailure { msg ->
                sendTextMessage(getErrorMessage(msg))
            }
        }
    }

    override fun sendMsg(msg: String?) {
        super.sendMsg(msg)
        val content = TextMessage.obtain(msg)
        // Addressed to userId as a PRIVATE conversation; all three callbacks are null, so the send
        // result is not observed here.
        val sendMsg = io.rong.imlib.model.Message.obtain(
            userId,
            io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
            content
        )
        IMCenter.getInstance().sendMessage(sendMsg, null, null, null)
    }
}
