// Stands in for the vendor push SDK's obfuscated internals that its client-report jobs (src/main/java/push) call
// (com.xiaomi.push.*; not served): a job scheduler, ids, the device identity, its preferences, the process and
// build checks. Its upload goes to no report server (a server that commands other machines: plain): it writes the
// processor's records out and keeps the upload time that the scheduling reads. Only the members those files call.
@file:Suppress("ClassName")

package com.xiaomi.push

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import processor.EventMap
import processor.PerfMap
import processor.Reporter
import push.PushManager
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** The job scheduler: one thread; a job known by its id runs at most once at a time, and its id cancels it. */
class al private constructor() {
    /** A job that the scheduler knows by its id [a]. */
    abstract class a : Runnable {
        abstract fun a(): String
    }

    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "push-jobs").apply { isDaemon = true } }
    private val jobs = HashMap<String, ScheduledFuture<*>>()

    private fun waiting(id: String) = jobs[id]?.isDone == false

    /** Runs [job] every [intervalSec] seconds; false when a job with its id is already scheduled. */
    @Synchronized
    fun a(job: a, intervalSec: Int): Boolean {
        if (waiting(job.a())) return false
        jobs[job.a()] = executor.scheduleAtFixedRate(job, intervalSec.toLong(), intervalSec.toLong(), TimeUnit.SECONDS)
        return true
    }

    /** Runs [job] once after [delaySec] seconds, unless a job with its id is still waiting. */
    @Synchronized
    fun b(job: a, delaySec: Int) {
        if (!waiting(job.a())) jobs[job.a()] = executor.schedule(job, delaySec.toLong(), TimeUnit.SECONDS)
    }

    /** Runs [task] once after [delaySec] seconds. */
    fun a(task: Runnable, delaySec: Int) {
        executor.schedule(task, delaySec.toLong(), TimeUnit.SECONDS)
    }

    /** Cancels the job with this id. */
    @Synchronized
    fun a(id: String) {
        jobs.remove(id)?.cancel(false)
    }

    companion object {
        private val instance = al()

        @JvmStatic
        fun a(context: Context): al = instance
    }
}

/** Random ids. */
object bp {
    private const val CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    @JvmStatic
    fun a(length: Int): String = (1..length).map { CHARS.random() }.joinToString("")
}

/** The periodic event upload job (id 100886, which the report client cancels and reschedules). */
class bq(private val context: Context) : al.a() {
    override fun a() = "100886"
    override fun run() = PushManager.getInstance(context).runEventUpload()
}

/** The periodic perf upload job (id 100887). */
class br(private val context: Context) : al.a() {
    override fun a() = "100887"
    override fun run() = PushManager.getInstance(context).runPerfUpload()
}

/** One upload: the processor writes its records out, and the time of the upload is kept for the next scheduling. */
class bs : Runnable {
    private var context: Context? = null
    private var reporter: Reporter? = null
    private var kind = ""

    fun a(context: Context) {
        this.context = context
    }

    fun a(map: EventMap) {
        reporter = map
        kind = "event"
    }

    fun a(map: PerfMap) {
        reporter = map
        kind = "perf"
    }

    override fun run() {
        val context = context ?: return
        reporter?.b() ?: return
        context.getSharedPreferences("sp_client_report_status", Context.MODE_PRIVATE).edit()
            .putLong("${kind}_last_upload_time", System.currentTimeMillis()).apply()
    }
}

/** The device's identity: its Android id. */
object bt {
    @JvmStatic
    fun a(context: Context): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}

/** The report status kept in preferences. */
class bw private constructor(private val context: Context) {
    fun a(spName: String, key: String, defaultValue: Long): Long =
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).getLong(key, defaultValue)

    companion object {
        @JvmStatic
        fun a(context: Context) = bw(context.applicationContext ?: context)
    }
}

/** Whether this is the app's main process (the one named after its package), where uploads are scheduled. */
object h {
    @JvmStatic
    fun a(context: Context): Boolean = Application.getProcessName() == context.packageName
}

/** The SDK's build and the device: [a] the overseas build (this is the mainland one), [a] (context) a Xiaomi device. */
object m {
    @JvmStatic
    fun a(): Boolean = false

    @JvmStatic
    fun a(context: Context): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
}
