/*
 * Renders JoinHandsInfoNtfMessage notifications as HTML text rows and builds their
 * conversation-list summary. Each framework override casts MessageContent and delegates to an
 * overload typed to JoinHandsInfoNtfMessage. Tapping the text runs messageJump, which takes the
 * last href value out of the message HTML and splits it into a numeric jump type and an optional
 * value. It then posts both as a CertificationEvent on the default EventBus. The summary depends
 * on AppState.enabled: it is a fixed colored label with an inline icon when true, and the plain
 * message text otherwise.
 */
package app.chat.message

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.rongyun.JoinHandsInfoNtfMessage

import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider
import io.rong.imkit.event.CertificationEvent
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent

import java.util.Objects
import java.util.regex.Pattern

import app.common.AppState

import org.greenrobot.eventbus.EventBus

class JoinHandsMessageItemProvider() :
    BaseNotificationMessageItemProvider<MessageContent>() {

    override fun getSummarySpannable(context: Context, data: MessageContent?): Spannable? {
        return getSummarySpannable(context, data as JoinHandsInfoNtfMessage?)
    }

    /**
     * Matches on the wrapped message's content, while isMessageViewType checks a MessageContent
     * directly; both accept only JoinHandsInfoNtfMessage.
     */
    override fun isItemViewType(uiMessage: UiMessage): Boolean {
        return uiMessage.message.content is JoinHandsInfoNtfMessage
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rc_item_information_notification_message, parent, false)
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
        // This is a non-null cast, so null or any other content type throws here.
        bindMessageContentViewHolder(
            parent,
            viewHolder,
            data as JoinHandsInfoNtfMessage,
            message,
            position,
            list,
            listener
        )
    }

    fun bindMessageContentViewHolder(
        parent: ViewHolder,
        viewHolder: ViewHolder?,
        data: JoinHandsInfoNtfMessage,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        // Both branches set the same background, so private and other conversations look alike.
        val bubbleLayout = parent.getView<View>(R.id.view1)
        if (uiMessage != null && uiMessage.conversationType == Conversation.ConversationType.PRIVATE) {
            bubbleLayout.setBackgroundResource(R.drawable.shape_f4f4f4_10)
        } else {
            bubbleLayout.setBackgroundResource(R.drawable.shape_f4f4f4_10)
        }
        val msg = parent.getView<TextView>(io.rong.callkit.R.id.rc_msg)


        if (ObjectUtils.isNotEmpty(data.getMessage())) {
            msg.text = Html.fromHtml(data.getMessage())
            data.getMessage()?.let {
                msg.setOnClickListener(View.OnClickListener { v ->
                    onJoinHandsClick(
                        this@JoinHandsMessageItemProvider,
                        data,
                        v
                    )
                })
            }
        }
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is JoinHandsInfoNtfMessage
    }

    fun getSummarySpannable(context: Context, data: JoinHandsInfoNtfMessage?): Spannable? {
        return if (null != data && !TextUtils.isEmpty(data.message)) {
            if (AppState.enabled) {
                // The img src is the drawable's resource id written as a decimal string, which the
                // ImageGetter lambda turns back into a Drawable through loadDrawableById.
                SpannableString(
                    Html.fromHtml(
                        "<html><font color= '#FD614A'>[回复消息得礼物</font>" + "<img src=\""
                                + R.drawable.icon_hands_up + "\"/><font color= '#FD614A'>]</font></html>",
                        { source -> loadDrawableById(context, source) },
                        null
                    )
                )
            } else {
              // The message is wrapped as plain text, so any HTML tags in it are shown as written
              // rather than parsed.
              SpannableString(data.getMessage())
            }
        }  else {
            null
        }
    }


    companion object {
        fun loadDrawableById(context: Context, source: String): Drawable? {
            // Expects a numeric resource-id string and throws NumberFormatException on anything
            // else. It is only called with the id built in getSummarySpannable.
            val id = Integer.parseInt(source)
            val drawable: Drawable = context.getResources().getDrawable(id)
            // Html.fromHtml draws an image only within its bounds, so the drawable is sized to its
            // intrinsic width and height.
            drawable.setBounds(
                0,
                0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight()
            )
            return drawable
        }

        fun onJoinHandsClick(
            holder: JoinHandsMessageItemProvider,
            testMessage: JoinHandsInfoNtfMessage,
            v: View
        ) {
            holder.messageJump(testMessage.message)
        }
    }

    fun messageJump(notification: String?) {
        var dateStr = ""
        // The non-greedy group stops at the first closing quote. Because the loop overwrites
        // dateStr on each find, only the last href in the text is used.
        val p = Pattern.compile("href=\"(.*?)\"")
        val m = p.matcher(notification)
        while (m.find()) {
            // group(0) is the whole match, including href= and the quotes, which the next two
            // lines strip.
            dateStr = Objects.requireNonNull(m.group(0))
            dateStr = dateStr.replace("href=", "")
            dateStr = dateStr.replace("\"".toRegex(), "")
            LogUtils.e("dateStr = $dateStr")
        }
        // If no href is found, the defaults 0 and an empty value are posted.
        var jumType = 0
        var jumValue = ""
        if (ObjectUtils.isNotEmpty(dateStr)) {
            // Kotlin's split with a string delimiter treats * literally. For example, href="3*abc"
            // gives [3, abc], so jumType is 3 and jumValue is abc, while href="3" sets only
            // jumType to 3. Parts after the second are ignored, and a non-numeric first part makes
            // toInt throw.
            val value = dateStr.split("*")
            if (value.size == 1) {
                jumType = value[0].toInt()
            } else if (value.size > 1) {
                jumType = value[0].toInt()
                jumValue = value[1]
            }
        }
        EventBus.getDefault().post(CertificationEvent(jumType, jumValue))
    }
}
