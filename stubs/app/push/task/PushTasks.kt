// Stands in for the parts of a vendor push SDK's command tasks that src/main/java/app/push/task names but does not
// hold (not served): their base class, the pass-through task, the alias callback and the notification hand-over.
// Only the members those files call.
package app.push.task

import commands.NotificationMessage
import core.PushCommand
import core.PushListener
import core.RequestTask
import core.TaskExecutor
import model.NotifyInfo
import model.TransmissionMessage

/** A task that tells the app's receiver ([listener], set with the context by the service) what it did. */
abstract class BaseTask(command: PushCommand) : RequestTask(command) {
    lateinit var listener: PushListener

    /** A message for a target (an alias) is for this client when it holds that alias; one for no target, for all. */
    fun isTargetMatched(localTarget: String?, targetId: String?, targetKey: String?) = targetId.isNullOrEmpty() || targetId == localTarget
}

/** Passes a message through to the receiver. */
class TransmissionTask(command: PushCommand) : BaseTask(command) {
    override fun process(command: PushCommand) = TaskExecutor.execute(TransmissionCallback(this, command as TransmissionMessage))

    companion object {
        @JvmStatic
        fun getContext(task: TransmissionTask) = task.context
    }
}

/** Hands a set-alias result to the owner's listener on the executor. */
class SetAliasCallback(
    private val owner: SetTagsAliasTask, private val sequence: Int, private val alias: List<String>,
    private val failAlias: List<String>, private val messageID: String?
) : Runnable {
    override fun run() = owner.listener.onSetAlias(SetTagsAliasTask.getAppContext(owner), sequence, alias, failAlias, messageID)
}

/** Hands an arrived notification to the receiver, on the main thread. */
class NotifyArrivedRunnable(private val owner: NotificationArrivedTask, private val notify: NotifyInfo, private val message: NotificationMessage) : Runnable {
    override fun run() = owner.listener.onNotificationArrived(owner.context, message, notify)
}
