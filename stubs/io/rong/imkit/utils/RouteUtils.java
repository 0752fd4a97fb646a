// Stand-in for RongCloud IM: opens the kit's screens, using the activity the app registered for each (the kit's own list by default).
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

import io.rong.imkit.subconversationlist.SubConversationListActivity;
import io.rong.imlib.model.Conversation;

public class RouteUtils {
    private static final Map<RongActivityType, Class<? extends Activity>> activities = new EnumMap<>(RongActivityType.class);

    static {
        activities.put(RongActivityType.SubConversationListActivity, SubConversationListActivity.class);
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        activities.put(type, activity);
    }

    /** Opens the registered conversation screen with the target, the type's name and the caller's bundle as extras. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Class<? extends Activity> activity = activities.get(RongActivityType.ConversationActivity);
        if (context == null || activity == null) return;
        Intent intent = new Intent(context, activity);
        intent.putExtra("targetId", targetId);
        intent.putExtra("ConversationType", type.name().toLowerCase());
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the registered list of the type's conversations under the title (the kit's own unless the app registers one). */
    public static void routeToSubConversationListActivity(Context context, Conversation.ConversationType type, String title) {
        Class<? extends Activity> activity = activities.get(RongActivityType.SubConversationListActivity);
        if (context == null || activity == null) return;
        Intent intent = new Intent(context, activity);
        intent.putExtra("ConversationType", type.name().toLowerCase());
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public enum RongActivityType {
        ConversationActivity, SubConversationListActivity
    }
}
