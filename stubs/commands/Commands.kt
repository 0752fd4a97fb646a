// Stands in for a vendor push SDK's commands (commands.*, not served): what the push service hands to the command
// tasks (src/main/java/app/push/task) and what they send back. Only the members those files call.
package commands

import core.PushCommand
import model.NotifyInfo

/** The answer to a tag or alias request: entries "tag/NAME" or "ali/NAME", accepted or refused. */
class TagsMessage(val code: Int, val requestId: String?, val successList: List<String>?, val errorList: List<String>?) : PushCommand()

class TagListMessage(val code: Int, val requestId: String?, val tags: List<String>?) : PushCommand()

/** Where the client is served: its environment and area. */
class DispatchMessage(val environment: Int, val area: Int) : PushCommand()

class LogMessage(val content: String?, val level: Int, val logType: Int) : PushCommand()

/** A notification for a target (an alias; none: every client). */
class NotificationMessage(val messageId: Long, val targetId: String?, val targetKey: String?, val notifyInfo: NotifyInfo?) : PushCommand()

/** A statistics code the client reports, with its [data]. */
class StatisticsMessage(val code: Long) : PushCommand() {
    var data: HashMap<String, String>? = null
}

/** The client's acknowledgement that a message arrived. */
class MessageArrivedCommand(val messageId: String) : PushCommand()

/** A request the app makes through the service. */
open class RequestCommand(val requestId: String?) : PushCommand()

/** Stands where a request is not passed on. */
class EmptyCommand : PushCommand()
