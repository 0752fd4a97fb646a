// Stand-in for RongCloud IM: sends a picked picture to a conversation as an image message.
package io.rong.imkit.manager;

import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    /** isFull sends the picture at its full size rather than scaled down. */
    public void sendImage(Conversation.ConversationType type, String targetId, LocalMedia image, boolean isFull) {
        Uri uri = Uri.parse(image.getPath());
        if (uri.getScheme() == null) uri = Uri.fromFile(new File(image.getPath()));
        ImageMessage content = new ImageMessage(uri, isFull);
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null, null);
    }
}
