// Stand-in for RongCloud IM: how the conversation list filters its rows and fetches their users; the base keeps every row as it is.
package io.rong.imkit.config;

import java.util.List;

import io.rong.imlib.model.Conversation;

public abstract class BaseDataProcessor<T> {
    public List<T> filtered(List<T> data, int type) {
        return data;
    }

    public boolean isGathered(Conversation.ConversationType type) {
        return false;
    }

    public void getUserInfoData(List<Conversation> data, DataProcessorSucc succ) {
        succ.successInfoData(data);
    }
}
