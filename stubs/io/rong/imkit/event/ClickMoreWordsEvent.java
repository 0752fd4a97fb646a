// Stand-in for RongCloud IM: posted on the event bus when the user asks for more quick words in a conversation.
package io.rong.imkit.event;

public class ClickMoreWordsEvent {
}
