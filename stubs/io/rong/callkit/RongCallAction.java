// Stand-in for RongCloud CallKit: why the call screen opens (the "callAction" extra).
package io.rong.callkit;

public enum RongCallAction {
    ACTION_OUTGOING_CALL, ACTION_INCOMING_CALL, ACTION_RESUME_CALL
}
