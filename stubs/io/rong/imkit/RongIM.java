// Stand-in for RongCloud IM (IMKit's RongIM): start, connect and log out through RongIMClient, with the user cache of RongUserInfoManager, the message interceptor and the conversation click listener.
package io.rong.imkit;

import android.app.Application;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.calllib.RongCallClient;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static ConversationClickListener conversationClickListener;
    private MessageInterceptor messageInterceptor;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK; the kit (IMCenter) hears the deliveries from then on, and the call module its call signals. */
    public static void init(Application application, String appKey) {
        RongIMClient.init(application, appKey);
        RongUserInfoManager.getInstance().initAndUpdateUserDataBase();
        IMCenter.getInstance();
        RongCallClient.getInstance().init();
    }

    public static void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, timeLimit, callback);
    }

    public static void setUserInfoProvider(RongUserInfoManager.UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    public MessageInterceptor getMessageInterceptor() {
        return messageInterceptor;
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    /** The cache lives in memory only, so there is nothing stored to load ahead. */
    public void preLoadUserCache() {
    }

    /** Stores the message's sent status (FAILED shows it as not sent). */
    public void setMessageSentStatus(Message message, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageSentStatus(message, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }
}
