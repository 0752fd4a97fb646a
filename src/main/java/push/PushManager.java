/*
 * Singleton that buffers reported event and perf records in two in-memory maps, which it shares
 * with EventMap and PerfMap, and then flushes and uploads them. reportEvent and reportPerf check
 * EventConfig and queue work on a single-thread executor. Each added record either flushes at once
 * when ten are pending or schedules a delayed job through al. scheduleEventUpload and
 * schedulePerfUpload register periodic bq and br jobs of at least 1800 seconds, plus a one-off
 * upload when the last upload time read through bw is older than that interval.
 */
package push;

import android.content.Context;

import com.xiaomi.push.al;
import com.xiaomi.push.bp;
import com.xiaomi.push.bq;
import com.xiaomi.push.br;
import com.xiaomi.push.bs;
import com.xiaomi.push.bt;
import com.xiaomi.push.bw;
import com.xiaomi.push.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import reportdata.EventConfig;
import reportdata.EventRecord;
import reportdata.PerfRecord;
import reportdata.Record;
import logging.LogUtil;
import processor.EventMap;
import processor.PerfMap;
import processor.Reporter;

public class PushManager {
    /**
     * The context from the first getInstance call; later calls reuse it.
     */
    public Context context;
    /**
     * A single thread runs EventTask, PerfTask and the bs uploads one at a time, so these never
     * overlap one another.
     */
    public ExecutorService executor;
    /**
     * Maps an outer key to an inner key to a Record; countPerfs sums the PerfRecord count fields
     * inside it.
     */
    public HashMap<String, HashMap<String, Record>> perfRecords;
    /**
     * Maps a key to a list of records; countEvents sums the list sizes.
     */
    public HashMap<String, ArrayList<Record>> eventRecords;
    public EventMap eventMap;
    public PerfMap perfMap;
    public EventConfig eventConfig;
    //用来区分上报的数据来源
    public String appTag;

    /**
     * Delay passed to scheduleJob after each record below the flush threshold: 30 or 10 depending
     * on m.a().
     */
    public static final int uploadThreshold = m.a() ? 30 : 10;

    public PushManager(Context context) {
        executor = Executors.newSingleThreadExecutor();
        perfRecords = new HashMap<String, HashMap<String, Record>>();
        eventRecords = new HashMap<String, ArrayList<Record>>();
        this.context = context;
    }

    public void setAppTag(String appTag) {
        this.appTag = appTag;
    }

    public static volatile PushManager instance;

    /**
     * Double-checked locking on a volatile field creates the instance once; after that the context
     * argument is ignored.
     */
    public static PushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * Null lists count as zero; lists of 3 and 7 give 10, which makes addEventRecord flush.
     */
    public final int countEvents() {
        int count = 0;
        if (eventRecords != null) {
            for (String eventKey : eventRecords.keySet()) {
                ArrayList<Record> records = eventRecords.get(eventKey);
                count += records == null ? 0 : records.size();
            }
        }

        return count;
    }

    /**
     * Sums PerfRecord.count values, not entries: two entries with counts 4 and 6 give 10. Values
     * of other Record types add nothing.
     */
    public final int countPerfs() {
        int count = 0;
        if (perfRecords != null) {
            for (String eventKey : perfRecords.keySet()) {
                HashMap<String, Record> aMap = perfRecords.get(eventKey);
                if (aMap != null) {
                    for (String key : aMap.keySet()) {
                        Record record = aMap.get(key);
                        if (record instanceof PerfRecord) {
                            count += ((PerfRecord) record).count;
                        }
                    }
                }
            }
        }

        return count;
    }

    /**
     * Synchronized so that concurrent callers build the default config at most once.
     */
    public synchronized EventConfig getEventConfig() {
        if (eventConfig == null) {
            eventConfig = EventConfig.getDefault(context);
        }
        return eventConfig;
    }

