// Stand-in for RongCloud IM (IMKit's IMCenter): the kit's way to send and change messages and conversations, which RongIMClient keeps;
// it hands each delivered message to the app's interceptor first, and the kit's screens watch it.
package io.rong.imkit;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private final List<Runnable> watchers = new CopyOnWriteArrayList<>();

    static {
        RongIMClient.setListener(new RongIMClient.Listener() {
            @Override
            public boolean onReceived(Message message, int left, boolean offline) {
                MessageInterceptor interceptor = RongIM.getInstance().getMessageInterceptor();
                return interceptor != null && interceptor.interceptReceivedMessage(message, left, false, offline);
            }

            @Override
            public void onChanged() {
                INSTANCE.changed();
            }
        });
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return RongIMClient.getInstance().getContext();
    }

    /** Runs the watcher after each message this class sends or changes. */
    public void addWatcher(Runnable watcher) {
        watchers.add(watcher);
    }

    public void removeWatcher(Runnable watcher) {
        watchers.remove(watcher);
    }

    /**
     * Sends the message unless the app's interceptor consumes it; once the IM server has it, the interceptor and the
     * callback, if any, hear it. The push texts are for a notification to an offline receiver, which no device here shows.
     */
    public void sendMessage(Message message, String pushContent, String pushData, RongIMClient.ResultCallback<Message> callback) {
        MessageInterceptor interceptor = RongIM.getInstance().getMessageInterceptor();
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) return;
        RongIMClient.getInstance().sendMessage(message, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message sent) {
                if (interceptor != null) interceptor.interceptOnSentMessage(sent);
                if (callback != null) callback.onSuccess(sent);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) callback.onError(e);
            }
        });
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
        changed();
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, needCreate, callback);
        changed();
    }

    /** The conversation list's processors call this while they filter it, so it tells no watcher. */
    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    /** Keeps the changed message, so every list that shows it next shows its new state. */
    public void refreshMessage(Message message) {
        RongIMClient.getInstance().saveMessage(message);
        changed();
    }

    /** Keeps a message the current user sent elsewhere (a call's summary) in the conversation, unless the interceptor consumes it. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        MessageInterceptor interceptor = RongIM.getInstance().getMessageInterceptor();
        if (interceptor != null && interceptor.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, sentTime)) return;
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(RongIMClient.getInstance().getCurrentUserId());
        message.setSentStatus(sentStatus);
        insert(message, callback);
    }

    /** Keeps a message from senderId that did not come through the relay (a call's summary), unless the interceptor consumes it. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId, Message.ReceivedStatus receivedStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        MessageInterceptor interceptor = RongIM.getInstance().getMessageInterceptor();
        if (interceptor != null && interceptor.interceptOnInsertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime)) return;
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderId);
        insert(message, callback);
    }

    private void insert(Message message, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().saveMessage(message);
        changed();
        if (callback != null) callback.onSuccess(message);
    }

    private void changed() {
        for (Runnable watcher : watchers) watcher.run();
    }
}
