/*
 * Runnable that calls flushEventMap on the manager held by the given FlushTask.
 */
package push;

public class FlushRunnable implements Runnable {
    public final FlushTask task;

    public FlushRunnable(FlushTask flushTask) {
        this.task = flushTask;
    }

    @Override
    public void run() {
        task.manager.flushEventMap();
    }
}
