// Stand-in for RongCloud IM: a provider of notices, drawn across the conversation without a bubble or read state.
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.imlib.model.MessageContent;

public abstract class BaseNotificationMessageItemProvider<T extends MessageContent> extends BaseMessageItemProvider<T> {
    public BaseNotificationMessageItemProvider() {
        mConfig.showContentBubble = false;
        mConfig.showReadState = false;
    }
}
