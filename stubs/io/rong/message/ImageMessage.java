// Stand-in for RongCloud IM: a picture message, by the picture's uri (and, once sent, the IM server's) and whether it goes at full size.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MediaMessageContent {
    private final boolean full;

    public ImageMessage(Uri localUri, boolean full) {
        super(localUri, null);
        this.full = full;
    }

    public ImageMessage(byte[] data) {
        this(readJson(data));
    }

    private ImageMessage(JSONObject json) {
        super(json);
        full = json.optBoolean("isFull");
    }

    @Override
    public byte[] encode() {
        return writeMedia("isFull", full);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