    public EventRecord createEventRecord(int isSampled, String action) {
        EventRecord event = new EventRecord();
        event.action = action;
        event.timestamp = System.currentTimeMillis();
        event.sampled = isSampled;
        // The id comes from bp.a(6); region, category and op code are the same fixed values for
        // every record built here.
        event.id = bp.a(6);
        event.region = 1000;
        event.category = 1001;
        event.opCode = "E100004";
        event.setPackageName(context.getPackageName());
        event.setAppTag(appTag);
        return event;
    }

    /**
     * Both calls go through getInstance, which returns this same object once it exists.
     */
    public void scheduleJobs() {
        getInstance(context).scheduleEventUpload();
        getInstance(context).schedulePerfUpload();
    }

    public final void scheduleJob(al.a job, int delay) {
        al.a(context).b(job, delay);
    }

    /**
     * Passes the manager's own maps to the reporters through setEventMap and setPerfMap; records
     * sent before this call are dropped.
     */
    public void setup(EventConfig config, EventMap eMap, PerfMap pMap) {
        eventConfig = config;
        eventMap = eMap;
        perfMap = pMap;

        eventMap.setEventMap(eventRecords);
        perfMap.setPerfMap(perfRecords);
    }


    public void reportEvent(EventRecord record) {
        // Enablement is checked at report time, and the record is added later on the executor
        // thread.
        if (getEventConfig().isEventEnabled()) {
            executor.execute(new EventTask(this, record));
        }

    }

    public void reportPerf(PerfRecord pRecord) {
        if (getEventConfig().isPerfEnabled()) {
            executor.execute(new PerfTask(this, pRecord));
        }
    }

    /**
     * Does nothing while eventConfig is null or when all four values match the current config.
     */
    public void updateConfig(boolean eStatus, boolean pStatus, long eInterval, long pInterval) {
        //配置有任何变更时，重建配置并按需重新调度或取消上报任务
        if (eventConfig != null
                && (eStatus != eventConfig.isEventEnabled()
                || pStatus != eventConfig.isPerfEnabled()
                || eInterval != eventConfig.getEventInterval()
                || pInterval != eventConfig.getPerfInterval())) {
            // Read before eventConfig is replaced, because the comparisons below need the old
            // intervals.
            long oldEventInterval = eventConfig.getEventInterval();
            long oldPerfInterval = eventConfig.getPerfInterval();

            // The rebuilt config keeps the old extra and takes a fresh identity from
            // bt.a(context). Example: raising the event interval from 3600 to 7200 with events
            // still enabled reruns scheduleEventUpload.
            eventConfig = EventConfig
                    .newBuilder()
                    .setIdentity(bt.a(context))
                    .setExtra(eventConfig.getExtra())
                    .setEventEnabled(eStatus)
                    .setEventInterval(eInterval)
                    .setPerfEnabled(pStatus)
                    .setPerfInterval(pInterval)
                    .build(context);

            // Disabling runs al.a(String) with the event job string; an unchanged interval leaves
            // the existing job alone.
            if (!eventConfig.isEventEnabled()) {
                al.a(context).a("100886");
            } else if (oldEventInterval != eventConfig.getEventInterval()) {
                LogUtil.logDebug(context.getPackageName() + "reset event job " + eventConfig.getEventInterval());
                scheduleEventUpload();
            }

            // Perf settings follow the same rule, using their own job string.
            if (!eventConfig.isPerfEnabled()) {
                al.a(context).a("100887");
            } else if (oldPerfInterval != eventConfig.getPerfInterval()) {
                LogUtil.logDebug(context.getPackageName() + " reset perf job " + eventConfig.getPerfInterval());
                schedulePerfUpload();
            }
        }
    }

    public void runEventUpload() {
        // The upload runs on the executor, so it starts only after the record tasks already queued
        // there.
        if (getEventConfig().isEventEnabled()) {
            bs bs = new bs();
            bs.a(context);
            bs.a(eventMap);
            executor.execute(bs);
        }
    }

