// Stands in for the vendor push SDK's report tasks that its report client (src/main/java/push/PushManager) names
// beside the ones it ships (not served): the delayed flush of events and the first uploads. They run on the
// client's own executor, as its ReportJob and FlushRunnable do.
package push

import com.xiaomi.push.al
import com.xiaomi.push.bq
import com.xiaomi.push.br

/** Delayed job that flushes the buffered events (id 100888, which a flush at the threshold cancels). */
class FlushTask(@JvmField val manager: PushManager) : al.a() {
    override fun a() = "100888"
    override fun run() = manager.executor.execute(FlushRunnable(this))
}

/** Flushes the perf records of the [task]'s manager. */
class PerfFlushRunnable(@JvmField val task: ReportJob) : Runnable {
    override fun run() = task.manager.flushPerfMap()
}

/** The first event upload, before the periodic [job] takes over. */
class EventUploadTask(private val manager: PushManager, private val job: bq) : Runnable {
    override fun run() = manager.executor.execute(job)
}

/** The first perf upload, before the periodic [job] takes over. */
class PerfUploadTask(private val manager: PushManager, private val job: br) : Runnable {
    override fun run() = manager.executor.execute(job)
}
