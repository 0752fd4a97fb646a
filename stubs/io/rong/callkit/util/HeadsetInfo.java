// Stand-in for RongCloud CallKit: a headset being plugged in or out, and its kind.
package io.rong.callkit.util;

public class HeadsetInfo {
    public enum HeadsetType {
        WiredHeadset(0), BluetoothA2dp(1);

        public final int value;

        HeadsetType(int value) {
            this.value = value;
        }
    }

    private final boolean insert;
    private final HeadsetType type;

    public HeadsetInfo(boolean insert, HeadsetType type) {
        this.insert = insert;
        this.type = type;
    }

    public boolean isInsert() {
        return insert;
    }

    public HeadsetType getType() {
        return type;
    }
}