    /**
     * Exceptions, including one from a flush before setup, are logged with a "we:" prefix and
     * swallowed, so the calling thread keeps running.
     */
    public final void flushEventMap() {
        try {
            eventMap.b();
        } catch (Exception e) {
            LogUtil.logError("we: " + e.getMessage());
        }
    }

    public final void addPerfRecord(PerfRecord pRecord) {
        // Records that arrive before setup find a null reporter and are dropped.
        Reporter reporter = perfMap;
        if (reporter != null) {
            reporter.a(pRecord);
            // Ten or more pending perf counts flush at once and run al.a(String) with ReportJob's
            // string; below that the delayed ReportJob is scheduled again.
            if (countPerfs() >= 10) {
                flushPerfMap();
                al.a(context).a("100889");
            } else {
                scheduleJob(new ReportJob(this), uploadThreshold);
            }
        }
    }

    public final void addEventRecord(EventRecord record) {
        Reporter reporter = eventMap;
        if (reporter != null) {
            reporter.a(record);
            // Example: with 9 events pending, the tenth flushes at once and runs al.a(String) with
            // "100888"; with fewer, a FlushTask is scheduled with delay uploadThreshold.
            if (countEvents() >= 10) {
                flushEventMap();
                al.a(context).a("100888");
            } else {
                scheduleJob(new FlushTask(this), uploadThreshold);
            }
        }
    }

    public void runPerfUpload() {
        if (getEventConfig().isPerfEnabled()) {
            // Works like runEventUpload, but uses perfMap and the perf switch.
            bs bs = new bs();
            bs.a(perfMap);
            bs.a(context);
            executor.execute(bs);
        }
    }

    public final void scheduleEventUpload() {
        if (!PushManager.getInstance(context).getEventConfig().isEventEnabled()) return;

        bq job = new bq(context);
        int interval = (int) PushManager.getInstance(context).getEventConfig().getEventInterval();
        // The interval is in seconds with a floor of 1800: a configured 600 becomes 1800 and is
        // compared below as 1,800,000 ms.
        if (interval < 1800) {
            interval = 1800;
        }
        //上一次上传的时间
        long lastTime = bw.a(context).a("sp_client_report_status", "event_last_upload_time", 0L);

        // Example: a last upload 40 minutes ago is 2,400,000 ms, above 1,800,000, so
        // EventUploadTask is queued with delay 10.
        if (System.currentTimeMillis() - lastTime > interval * 1000) {
            // 距上次上传已超过间隔，先安排一次上传任务
            al.a(context).a(new EventUploadTask(this, job), 10);
        }

        // The class lock keeps two callers from interleaving; when adding the job returns false,
        // al.a(String) runs and the job is added once more.
        synchronized (PushManager.class) {
            if (!al.a(context).a(job, interval)) {
                al.a(context).a("100886");
                al.a(context).a(job, interval);
            }
        }
    }

    public final void schedulePerfUpload() {
        // Mirrors scheduleEventUpload, using br, the perf timestamp key, delay 15 and the perf job
        // string.
        if (!PushManager.getInstance(context).getEventConfig().isPerfEnabled()) return;

        br job = new br(context);
        int interval = (int) PushManager.getInstance(context).getEventConfig().getPerfInterval();
        if (interval < 1800) {
            interval = 1800;
        }
        //上一次上传的时间
        long lastTime = bw.a(context).a("sp_client_report_status", "perf_last_upload_time", 0L);

        if (System.currentTimeMillis() - lastTime > interval * 1000) {
            // 距上次上传已超过间隔，先安排一次上传任务
            al.a(context).a(new PerfUploadTask(this, job), 15);
        }

        synchronized (PushManager.class) {
            if (!al.a(context).a(job, interval)) {
                al.a(context).a("100887");
                al.a(context).a(job, interval);
            }
        }
    }

    public final void flushPerfMap() {
        // Works like flushEventMap for perf records, logging with a "wp:" prefix.
        try {
            perfMap.b();
        } catch (Exception e) {
            LogUtil.logError("wp: " + e.getMessage());
        }
    }
}
