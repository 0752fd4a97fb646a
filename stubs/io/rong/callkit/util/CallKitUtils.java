// Stand-in for RongCloud CallKit: the call screen's helpers (name length, text shadow, button backgrounds) and the dialing and speaker state.
package io.rong.callkit.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.model.Message;

public class CallKitUtils {
    /** The longest nickname the call screen shows whole. */
    private static final int NICKNAME_MAX = 10;

    /** True while an outgoing call rings and is not answered yet. */
    public static boolean isDial;
    /** True while the call's sound goes to the speaker. */
    public static boolean speakerphoneState;

    public static String nickNameRestrict(String name) {
        if (name == null || name.length() <= NICKNAME_MAX) return name;
        return name.substring(0, NICKNAME_MAX) + "...";
    }

    /** A dark shadow keeps white text readable over video and photos. */
    public static void textViewShadowLayer(TextView textView, Context context) {
        if (textView == null) return;
        textView.setShadowLayer(2f, 0f, 1f, Color.argb(128, 0, 0, 0));
    }

    public static Drawable BackgroundDrawable(int resId, Context context) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** The received state of the summary a call from someone else leaves; the call itself was seen, so it is not unread. */
    public static Message.ReceivedStatus getReceivedStatus(RongCallCommon.CallDisconnectedReason reason) {
        return new Message.ReceivedStatus();
    }
}
