// Stand-in for RongCloud CallKit: which ring a call plays.
package io.rong.callkit.util;

public enum RingingMode {
    Incoming, Outgoing
}
