// Stand-in for RongCloud CallKit: the push text a call's invitation or hang-up carries to a user who is offline.
package io.rong.callkit.util;

import android.content.Context;

public class DefaultPushConfig {
    private final String title;
    private final String content;
    private final String pushData;

    private DefaultPushConfig(String title, String content, String pushData) {
        this.title = title;
        this.content = content;
        this.pushData = pushData;
    }

    public static DefaultPushConfig getInviteConfig(Context context, boolean isAudio, boolean isPrivate, String pushData) {
        return new DefaultPushConfig(appName(context), isAudio ? "邀请你进行语音通话" : "邀请你进行视频通话", pushData);
    }

    public static DefaultPushConfig getHangupConfig(Context context, boolean isPrivate, String pushData) {
        return new DefaultPushConfig(appName(context), "通话已结束", pushData);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPushData() {
        return pushData;
    }

    private static String appName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
