// Stand-in for RongCloud IM (IMLib's RongIMClient): keeps the app key, the registered message types, the connection, the conversations and the messages in memory.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import kotlin.jvm.functions.Function1;

public class RongIMClient {
    /** Maps a token to the user id it belongs to, or null for a token that is not valid. The backend stand-in can set its own. */
    public static Function1<String, String> tokenValidator = token -> token;

    private static final RongIMClient INSTANCE = new RongIMClient();
    /** The registered content types by the name their @MessageTag gives them on the wire. */
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new LinkedHashMap<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private int lastMessageId;
    /** The longest video, in seconds, that the media picker of a conversation takes. */
    private final int videoLimitTime = 300;
    private Context context;
    private String appKey;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.appKey = appKey;
        for (Class<? extends MessageContent> type : Arrays.asList(TextMessage.class, ImageMessage.class, HQVoiceMessage.class, SightMessage.class)) {
            registerMessageType(type);
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        messageTypes.put(tag.value(), type);
    }

    /** Connects the user the token belongs to; the callback runs on the main thread, as the SDK's does. */
    public static void connect(String token, int timeLimit, ConnectCallback callback) {
        String userId = token == null || token.isEmpty() || tokenValidator == null ? null : tokenValidator.invoke(token);
        INSTANCE.currentUserId = userId;
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userId != null) callback.onSuccess(userId);
            else callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
        });
    }

    public void logout() {
        currentUserId = null;
    }

    public Context getContext() {
        return context;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** How far the device clock is ahead of the server's, in milliseconds; the server here is this machine. */
    public long getDeltaTime() {
        return 0;
    }

    public int getVideoLimitTime() {
        return videoLimitTime;
    }

    /** Keeps a message the current user sends: given a unique id and its sender, stored as sent, and made its conversation's latest. */
    public void sendMessage(Message message) {
        if (message.getUId() == null) message.setUId(UUID.randomUUID().toString());
        message.setSenderUserId(currentUserId);
        message.setSentStatus(Message.SentStatus.SENT);
        saveMessage(message);
        Conversation conversation = conversationOf(message.getConversationType(), message.getTargetId(), true);
        conversation.setLatestMessage(message.getContent());
        conversation.setSentTime(System.currentTimeMillis());
    }

    /** Typing reaches the other side through the messaging relay; in memory there is no one else to tell. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    /** The conversation's stored messages, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> found = new ArrayList<>();
        synchronized (messages) {
            for (Message message : messages) {
                if (message.getConversationType() == type && message.getTargetId() != null && message.getTargetId().equals(targetId)) found.add(message);
            }
        }
        return found;
    }

    /** Deletes the conversation's messages; the conversation itself stays, now empty. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (messages) {
            messages.removeAll(getMessages(type, targetId));
        }
        Conversation conversation = conversationOf(type, targetId, false);
        if (conversation != null) {
            conversation.setLatestMessage(null);
            conversation.setUnreadMessageCount(0);
        }
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversationOf(type, targetId, false);
        if (conversation != null) conversation.setUnreadMessageCount(0);
    }

    /** The callback gets the conversation, or null when there is none. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation conversation = conversationOf(type, targetId, false);
        post(() -> callback.onSuccess(conversation));
    }

    /** Pins or unpins the conversation, first making it when there is none and needCreate is set; the callback hears whether there was one. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     ResultCallback<Boolean> callback) {
        Conversation conversation = conversationOf(type, targetId, needCreate);
        if (conversation != null) conversation.setTop(isTop);
        if (callback != null) post(() -> callback.onSuccess(conversation != null));
    }

    /** The conversations of the given types (all when none is given), answered before this call returns. */
    public void getConversationList(SyncCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        callback.onSuccess(conversationsOf(types));
    }

    /** At most count conversations whose last message is older than timeStamp (0: from the newest on). */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        List<Conversation> page = new ArrayList<>();
        for (Conversation conversation : conversationsOf(types)) {
            if (page.size() >= count) break;
            if (timeStamp == 0 || lastTime(conversation) < timeStamp) page.add(conversation);
        }
        post(() -> callback.onSuccess(page));
    }

    /** Pinned conversations first, then the one with the newest message first. */
    private List<Conversation> conversationsOf(Conversation.ConversationType... types) {
        List<Conversation> found = new ArrayList<>();
        synchronized (conversations) {
            for (Conversation conversation : conversations.values()) {
                if (types.length == 0 || Arrays.asList(types).contains(conversation.getConversationType())) found.add(conversation);
            }
        }
        found.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(lastTime(b), lastTime(a)));
        return found;
    }

    private static long lastTime(Conversation conversation) {
        return Math.max(conversation.getSentTime(), conversation.getReceivedTime());
    }

    private Conversation conversationOf(Conversation.ConversationType type, String targetId, boolean create) {
        synchronized (conversations) {
            Conversation conversation = conversations.get(type + ":" + targetId);
            if (conversation == null && create) {
                conversation = new Conversation();
                conversation.setConversationType(type);
                conversation.setTargetId(targetId);
                conversations.put(type + ":" + targetId, conversation);
            }
            return conversation;
        }
    }

    /** Finds the message with this unique id; the callback gets null when there is none. */
    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        Message found = null;
        synchronized (messages) {
            for (Message message : messages) {
                if (uid != null && uid.equals(message.getUId())) {
                    found = message;
                    break;
                }
            }
        }
        Message result = found;
        post(() -> callback.onSuccess(result));
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        Message stored = findMessage(messageId);
        if (stored != null) stored.setExtra(extra);
        answer(stored != null, callback);
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        Message stored = findMessage(message.getMessageId());
        if (stored != null) stored.setSentStatus(message.getSentStatus());
        answer(stored != null, callback);
    }

    /** Keeps the message in place of the stored one with its id, or adds it with a new id. */
    public void saveMessage(Message message) {
        synchronized (messages) {
            Message stored = findMessage(message.getMessageId());
            if (stored != null) messages.set(messages.indexOf(stored), message);
            else {
                if (message.getMessageId() <= 0) message.setMessageId(lastMessageId + 1);
                lastMessageId = Math.max(lastMessageId, message.getMessageId());
                messages.add(message);
            }
        }
    }

    /** Takes the conversation off the list (its messages stay); the callback, if any, hears whether there was one. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation removed;
        synchronized (conversations) {
            removed = conversations.remove(type + ":" + targetId);
        }
        if (callback != null) post(() -> callback.onSuccess(removed != null));
    }

    private Message findMessage(int messageId) {
        synchronized (messages) {
            for (Message message : messages) {
                if (message.getMessageId() == messageId) return message;
            }
        }
        return null;
    }

    private static void answer(boolean found, ResultCallback<Boolean> callback) {
        if (callback == null) return;
        if (found) post(() -> callback.onSuccess(true));
        else post(() -> callback.onError(ErrorCode.MESSAGE_NOT_FOUND));
    }

    /** Callbacks run on the main thread, as the SDK's do. */
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum ErrorCode {
        MESSAGE_NOT_FOUND("no stored message has this id");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    /** A callback answered on the caller's thread, before the call returns. */
    public abstract static class SyncCallback<T> extends ResultCallback<T> {
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }
}
