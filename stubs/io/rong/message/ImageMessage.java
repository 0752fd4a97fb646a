// Stand-in for RongCloud IM: a picture message, by the picture's uri and whether it goes at full size.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {
    private final Uri localUri;
    private final boolean full;

    public ImageMessage(Uri localUri, boolean full) {
        this.localUri = localUri;
        this.full = full;
    }

    public ImageMessage(byte[] data) {
        this(readJson(data));
    }

    private ImageMessage(JSONObject json) {
        this(Uri.parse(json.optString("localPath")), json.optBoolean("isFull"));
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public byte[] encode() {
        return writeJson("localPath", String.valueOf(localUri), "isFull", full);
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
