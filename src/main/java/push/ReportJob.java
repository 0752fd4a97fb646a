package push;

import com.xiaomi.push.al;

/**
 * Delayed job that flushes perf records if any are pending.
 */
public class ReportJob extends al.a {

    public final PushManager manager;

    public ReportJob(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public String a() {
        // Same string that addPerfRecord passes to al.a(String) after a threshold flush.
        return "100889";
    }

    @Override
    public void run() {
        // Nothing is queued when no perf counts are pending; the flush runs on the manager's
        // executor.
        if (manager.countPerfs() > 0) {
            manager.executor.execute(new PerfFlushRunnable(this));
        }
    }
}
