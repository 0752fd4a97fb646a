// Stand-in for RongCloud IM (IMLib's RongIMClient): keeps the app key, the registered message types and, for each
// user of this device, the conversations and messages (the SDK's local store); connects, sends and receives through
// the IM server stand-in (ImRelay), which keeps every user's mailbox in the backend stand-in.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    /** The registered content types by the name their @MessageTag gives them on the wire. */
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new LinkedHashMap<>();
    /** Sends go out one after another, in the order they were made. */
    private static final ExecutorService sender = Executors.newSingleThreadExecutor(r -> daemon(r, "im-send"));
    private static Listener listener;
    private static SignalListener signalListener;
    /** Each user's store on this device, by user id; opened on connect. */
    private final Map<String, Store> stores = new HashMap<>();
    private Store store = new Store();
    private int lastMessageId;
    /** The longest video, in seconds, that the media picker of a conversation takes. */
    private final int videoLimitTime = 300;
    private Context context;
    private String appKey;
    private String currentUserId;
    private String token;
    /** Counts connections: a reply or mail of an earlier one is dropped. */
    private int session;

    /** One user's conversations and messages, and how far their mailbox has been read. */
    private static class Store {
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final List<Message> messages = new ArrayList<>();
        long cursor;
    }

    /** What the kit hears: each delivered message before it is kept (true takes it: it is not kept), and each change. */
    public interface Listener {
        boolean onReceived(Message message, int left, boolean offline);

        void onChanged();
    }

    public static void setListener(Listener listener) {
        RongIMClient.listener = listener;
    }

    /** What the call library hears first: each delivered message (true takes it, and the kit never sees it). */
    public interface SignalListener {
        boolean onSignal(Message message, boolean offline);
    }

    public static void setSignalListener(SignalListener listener) {
        signalListener = listener;
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK in this process: no user's store is open yet. */
    public static void init(Context context, String appKey) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.appKey = appKey;
        INSTANCE.stores.clear();
        INSTANCE.logout();
        for (Class<? extends MessageContent> type : Arrays.asList(TextMessage.class, ImageMessage.class, HQVoiceMessage.class, SightMessage.class)) {
            registerMessageType(type);
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        messageTypes.put(tag.value(), type);
    }

    /**
     * Connects the user the IM server says the token belongs to and opens that user's store; then the mail that
     * waits for them, and all that comes while connected, is delivered. The callback runs on the main thread.
     */
    public static void connect(String token, int timeLimit, ConnectCallback callback) {
        int session = ++INSTANCE.session;
        daemon(() -> {
            ConnectionErrorCode error = null;
            String userId = null;
            try {
                userId = ImRelay.call("im/connect", "token", token).getString("uid");
            } catch (ImRelay.Refused e) {
                error = ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT;
            } catch (Exception e) {
                error = ConnectionErrorCode.RC_NET_UNAVAILABLE;
            }
            String connected = userId;
            ConnectionErrorCode failed = error;
            post(() -> {
                if (session != INSTANCE.session) return;
                if (failed == null) INSTANCE.open(connected, token, session);
                if (callback == null) return;
                if (failed == null) callback.onSuccess(connected);
                else callback.onError(failed);
            });
        }, "im-connect").start();
    }

    private void open(String userId, String token, int session) {
        currentUserId = userId;
        this.token = token;
        Store opened = stores.get(userId);
        if (opened == null) stores.put(userId, opened = new Store());
        store = opened;
        changed();
        Store polled = opened;
        long connectedAt = System.currentTimeMillis();
        daemon(() -> poll(session, polled, connectedAt), "im-poll").start();
    }

    /** Waits on the mailbox while this connection lasts; each batch is delivered on the main thread. */
    private void poll(int session, Store target, long connectedAt) {
        long after = target.cursor;
        while (session == this.session) {
            JSONArray mails;
            try {
                mails = ImRelay.call("im/poll", "token", token, "after", String.valueOf(after)).getJSONArray("mails");
            } catch (Exception e) {
                return;
            }
            if (mails.length() == 0) continue;
            after = mails.optJSONObject(mails.length() - 1).optLong("seq");
            long last = after;
            post(() -> receive(session, target, mails, last, connectedAt));
        }
    }

    private void receive(int session, Store target, JSONArray mails, long last, long connectedAt) {
        if (session != this.session) return;
        target.cursor = Math.max(target.cursor, last);
        for (int i = 0; i < mails.length(); i++) {
            JSONObject mail = mails.optJSONObject(i);
            Class<? extends MessageContent> type = messageTypes.get(mail.optString("objectName"));
            if (type == null || findMessage(mail.optString("uid")) != null) continue;
            MessageContent content;
            try {
                content = type.getConstructor(byte[].class).newInstance((Object) mail.optString("content").getBytes("UTF-8"));
            } catch (Exception e) {
                continue;
            }
            Message message = Message.obtain(mail.optString("targetId"), Conversation.ConversationType.valueOf(mail.optString("type")), content);
            message.setUId(mail.optString("uid"));
            message.setSenderUserId(mail.optString("senderUserId"));
            boolean mine = message.getSenderUserId().equals(currentUserId);
            if (mine) message.setSentStatus(Message.SentStatus.SENT);
            if (signalListener != null && signalListener.onSignal(message, mail.optLong("sentTime") < connectedAt)) continue;
            if (listener != null && listener.onReceived(message, mails.length() - 1 - i, mail.optLong("sentTime") < connectedAt)) continue;
            int flag = type.getAnnotation(MessageTag.class).flag();
            if ((flag & MessageTag.ISPERSISTED) == 0) continue;
            saveMessage(message);
            Conversation conversation = conversationOf(message.getConversationType(), message.getTargetId(), true);
            conversation.setLatestMessage(content);
            conversation.setSentTime(mail.optLong("sentTime"));
            if (!mine) conversation.setReceivedTime(System.currentTimeMillis());
            if (!mine && flag == MessageTag.ISCOUNTED) conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        changed();
    }

    /** Closes the connection; the user's store stays on the device for their next connect. */
    public void logout() {
        session++;
        currentUserId = null;
        token = null;
        store = new Store();
        changed();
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

    /**
     * Sends a message of the current user: kept at once as sending (unless its type is neither kept nor counted), its
     * media uploaded, then handed to the IM server, which puts it into the target's mailbox; then it is kept as sent
     * (or failed) and the callback, on the main thread, hears which.
     */
    public void sendMessage(Message message, ResultCallback<Message> callback) {
        if (message.getUId() == null) message.setUId(UUID.randomUUID().toString());
        message.setSenderUserId(currentUserId);
        message.setSentStatus(Message.SentStatus.SENDING);
        if ((message.getContent().getClass().getAnnotation(MessageTag.class).flag() & MessageTag.ISPERSISTED) != 0) {
            saveMessage(message);
            Conversation conversation = conversationOf(message.getConversationType(), message.getTargetId(), true);
            conversation.setLatestMessage(message.getContent());
            conversation.setSentTime(System.currentTimeMillis());
            changed();
        }
        int session = this.session;
        String token = this.token;
        sender.execute(() -> {
            boolean sent = false;
            try {
                MessageContent content = message.getContent();
                if (content instanceof MediaMessageContent && ((MediaMessageContent) content).getMediaUrl() == null) upload((MediaMessageContent) content, token);
                ImRelay.call("im/send", "token", token, "targetId", message.getTargetId(), "objectName", message.getObjectName(),
                        "messageUid", message.getUId(), "content", new String(content.encode(), "UTF-8"));
                sent = true;
            } catch (Exception ignored) {
            }
            boolean done = sent && session == this.session;
            post(() -> {
                message.setSentStatus(done ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
                changed();
                if (callback == null) return;
                if (done) callback.onSuccess(message);
                else callback.onError(ErrorCode.RC_MSG_SEND_FAILED);
            });
        });
    }

    /** The IM server keeps the file and gives the address it serves it at. */
    private static void upload(MediaMessageContent content, String token) throws Exception {
        Uri local = content.getLocalUri();
        File file = new File(local.getScheme() == null ? local.toString() : local.getPath());
        String url = ImRelay.call("im/upload", "token", token, "name", file.getName(),
                "file", Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(file.toPath()))).getString("url");
        content.setMediaUrl(Uri.parse(url));
    }

    /** Typing reaches the other side only while both are in the chat; no screen here shows it. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    /** The conversation's stored messages, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> found = new ArrayList<>();
        for (Message message : store.messages) {
            if (message.getConversationType() == type && message.getTargetId() != null && message.getTargetId().equals(targetId)) found.add(message);
        }
        return found;
    }

    /** Deletes the conversation's messages; the conversation itself stays, now empty. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        store.messages.removeAll(getMessages(type, targetId));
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
        for (Conversation conversation : store.conversations.values()) {
            if (types.length == 0 || Arrays.asList(types).contains(conversation.getConversationType())) found.add(conversation);
        }
        found.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(lastTime(b), lastTime(a)));
        return found;
    }

    private static long lastTime(Conversation conversation) {
        return Math.max(conversation.getSentTime(), conversation.getReceivedTime());
    }

    private Conversation conversationOf(Conversation.ConversationType type, String targetId, boolean create) {
        Conversation conversation = store.conversations.get(type + ":" + targetId);
        if (conversation == null && create) {
            conversation = new Conversation();
            conversation.setConversationType(type);
            conversation.setTargetId(targetId);
            store.conversations.put(type + ":" + targetId, conversation);
        }
        return conversation;
    }

    /** Finds the message with this unique id; the callback gets null when there is none. */
    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        Message found = findMessage(uid);
        post(() -> callback.onSuccess(found));
    }

    private Message findMessage(String uid) {
        for (Message message : store.messages) {
            if (uid != null && uid.equals(message.getUId())) return message;
        }
        return null;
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
        Message stored = findMessage(message.getMessageId());
        if (stored != null) store.messages.set(store.messages.indexOf(stored), message);
        else {
            if (message.getMessageId() <= 0) message.setMessageId(lastMessageId + 1);
            lastMessageId = Math.max(lastMessageId, message.getMessageId());
            store.messages.add(message);
        }
    }

    /** Takes the conversation off the list (its messages stay); the callback, if any, hears whether there was one. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation removed = store.conversations.remove(type + ":" + targetId);
        if (callback != null) post(() -> callback.onSuccess(removed != null));
    }

    private Message findMessage(int messageId) {
        for (Message message : store.messages) {
            if (message.getMessageId() == messageId) return message;
        }
        return null;
    }

    private static void changed() {
        if (listener != null) listener.onChanged();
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

    private static Thread daemon(Runnable runnable, String name) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_NET_UNAVAILABLE
    }

    public enum ErrorCode {
        MESSAGE_NOT_FOUND("no stored message has this id"),
        RC_MSG_SEND_FAILED("the IM server did not take the message");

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
