package com.valvoria.horizontalviewlib.transform;

import android.view.View;

import com.valvoria.horizontalviewlib.core.Pivot;

/**
 * Scales the centered item to full size and the others down to minScale, about their centers.
 */
public class ScaleTransformer implements ItemTransformer {
    private final Pivot pivotX = Pivot.X.CENTER.toPivot();
    private final Pivot pivotY = Pivot.Y.CENTER.toPivot();
    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        pivotX.applyPivot(item);
        pivotY.applyPivot(item);
        // 1 in the center, 0 from one item away on.
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (1f - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
