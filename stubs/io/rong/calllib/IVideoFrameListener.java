// Stand-in for RongCloud CallLib: sees each local camera frame and returns the frame to send.
package io.rong.calllib;

public interface IVideoFrameListener {
    CallVideoFrame processVideoFrame(CallVideoFrame frame);
}
