// Stand-in for RongCloud IM: a voice message, by its file's uri and its length in seconds.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Unlike the SDK's HQVoiceMessage, a media message content with a remote uri, this stub keeps only
 * the local path and duration.
 */
@MessageTag("RC:HQVCMsg")
public class HQVoiceMessage extends MessageContent {
    private final Uri localUri;
    private final int duration;

    public HQVoiceMessage(Uri localUri, int duration) {
        this.localUri = localUri;
        this.duration = duration;
    }

    public HQVoiceMessage(byte[] data) {
        this(readJson(data));
    }

    private HQVoiceMessage(JSONObject json) {
        this(Uri.parse(json.optString("localPath")), json.optInt("duration"));
    }

    @Override
    public byte[] encode() {
        return writeJson("localPath", String.valueOf(localUri), "duration", duration);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel source) {
            return new HQVoiceMessage(source.createByteArray());
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };
}
