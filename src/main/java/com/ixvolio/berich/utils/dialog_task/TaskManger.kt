package com.ixvolio.berich.utils.dialog_task

import app.dialog.DialogEntry
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import java.util.PriorityQueue

/**
 * Queue of dialogs shown one after another: the entry with the lowest priority value opens first,
 * and the next one opens once the showing one is dismissed.
 */
class TaskManger private constructor() {

    private val queue = PriorityQueue<DialogEntry>()
    private var showing: DialogEntry? = null

    fun addTask(task: DialogEntry) {
        synchronized(this) { queue.add(task) }
        ThreadUtils.runOnUiThread { showNext() }
    }

    /** Drops the queued dialogs; the one showing stays until it is closed, and opens nothing after it. */
    @Synchronized
    fun clear() {
        queue.clear()
        showing = null
    }

    @Synchronized
    private fun showNext() {
        if (showing != null) return
        val entry = queue.poll() ?: return
        showing = entry
        entry.dialog.setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog) {
                synchronized(this@TaskManger) { if (showing === entry) showing = null }
                showNext()
            }
        })
        entry.dialog.show(ActivityUtils.getTopActivity())
    }

    companion object {
        private val instance = TaskManger()

        @JvmStatic
        fun getInstance() = instance
    }
}
