// Stand-in for RongCloud CallLib: the kinds of a call's media and why a call ended, as the app's call events carry them.
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {
        AUDIO(0), VIDEO(1);

        /** The number the float box keeps for the media type. */
        public final int value;

        CallMediaType(int value) {
            this.value = value;
        }
    }

    public enum CallDisconnectedReason {
        /** This side hung up a call. */
        HANGUP,
        /** This side turned the call down. */
        REJECT,
        /** The other side hung up. */
        REMOTE_HANGUP,
        /** The user called turned the call down. */
        REMOTE_REJECT,
        /** The user called was already in a call. */
        REMOTE_BUSY_LINE
    }
}
