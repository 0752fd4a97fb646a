/*
 * Runnable that passes one PerfRecord to PushManager.addPerfRecord when it runs, so reportPerf can
 * defer that work to the manager's executor.
 */
package push;

import reportdata.PerfRecord;

public class PerfTask implements Runnable {
    public final PerfRecord perfRecord;
    public final PushManager manager;

    public PerfTask(PushManager manager, PerfRecord perfRecord) {
        this.manager = manager;
        this.perfRecord = perfRecord;
    }

    @Override
    public void run() {
        manager.addPerfRecord(perfRecord);
    }
}
