// Stand-in for RongCloud IM: sends a picked video to a conversation as a short video message.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    /** duration is the video's length in milliseconds. */
    public void sendMedia(Context context, Conversation.ConversationType type, String targetId, Uri videoUri, long duration) {
        SightMessage content = new SightMessage(videoUri, (int) (duration / 1000));
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null, null);
    }
}
