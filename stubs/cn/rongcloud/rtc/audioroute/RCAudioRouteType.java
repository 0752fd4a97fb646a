// Stand-in for RongCloud RTC: where a call's sound goes.
package cn.rongcloud.rtc.audioroute;

public enum RCAudioRouteType {
    EARPIECE, SPEAKER_PHONE, HEADSET, HEADSET_BLUETOOTH
}
