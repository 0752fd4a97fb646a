// Stand-in for RongCloud IM: draws a conversation list row (the user's name, badges the app sets, the last message and the unread count).
package io.rong.imkit.conversationlist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class BaseConversationProvider implements IViewProvider<BaseUiConversation> {
    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    /** Title line: name, intimacy, VIP and lover-space badges (hidden until a provider shows them); then the last message. */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout title = new LinearLayout(context);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.addView(text(context, R.id.rc_conversation_title, 16, Color.rgb(0x33, 0x33, 0x33), null));
        title.addView(text(context, R.id.tv_intimacy, 12, Color.rgb(0xFC, 0x51, 0x73), null));
        title.addView(text(context, R.id.iv_vip, 12, Color.rgb(0xB8, 0x86, 0x0B), "VIP"));
        title.addView(text(context, R.id.iv_love_space, 12, Color.rgb(0xFC, 0x51, 0x73), "♥"));
        row.addView(title);
        row.addView(text(context, android.R.id.text2, 14, Color.rgb(0x99, 0x99, 0x99), null));
        return new ViewHolder(context, row);
    }

    private static TextView text(Context context, int id, int sizeSp, int color, String word) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setPadding(0, 0, Math.round(6 * context.getResources().getDisplayMetrics().density), 0);
        if (word != null) {
            view.setText(word);
            view.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        Conversation conversation = item.mCore;
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        String name = user == null ? conversation.getTargetId() : !TextUtils.isEmpty(user.getAlias()) ? user.getAlias() : user.getName();
        holder.setText(R.id.rc_conversation_title, name);
        CharSequence summary = RongConfigCenter.conversationConfig().getSummary(holder.getContext(), conversation.getLatestMessage());
        int unread = conversation.getUnreadMessageCount();
        // The unread count is written into the summary line as "(n) ". RongCloud's conversation
        // row shows it as a separate badge, next to a portrait and a time, neither of which this
        // stub draws.
        holder.setText(android.R.id.text2, unread > 0 ? "(" + unread + ") " + summary : summary);
    }
}
