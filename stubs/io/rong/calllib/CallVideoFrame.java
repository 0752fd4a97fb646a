// Stand-in for RongCloud CallLib: one camera frame (NV21 bytes) handed to the app's frame listener before it is sent.
package io.rong.calllib;

public class CallVideoFrame {
    private byte[] data;
    private final int width;
    private final int height;
    private final int rotation;

    public CallVideoFrame(byte[] data, int width, int height, int rotation) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }
}
