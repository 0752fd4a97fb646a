// Stand-in for RongCloud RTC: the media engine's speaker switch, applied to the device's audio routing.
package cn.rongcloud.rtc.api;

import android.content.Context;
import android.media.AudioManager;

import io.rong.imlib.RongIMClient;

public class RCRTCEngine {
    private static final RCRTCEngine INSTANCE = new RCRTCEngine();

    public static RCRTCEngine getInstance() {
        return INSTANCE;
    }

    public void enableSpeaker(boolean enabled) {
        Context context = RongIMClient.getInstance().getContext();
        AudioManager audio = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) audio.setSpeakerphoneOn(enabled);
    }
}
