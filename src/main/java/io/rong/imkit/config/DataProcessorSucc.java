/*
 * Callback interface that receives a list of Conversation objects.
 */
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface DataProcessorSucc {
    void successInfoData(List<Conversation> mConversation);
}
