// Stand-in for RongCloud CallLib: the kinds of a call's media and why a call ended, as the app's call events carry them.
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {
        AUDIO, VIDEO
    }

    public enum CallDisconnectedReason {
        /** The user called turned the call down. */
        REJECT
    }
}
