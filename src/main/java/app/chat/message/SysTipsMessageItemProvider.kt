/*
 * Draws system tips as a notice row in a chat and gives their summary. The kit picks this provider
 * through isMessageViewType, inflates the notice layout and then binds the content. The content is
 * parsed as HTML both in the row and in the summary.
 */
package app.chat.message

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.ixvolio.berich.R
import com.ixvolio.berich.rongyun.SysTipsPushMessage

import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * Shows a system tip as a notice across the chat, its text read as HTML.
 */
class SysTipsMessageItemProvider : BaseNotificationMessageItemProvider<SysTipsPushMessage>() {

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is SysTipsPushMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rc_item_information_notification_message, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        parent: ViewHolder,
        viewHolder: ViewHolder?,
        data: SysTipsPushMessage,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // A null content shows an empty notice. The text view's id comes from the call kit's
        // resources, so the inflated layout must hold a view with that id.
        parent.getView<TextView>(io.rong.callkit.R.id.rc_msg).text = Html.fromHtml(data.content ?: "")
    }

    override fun getSummarySpannable(context: Context?, data: SysTipsPushMessage?): Spannable? {
        val content = data?.content
        // Null or empty content gives no summary at all, whereas the row shows blank text in that
        // case.
        return if (content.isNullOrEmpty()) null else SpannableString(Html.fromHtml(content))
    }
}
