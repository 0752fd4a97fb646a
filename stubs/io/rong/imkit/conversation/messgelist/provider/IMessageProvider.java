// Stand-in for RongCloud IM: what draws one kind of message in a conversation, and sums it up in the conversation list.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imlib.model.MessageContent;

public interface IMessageProvider<T extends MessageContent> extends IViewProvider<UiMessage> {
    /** The line the conversation list shows for this content, or null for none. */
    Spannable getSummarySpannable(Context context, T data);
}
