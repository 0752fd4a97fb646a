// Stand-in for RongCloud CallLib: the summary a call leaves in its conversation (why it ended, its media, who placed it, the app's extra).
package io.rong.calllib.message;

import android.os.Parcel;

import org.json.JSONObject;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * This stub has no getters for the reason, media type, direction or extra, unlike CallLib, whose
 * message has getReason, getMediaType, getDirection and getExtra.
 */
@MessageTag(value = "RC:VCSummary", flag = MessageTag.ISPERSISTED)
public class CallSTerminateMessage extends MessageContent {
    private RongCallCommon.CallDisconnectedReason reason;
    private RongCallCommon.CallMediaType mediaType;
    private String direction;
    private String extra;

    public CallSTerminateMessage() {
    }

    public CallSTerminateMessage(byte[] data) {
        JSONObject json = readJson(data);
        String reasonName = json.optString("reason", null);
        String mediaName = json.optString("mediaType", null);
        reason = reasonName == null ? null : RongCallCommon.CallDisconnectedReason.valueOf(reasonName);
        mediaType = mediaName == null ? null : RongCallCommon.CallMediaType.valueOf(mediaName);
        direction = json.optString("direction", null);
        extra = json.optString("extra", null);
    }

    public void setReason(RongCallCommon.CallDisconnectedReason reason) {
        this.reason = reason;
    }

    public void setMediaType(RongCallCommon.CallMediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** "MO" for a call this user placed, "MT" for one they received. */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** What the conversation shows of the call: its media and how long it took, else how it ended. */
    public String getSummary() {
        String time = extra == null ? "" : readJson(extra.getBytes()).optString("time");
        String end = !time.isEmpty() ? "通话时长 " + time : reason == RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE ? "对方忙"
                : reason == RongCallCommon.CallDisconnectedReason.REJECT || reason == RongCallCommon.CallDisconnectedReason.REMOTE_REJECT ? "已拒绝" : "已取消";
        return (mediaType == RongCallCommon.CallMediaType.VIDEO ? "[视频通话] " : "[语音通话] ") + end;
    }

    @Override
    public byte[] encode() {
        return writeJson("reason", reason == null ? null : reason.name(), "mediaType", mediaType == null ? null : mediaType.name(),
                "direction", direction, "extra", extra);
    }

    public static final Creator<CallSTerminateMessage> CREATOR = new Creator<CallSTerminateMessage>() {
        @Override
        public CallSTerminateMessage createFromParcel(Parcel source) {
            return new CallSTerminateMessage(source.createByteArray());
        }

        @Override
        public CallSTerminateMessage[] newArray(int size) {
            return new CallSTerminateMessage[size];
        }
    };
}
