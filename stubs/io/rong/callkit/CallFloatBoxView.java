// Stand-in for RongCloud CallKit: the small box a minimized call shows in; it keeps the minimized call's state until hidden.
package io.rong.callkit;

import android.os.Bundle;

public class CallFloatBoxView {
    private static Bundle floatBoxState;

    /** Keeps the state of the call that was minimized. */
    static void showFloatBox(Bundle state) {
        floatBoxState = state;
    }

    static Bundle getFloatBoxState() {
        return floatBoxState;
    }

    public static void hideFloatBox() {
        floatBoxState = null;
    }
}
