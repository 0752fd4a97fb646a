package app.chat.message

import android.content.Context
import android.text.Spannable
import android.view.View
import android.view.ViewGroup

import com.ixvolio.berich.rongyun.CustomMessage

import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * Claims the server's control pushes (CustomMessage, handled by RongMessageInterceptor). They carry
 * data for the app, not text for the user, so their row shows nothing and they give no summary.
 */
class CustomMessageItemProvider : BaseNotificationMessageItemProvider<CustomMessage>() {

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is CustomMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = View(parent.context)
        view.visibility = View.GONE
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        parent: ViewHolder,
        viewHolder: ViewHolder?,
        data: CustomMessage,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
    }

    override fun getSummarySpannable(context: Context?, data: CustomMessage?): Spannable? {
        return null
    }
}
