/*
 * Runnable that passes one EventRecord to PushManager.addEventRecord when it runs, so reportEvent
 * can defer that work to the manager's executor.
 */
package push;

import reportdata.EventRecord;

public class EventTask implements Runnable {
    public final EventRecord record;
    public final PushManager manager;

    public EventTask(PushManager manager, EventRecord record) {
        this.manager = manager;
        this.record = record;
    }

    @Override
    public void run() {
        manager.addEventRecord(record);
    }
}
