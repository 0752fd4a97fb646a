/*
 * Static entry points that forward setup, record reports and configuration changes to the
 * PushManager singleton for the given context. init should run first so that the manager holds its
 * config and its maps.
 */
package push;

import android.content.Context;
import android.os.Process;

import com.xiaomi.push.h;

import reportdata.EventConfig;
import reportdata.EventRecord;
import reportdata.PerfRecord;
import logging.LogUtil;
import processor.EventMap;
import processor.PerfMap;

public class PushInitializer {
    public static void init(Context context, EventConfig config, EventMap map, PerfMap pMap) {
        LogUtil.logDebug("init in " + " pid :" + Process.myPid() + " threadId: " + Thread.currentThread().getId());
        // setup comes before scheduleJobs because the scheduling methods read the config stored
        // here.
        PushManager.getInstance(context).setup(config, map, pMap);

        // 仅在h.a(context)成立时调度上报任务
        if (h.a(context)) {
            LogUtil.logDebug("init in process　start scheduleJob");
            PushManager.getInstance(context).scheduleJobs();
        }
    }

    public static void reportEvent(Context context, EventRecord record) {
        // Null records are dropped here and never reach the manager.
        if (record != null) {
            PushManager.getInstance(context).reportEvent(record);
        }
    }

    public static void reportPerf(Context context, PerfRecord pRecord) {
        if (pRecord != null) {
            PushManager.getInstance(context).reportPerf(pRecord);
        }
    }

    public static void updateConfig(Context context, EventConfig config) {
        // A null config leaves every setting unchanged.
        if (config == null) {
            return;
        }
        // The manager compares these four values with its current config and acts only when one
        // differs.
        PushManager.getInstance(context).updateConfig(config.isEventEnabled(), config.isPerfEnabled(),
                config.getEventInterval(), config.getPerfInterval());
    }

}
