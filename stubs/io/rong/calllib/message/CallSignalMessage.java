// Stand-in for RongCloud CallLib: the signal one side of a call sends the other through the IM server (an
// invitation, its answer, a refusal, a hang-up, busy); neither kept nor counted.
package io.rong.calllib.message;

import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VCSignal", flag = MessageTag.NONE)
public class CallSignalMessage extends MessageContent {
    public static final String INVITE = "invite", ACCEPT = "accept", REFUSE = "refuse", HANGUP = "hangup", BUSY = "busy";

    /** One of INVITE, ACCEPT, REFUSE, HANGUP, BUSY. */
    public final String kind;
    public final String callId;
    /** AUDIO or VIDEO (an invitation's). */
    public final String mediaType;
    /** The app's extra of an invitation. */
    public final String extra;

    public CallSignalMessage(String kind, String callId, String mediaType, String extra) {
        this.kind = kind;
        this.callId = callId;
        this.mediaType = mediaType;
        this.extra = extra;
    }

    public CallSignalMessage(byte[] data) {
        this(readJson(data));
    }

    private CallSignalMessage(JSONObject json) {
        this(json.optString("kind"), json.optString("callId"), json.optString("mediaType", null), json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        // A null value writes no field.
        return writeJson("kind", kind, "callId", callId, "mediaType", mediaType, "extra", extra);
    }

    public static final Creator<CallSignalMessage> CREATOR = new Creator<CallSignalMessage>() {
        @Override
        public CallSignalMessage createFromParcel(Parcel source) {
            return new CallSignalMessage(source.createByteArray());
        }

        @Override
        public CallSignalMessage[] newArray(int size) {
            return new CallSignalMessage[size];
        }
    };
}
