// Stand-in for RongCloud IM: a short video message, by its file's uri and its length in seconds.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:SightMsg")
public class SightMessage extends MessageContent {
    private final Uri localUri;
    private final int duration;

    public SightMessage(Uri localUri, int duration) {
        this.localUri = localUri;
        this.duration = duration;
    }

    public SightMessage(byte[] data) {
        this(readJson(data));
    }

    private SightMessage(JSONObject json) {
        this(Uri.parse(json.optString("localPath")), json.optInt("duration"));
    }

    @Override
    public byte[] encode() {
        return writeJson("localPath", String.valueOf(localUri), "duration", duration);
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
