package com.valvoria.horizontalviewlib;

/**
 * The axis HorizontalView lays its items out and scrolls along; the dsv_orientation attribute
 * gives the ordinal.
 */
public enum DSVOrientation {
    HORIZONTAL,
    VERTICAL
}
