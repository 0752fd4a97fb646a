// Stand-in for RongCloud IM: a short video message, by its file's uri (and, once sent, the IM server's) and its length in seconds.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;

@MessageTag("RC:SightMsg")
public class SightMessage extends MediaMessageContent {
    private final int duration;

    public SightMessage(Uri localUri, int duration) {
        super(localUri, null);
        this.duration = duration;
    }

    public SightMessage(byte[] data) {
        this(readJson(data));
    }

    private SightMessage(JSONObject json) {
        super(json);
        duration = json.optInt("duration");
    }

    @Override
    public byte[] encode() {
        return writeMedia("duration", duration);
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel source) {
            return new SightMessage(source.createByteArray());
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };
}
