package com.valvoria.horizontalviewlib.transform;

import android.view.View;

/**
 * Changes how an item looks from where it stands: position is 0 for the item in the center, -1 and
 * 1 for the items one step before and after it (clamped by the layout manager).
 */
public interface ItemTransformer {
    void transformItem(View item, float position);
}
