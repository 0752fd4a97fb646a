// Stand-in for RongCloud RTC: the view a participant's video is drawn in (a renderer: it stays blank here), optionally mirrored.
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.view.SurfaceView;

public class RCRTCVideoView extends SurfaceView {
    private boolean mirror;

    public RCRTCVideoView(Context context) {
        super(context);
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        setScaleX(mirror ? -1f : 1f);
    }
}
