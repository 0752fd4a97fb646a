// Stands in for the core of a vendor push SDK (core.*, not served) that its command tasks (src/main/java/app/push/task)
// run on: the command and task types, the client's push state, the executors and the app's receiver. The push
// server, which commands other machines, is not rebuilt (plain): what the client sends it waits in [PushService.sent].
// Only the members those files call.
package core

import android.content.Context
import android.os.Handler
import android.os.Looper
import commands.NotificationMessage
import model.NotifyInfo
import model.TransmissionMessage
import java.util.concurrent.Executors

/** A command that the push service hands to a task, or that the client sends. */
abstract class PushCommand

/** A task made for one command; the service that hands the command over sets [context] and runs it. */
abstract class RequestTask(@JvmField val command: PushCommand) : Runnable {
    lateinit var context: Context

    override fun run() = process(command)

    abstract fun process(command: PushCommand)
}

/** The client's push state: its tags and alias, the answer code of each request, what it sends to the server. */
class PushService private constructor() {
    val tags = LinkedHashSet<String>()
    var alias: String? = null
    val answers = LinkedHashMap<String?, Int>()
    val sent = mutableListOf<PushCommand>()

    /** Whether an arriving message's target is checked against this client. */
    var isCheckEnabled = true

    fun addTags(list: List<String>) {
        tags += list
    }

    fun removeTags(list: List<String>) {
        tags -= list.toSet()
    }

    fun removeAliases(list: List<String>) {
        if (alias in list) alias = null
    }

    fun finishRequest(requestId: String?, code: Int) {
        answers[requestId] = code
    }

    fun failRequest(requestId: String?, code: Int) {
        answers[requestId] = code
    }

    fun sendCommand(command: PushCommand) {
        sent += command
    }

    companion object {
        private val instance = PushService()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** [execute] runs a task on the push worker thread, [post] on the main thread. */
object TaskExecutor {
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "push-tasks").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(task: Runnable) = worker.execute(task)

    @JvmStatic
    fun post(task: Runnable) {
        main.post(task)
    }
}

/** The app's push receiver, which the tasks tell what the service did (code: the request's answer). */
interface PushListener {
    fun onSetTags(context: Context, code: Int, tags: List<String>, failTags: List<String>, requestId: String?)
    fun onDelTags(context: Context, code: Int, tags: List<String>, failTags: List<String>, requestId: String?)
    fun onSetAlias(context: Context, code: Int, alias: List<String>, failAlias: List<String>, requestId: String?)
    fun onDelAlias(context: Context, code: Int, alias: List<String>, failAlias: List<String>, requestId: String?)
    fun onListTags(context: Context, code: Int, tags: List<String>?, requestId: String?)
    fun onLog(context: Context, content: String?, level: Int, logType: Int)
    fun onTransmissionMessage(context: Context, message: TransmissionMessage)
    fun onNotificationArrived(context: Context, message: NotificationMessage, notify: NotifyInfo)
}
