// Stand-in for RongCloud CallLib: the events of the current call, which the call screen receives.
package io.rong.calllib;

import android.view.SurfaceView;

import cn.rongcloud.rtc.audioroute.RCAudioRouteType;

/**
 * Declares nine events; the CallLib listener also has others, such as onError and
 * onRemoteUserLeft.
 */
public interface IRongCallListener {
    void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo);

    void onCallConnected(RongCallSession callSession, SurfaceView localVideo);

    void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason);

    void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo);

    void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video);

    void onFirstRemoteVideoFrame(String userId, int height, int width);

    void onNetworkSendLost(int lossRate, int delay);

    void onNetworkReceiveLost(String userId, int lossRate);

    void resetHandFreeStatus(RCAudioRouteType activeAudioRoute);
}
