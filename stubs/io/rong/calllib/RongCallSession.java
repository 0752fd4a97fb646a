// Stand-in for RongCloud CallLib: one call — who called whom, its media, its extra, and when it started, was answered and ended.
package io.rong.calllib;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongCallSession implements Parcelable {
    private final String callId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String selfUserId;
    private final String callerUserId;
    private final String inviterUserId;
    private RongCallCommon.CallMediaType mediaType;
    private final String extra;
    private final long startTime;
    private long activeTime;
    private long endTime;
    private final List<CallUserProfile> participantProfileList = new ArrayList<>();

    RongCallSession(String callId, Conversation.ConversationType conversationType, String targetId, String selfUserId,
                    String callerUserId, RongCallCommon.CallMediaType mediaType, String extra, long startTime) {
        this.callId = callId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.selfUserId = selfUserId;
        this.callerUserId = callerUserId;
        // In this stub the inviter is always the caller, unlike CallLib, where getInviterUserId
        // gives the user who invited this one, which in a multi-party call can differ from the
        // caller.
        this.inviterUserId = callerUserId;
        this.mediaType = mediaType;
        this.extra = extra;
        this.startTime = startTime;
        participantProfileList.add(new CallUserProfile(selfUserId, mediaType));
        participantProfileList.add(new CallUserProfile(targetId, mediaType));
    }

    public String getCallId() {
        return callId;
    }

    /** The session id the server knows the call by; one call, one session. */
    public String getSessionId() {
        return callId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    /** The other side of a one-to-one call. */
    public String getTargetId() {
        return targetId;
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(RongCallCommon.CallMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public String getExtra() {
        return extra;
    }

    /** When the call was placed, in milliseconds. */
    public long getStartTime() {
        return startTime;
    }

    /** When the call was answered, in milliseconds; 0 while it was not. */
    public long getActiveTime() {
        return activeTime;
    }

    void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    /** When the call ended, in milliseconds; 0 while it goes on. */
    public long getEndTime() {
        return endTime;
    }

    void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<CallUserProfile> getParticipantProfileList() {
        return participantProfileList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callId);
        dest.writeString(conversationType.name());
        dest.writeString(targetId);
        dest.writeString(selfUserId);
        dest.writeString(callerUserId);
        dest.writeString(mediaType.name());
        dest.writeString(extra);
        dest.writeLong(startTime);
        dest.writeLong(activeTime);
        dest.writeLong(endTime);
    }

    public static final Creator<RongCallSession> CREATOR = new Creator<RongCallSession>() {
        @Override
        public RongCallSession createFromParcel(Parcel source) {
            RongCallSession session = new RongCallSession(source.readString(), Conversation.ConversationType.valueOf(source.readString()),
                    source.readString(), source.readString(), source.readString(),
                    RongCallCommon.CallMediaType.valueOf(source.readString()), source.readString(), source.readLong());
            session.activeTime = source.readLong();
            session.endTime = source.readLong();
            return session;
        }

        @Override
        public RongCallSession[] newArray(int size) {
            return new RongCallSession[size];
        }
    };
}
