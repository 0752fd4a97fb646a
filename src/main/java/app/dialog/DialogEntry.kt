/*
 * Orders entries by priority alone; timeMillis plays no part, and equal priorities compare as 0.
 */
package app.dialog

import com.kongzue.dialogx.dialogs.CustomDialog

class DialogEntry(
    var priority: Long,
    var timeMillis: Long,
    val dialog: CustomDialog
) : Comparable<DialogEntry> {

    override fun compareTo(o: DialogEntry): Int {
        if (priority > o.priority) return 1
        if (priority < o.priority) return -1
        return 0
    }
}
