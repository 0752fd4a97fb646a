// Stand-in for RongCloud IM: how a message provider's rows are framed (read state shown, content in a bubble).
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showReadState = false;
    public boolean showContentBubble = true;
}
