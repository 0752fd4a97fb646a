// Stand-in for RongCloud IM: a conversation and whether its last message came from the current user.
package io.rong.imkit.conversationlist.model;

public class ConversationReplyData {
    private String targetId;
    private boolean reply;

    public ConversationReplyData(String targetId, boolean reply) {
        this.targetId = targetId;
        this.reply = reply;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isReply() {
        return reply;
    }
}
