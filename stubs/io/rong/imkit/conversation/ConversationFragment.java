// Stand-in for RongCloud IM: a conversation's screen body, its stored messages over the quick words, an emoji row and the text input.
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversationlist.OftenWordsAdapter;
import io.rong.imkit.event.ClickMoreWordsEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * The screen is built in code from a message list, a quick-words row, a ten-emoji row and a plain
 * text box with a send button. RongCloud's conversation fragment instead inflates its own layout
 * and takes input through its extension bar, which carries a full emoji board, voice input and
 * plugins.
 */
public class ConversationFragment extends Fragment {
    private static final String[] EMOJI = {"😀", "😂", "😍", "😘", "😭", "😡", "👍", "🌹", "❤", "🎉"};
    protected BaseAdapter<UiMessage> mAdapter;
    private RecyclerView messageList;
    private RecyclerView oftenWords;
    private View oftenWordsRow;
    private View emojiRow;
    private EditText input;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private final Runnable watcher = () -> messageList.post(this::refresh);

    /** The conversation is the activity's: its "targetId" and "ConversationType" extras, as the kit's routes put them. */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra("targetId");
        String type = intent.getStringExtra("ConversationType");
        if (type != null) conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.ROOT));

        mAdapter = new BaseAdapter<>(RongConfigCenter.conversationConfig().getProviderManager());
        mAdapter.setOnItemClickListener(new MessageClicks());
        messageList = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(mAdapter);

        oftenWords = new RecyclerView(context);
        oftenWords.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        TextView more = new TextView(context);
        more.setText("更多");
        more.setPadding(24, 16, 24, 16);
        more.setOnClickListener(v -> EventBus.getDefault().post(new ClickMoreWordsEvent()));
        oftenWordsRow = row(context, oftenWords, more);
        oftenWordsRow.setVisibility(View.GONE);

        LinearLayout emoji = new LinearLayout(context);
        for (String face : EMOJI) {
            TextView key = new TextView(context);
            key.setText(face);
            key.setTextSize(22);
            key.setPadding(12, 8, 12, 8);
            key.setOnClickListener(v -> input.getText().insert(Math.max(0, input.getSelectionStart()), face));
            emoji.addView(key);
        }
        emojiRow = emoji;
        emojiRow.setVisibility(View.GONE);

        input = new EditText(context);
        input.setId(io.rong.imkit.R.id.rc_edit_text);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            send(TextMessage.obtain(text));
            input.setText("");
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(oftenWordsRow);
        root.addView(emojiRow);
        root.addView(row(context, input, send));
        return root;
    }

    /** A row where the first view takes the width the second leaves. */
    private static View row(Context context, View first, View second) {
        LinearLayout row = new LinearLayout(context);
        row.addView(first, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(second);
        return row;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IMCenter.getInstance().addWatcher(watcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        refresh();
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeWatcher(watcher);
        super.onDestroyView();
    }

    /** Shows the stored messages; those that come while the chat is in front are read at once. */
    private void refresh() {
        if (isResumed()) RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        List<UiMessage> items = new ArrayList<>();
        // Every stored message is loaded and rebound on each refresh, with no paging. RongCloud's
        // conversation screen loads history a page at a time and adds new messages to the list as
        // they arrive.
        for (Message message : RongIMClient.getInstance().getMessages(conversationType, targetId)) items.add(new UiMessage(message));
        mAdapter.setDataCollection(items);
        messageList.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private void send(MessageContent content) {
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null, null);
    }

    /** Shows the quick words; a tap on one hands it to sendMsg. */
    public void initOftenWords(List<String> words) {
        OftenWordsAdapter adapter = new OftenWordsAdapter(getContext(), words);
        adapter.setOnItemClick(this::sendMsg);
        oftenWords.setAdapter(adapter);
        oftenWordsRow.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Gets the quick word the user tapped; what to do with it is the subclass's to say. */
    public void sendMsg(String msg) {
    }

    /** Shows the emoji row, or hides it when it shows; a tapped emoji goes into the input at the cursor. */
    public void showEmotion() {
        emojiRow.setVisibility(emojiRow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** A tap goes to the message's provider first, then to the app's click listener. */
    private class MessageClicks implements BaseAdapter.OnItemClickListener<UiMessage> {
        @Override
        @SuppressWarnings("unchecked")
        public void onItemClick(ViewHolder holder, UiMessage item, int position) {
            IViewProvider<UiMessage> provider = mAdapter.getProvider(item);
            if (provider instanceof BaseMessageItemProvider && ((BaseMessageItemProvider<MessageContent>) provider)
                    .onItemClick(holder, item.getMessage().getContent(), item, position, mAdapter.getData(), null)) return;
            ConversationClickListener listener = RongIM.getConversationClickListener();
            if (listener != null) listener.onMessageClick(getContext(), holder.itemView, item.getMessage());
        }

        @Override
        public boolean onItemLongClick(ViewHolder holder, UiMessage item, int position) {
            ConversationClickListener listener = RongIM.getConversationClickListener();
            return listener != null && listener.onMessageLongClick(getContext(), holder.itemView, item.getMessage());
        }
    }
}
