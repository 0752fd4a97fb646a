/*
 * Renders a message whose content is an HtmlPushMessage as an HTML-formatted text row in the chat
 * list, and as a summary line in the conversation list. The framework's MessageContent overrides
 * cast the content and hand off to same-named overloads typed to HtmlPushMessage. Binding styles
 * the bubble by conversation type, sets the parsed HTML text, and attaches a tap listener that
 * passes the raw content to ActionHandler through the companion's onHtmlClick. The row-level item
 * click is left unhandled.
 */
package app.chat.message

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ixvolio.berich.R
import com.ixvolio.berich.rongyun.HtmlPushMessage

import io.rong.imkit.Constants
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent

import app.common.ActionHandler

class HtmlMessageItemProvider() : BaseMessageItemProvider<MessageContent>() {

    /**
     * The nullable cast lets null through but throws ClassCastException for any other content
     * type, so only HtmlPushMessage content may reach this provider.
     */
    override fun getSummarySpannable(context: Context?, data: MessageContent?): Spannable? {
        return getSummarySpannable(context, data as HtmlPushMessage?)
    }

    fun getSummarySpannable(context: Context?, data: HtmlPushMessage?): Spannable? {
        // Null data or empty content yields null instead of an empty summary; otherwise the HTML
        // is parsed into styled spans.
        return if (null != data && !TextUtils.isEmpty(data.getContent())) SpannableString(
            Html.fromHtml(
                data.getContent()
            )
        ) else null


    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.rc_html_message_item, parent, false)
        val holder = ViewHolder(parent.context, view)
        return holder
    }

    override fun bindMessageContentViewHolder(
        parent: ViewHolder,
        viewHolder: ViewHolder?,
        data: MessageContent?,
        message: UiMessage?,
        position: Int,
        list: MutableList<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        bindMessageContentViewHolder(parent,
            viewHolder,
            data as HtmlPushMessage,
            message,
            position,
            list,
            listener)
    }

    fun bindMessageContentViewHolder(
        parent: ViewHolder,
        viewHolder: ViewHolder?,
        data: HtmlPushMessage,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        // Both branches set the background and the alpha because view holders are reused across
        // rows, so each row must overwrite styling left by a previous message. Private chats get a
        // 0.4-alpha bubble, and every other type gets a fully opaque one.
        val bubbleLayout = parent.getView<View>(R.id.view1)
        if (uiMessage != null && uiMessage.conversationType == Conversation.ConversationType.PRIVATE) {
            bubbleLayout.setBackgroundResource(io.rong.imkit.R.drawable.shape_40_alpha)
            bubbleLayout.alpha = 0.4f
        } else {
            bubbleLayout.setBackgroundResource(io.rong.imkit.R.drawable.rc_corner_style)
            bubbleLayout.alpha = 1.0f
        }
        val msg = parent.getView<TextView>(io.rong.callkit.R.id.rc_text)

        msg.text = Html.fromHtml(data.getContent())
        data.getContent()?.let {
            msg.setOnClickListener(View.OnClickListener {v-> onHtmlClick(data, v) })
        }
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        // Messages flagged as destruct are rejected, so this provider does not render them.
        return messageContent is HtmlPushMessage && !messageContent.isDestruct()
    }

    override fun onItemClick(holder: ViewHolder?,
                             data: MessageContent?,
                             message: UiMessage?,
                             position: Int,
                             list: MutableList<UiMessage>?,
                             listener: IViewProviderListener<UiMessage>?): Boolean {
        return onItemClick(holder, data as HtmlPushMessage?, message, position, list, listener)
    }

    fun onItemClick(holder: ViewHolder?,
                    data: HtmlPushMessage?,
                    message: UiMessage?,
                    position: Int,
                    list: MutableList<UiMessage>?,
                    listener: IViewProviderListener<UiMessage>?): Boolean {
        // Always returns false, so the row click is not consumed; taps on the text are handled by
        // the listener set during binding.
        return false
    }

    /**
     * mConfig is the base provider's configuration object, and assigning it does not copy it, so
     * these settings change that config. Read state is shown only when Constants.isVip is true,
     * and the content bubble is turned off.
     */
    init {
        val configCopy: MessageItemProviderConfig =
            mConfig
        configCopy.showReadState = Constants.isVip
        configCopy.showContentBubble = false
    }
    companion object {
        fun onHtmlClick(htmlPushMessage: HtmlPushMessage, v: View) {
            ActionHandler.handleCertificationHtml(htmlPushMessage.content)
        }

    }

}
