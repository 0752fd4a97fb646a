// Stands in for a vendor push SDK's dispatcher (dispatch.CommandDispatcher, not served), which hands a request that
// its request task (src/main/java/app/push/task) let through to the client app it is for; here they wait in [dispatched].
package dispatch

import android.content.Context
import core.PushCommand

object CommandDispatcher {
    val dispatched = mutableListOf<Pair<String, PushCommand>>()

    @JvmStatic
    fun dispatch(context: Context, packageName: String, command: PushCommand) {
        dispatched += packageName to command
    }
}
