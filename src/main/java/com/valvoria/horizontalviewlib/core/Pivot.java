/*
 * Holds a pivot choice for one axis and applies it to a view, while the X and Y enums build the
 * three standard choices for each axis. applyPivot reads the view's current size, so centre and
 * far-edge values are meaningful only after the view has been measured.
 */
package com.valvoria.horizontalviewlib.core;

import android.view.View;

public class Pivot {
    public int axis;
    public int anchor;

    public Pivot(int axis, int anchor) {
        this.axis = axis;
        this.anchor = anchor;
    }

    // axis 0 is X, 1 is Y; anchor -1 centers, -2 uses the far edge, any other value is a pixel offset
    public void applyPivot(View item) {
        // Any axis other than 0 or 1 leaves the view unchanged; for example, anchor -1 on a 200 px
        // wide view sets pivotX to 100.
        if (axis == 0) {
            switch (anchor) {
                case -2:
                    item.setPivotX(item.getWidth());
                    break;
                case -1:
                    item.setPivotX(item.getWidth() * 0.5f);
                    break;
                default:
                    item.setPivotX(anchor);
                    break;
            }
        } else if (axis == 1) {
            switch (anchor) {
                case -2:
                    item.setPivotY(item.getHeight());
                    break;
                case -1:
                    item.setPivotY(item.getHeight() * 0.5f);
                    break;
                default:
                    item.setPivotY(anchor);
            }
        }
    }

    /**
     * Each constant returns a new Pivot on every call, so callers can change its public fields
     * without affecting other callers.
     */
    public enum X {
        LEFT {
            @Override
            public Pivot toPivot() {
                return new Pivot(0, 0);
            }
        },
        CENTER {
            @Override
            public Pivot toPivot() {
                return new Pivot(0, -1);
            }
        },
        RIGHT {
            @Override
            public Pivot toPivot() {
                return new Pivot(0, -2);
            }
        };

        public abstract Pivot toPivot();
    }

    public enum Y {
        TOP {
            @Override
            public Pivot toPivot() {
                return new Pivot(1, 0);
            }
        },
        CENTER {
            @Override
            public Pivot toPivot() {
                return new Pivot(1, -1);
            }
        },
        BOTTOM {
            @Override
            public Pivot toPivot() {
                return new Pivot(1, -2);
            }
        };

        public abstract Pivot toPivot();
    }
}
