/*
 * Samples a Path into parallel arrays of x, y and tangent angle, one point every 0.5 units of
 * length, taking all contours in order. It records the largest x and y as the width and height.
 * getPosTan maps a fraction of the sample count to a stored point and writes it into one reused
 * PosTan.
 */
package pathmeasure;

import android.graphics.Path;
import android.graphics.PathMeasure;

import com.wuyr.pathlayoutmanager.keyframes.PosTan;

public class PathPoints {

    /**
     * Total samples over all contours; after construction it equals the length of xs, ys and
     * angles.
     */
    public int count;

    public float[] xs;

    public float[] ys;

    public PosTan posTan;

    public float[] angles;

    /**
     * maxX and maxY start at 0, so only positive coordinates raise them; a path lying entirely at
     * negative x reports width 0.
     */
    public float maxX;

    public float maxY;

    public PathPoints(Path path) {
        measure(path);
        posTan = new PosTan();
    }

    public int getWidth() {
        return (int) maxX;
    }

    public int getHeight() {
        return (int) maxY;
    }

    public int getSampleCount() {
        return count;
    }

    public final void measure(Path path) {
        // A null or empty path is rejected with NullPointerException.
        if (path == null || path.isEmpty()) {
            throw new NullPointerException("path is empty!");
        }
        PathMeasure pathMeasure = new PathMeasure(path, false);
        xs = new float[0];
        ys = new float[0];
        angles = new float[0];
        do {
            float contourLength = pathMeasure.getLength();
            // Both ends are sampled: a contour of length 10 gives 10 / 0.5 + 1 = 21 samples, at
            // distances 0, 0.5, and so on up to 10.
            int count = (int) (contourLength / 0.5f) + 1;
            float[] originalXs = new float[count];
            float[] originalYs = new float[count];
            float[] originalAngles = new float[count];
            float[] position = new float[2];
            float[] tangent = new float[2];
            for (int j = 0; j < count; j++) {
                pathMeasure.getPosTan(j * contourLength / (count - 1), position, tangent);
                float x = position[0];
                if (x > maxX) {
                    maxX = x;
                }
                float y = position[1];
                if (y > maxY) {
                    maxY = y;
                }
                originalXs[j] = x;
                originalYs[j] = position[1];
                // atan2 yields -180 to 180 degrees, and normalizeAngle moves this into 0 to 360.
                originalAngles[j] = normalizeAngle((float) (Math.atan2(tangent[1], tangent[0]) * 180f / Math.PI));
            }
            this.count += count;
            // Each contour's samples are appended after the earlier ones by copying into arrays
            // grown by exactly count.
            float[] newXs = new float[xs.length + count];
            System.arraycopy(xs, 0, newXs, 0, xs.length);
            System.arraycopy(originalXs, 0, newXs, xs.length, count);
            xs = newXs;
            float[] newYs = new float[ys.length + count];
            System.arraycopy(ys, 0, newYs, 0, ys.length);
            System.arraycopy(originalYs, 0, newYs, ys.length, count);
            ys = newYs;
            float[] newAngles = new float[angles.length + count];
            System.arraycopy(angles, 0, newAngles, 0, angles.length);
            System.arraycopy(originalAngles, 0, newAngles, angles.length, count);
            angles = newAngles;
        } while (pathMeasure.nextContour());
    }

    /**
     * Returns null for a rate outside [0, 1); the returned object is shared and is overwritten by
     * the next call.
     */
    public PosTan getPosTan(float rate) {
        int index;
        if (rate >= 1f || rate < 0f) {
            return null;
        }
        // Truncates to the lower sample: with count 21, rate 0.5 gives index 10 and rate 0.99
        // gives index 20.
        index = (int) (count * rate);
        posTan.set(xs[index], ys[index], angles[index]);
        return posTan;
    }

    /**
     * 清空收集的数组
     */
    public void clear() {
        xs = null;
        ys = null;
        angles = null;
        posTan = null;
    }

    public final float normalizeAngle(float angle) {
        // For example, -90 becomes 270 and 45 stays 45.
        return angle < 0 ? angle + 360 : (angle > 360 ? angle % 360 : angle);
    }
}
