// Stand-in for RongCloud IM: draws the messages no registered provider claims (text, pictures, a [kind] line for the rest), on the sender's side.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

public class PlainMessageItemProvider implements IMessageProvider<MessageContent> {
    @Override
    public boolean isItemViewType(UiMessage item) {
        // This provider claims every message. In RongCloud, each content type, such as text, image
        // or voice, has its own provider and row, and only unclaimed types fall to a default one.
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(2 * pad, pad, 2 * pad, pad);
        TextView text = new TextView(context);
        text.setId(android.R.id.text1);
        text.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        text.setBackgroundColor(Color.WHITE);
        text.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(context);
        image.setId(android.R.id.icon);
        image.setAdjustViewBounds(true);
        image.setMaxWidth(20 * pad);
        image.setMaxHeight(20 * pad);
        row.addView(text);
        row.addView(image);
        return new ViewHolder(context, row);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage item, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Message message = item.getMessage();
        boolean mine = message.getSenderUserId() != null && message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId());
        ((LinearLayout) holder.itemView).setGravity(mine ? Gravity.END : Gravity.START);
        MessageContent content = message.getContent();
        boolean picture = content instanceof ImageMessage;
        holder.setVisible(android.R.id.text1, !picture);
        holder.setVisible(android.R.id.icon, picture);
        if (picture) {
            ImageMessage image = (ImageMessage) content;
            RongConfigCenter.featureConfig().getKitImageEngine().loadImage(holder.getContext(),
                    String.valueOf(image.getMediaUrl() != null ? image.getMediaUrl() : image.getLocalUri()), holder.getView(android.R.id.icon));
        } else {
            holder.setText(android.R.id.text1, getSummarySpannable(holder.getContext(), content));
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        String summary;
        if (content instanceof TextMessage) summary = ((TextMessage) content).getContent();
        else if (content instanceof ImageMessage) summary = "[图片]";
        else if (content instanceof HQVoiceMessage) summary = "[语音]";
        else if (content instanceof SightMessage) summary = "[视频]";
        else if (content instanceof CallSTerminateMessage) summary = ((CallSTerminateMessage) content).getSummary();
        else {
            MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
            summary = tag == null ? "" : "[" + tag.value() + "]";
        }
        return new SpannableString(summary == null ? "" : summary);
    }
}
