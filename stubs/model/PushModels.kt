// Stands in for a vendor push SDK's models (model.*, not served) that its command tasks (src/main/java/app/push/task)
// read. Only the members those files call.
package model

import core.PushCommand

/** A client app of the push service. */
class ClientInfo(val packageName: String, val isBlocked: Boolean)

/** What a notification opens. */
class NotifyInfo(val targetType: Int, val target: String?)

/** A message passed through to the app as it came. */
class TransmissionMessage : PushCommand()
