// Stand-in for RongCloud CallLib: one participant of a call and the view that shows their video.
package io.rong.calllib;

import android.view.SurfaceView;

public class CallUserProfile {
    private final String userId;
    private final RongCallCommon.CallMediaType mediaType;
    private SurfaceView videoView;

    public CallUserProfile(String userId, RongCallCommon.CallMediaType mediaType) {
        this.userId = userId;
        this.mediaType = mediaType;
    }

    public String getUserId() {
        return userId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public SurfaceView getVideoView() {
        return videoView;
    }

    void setVideoView(SurfaceView videoView) {
        this.videoView = videoView;
    }
}
