package app.ui

import android.app.Activity
import android.content.Intent

/**
 * The app's open activities, oldest first. BaseBindingActivity (and the call screen) add themselves
 * on create and remove themselves on destroy.
 */
class ActivityStack private constructor() {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** The activity on top, or null when none is open. */
    fun currentActivity(): Activity? = activities.lastOrNull()

    /** The topmost open activity of that class. */
    fun get(cls: Class<out Activity>): Activity? = activities.lastOrNull { it.javaClass == cls }

    fun containsActivity(cls: Class<out Activity>): Boolean = get(cls) != null

    /** Finishes every open activity of that class. */
    fun finishActivity(cls: Class<out Activity>) = finish(activities.filter { it.javaClass == cls })

    fun finishAll() = finish(activities.toList())

    /**
     * Goes back to the topmost activity of that class, finishing everything above it; starts one
     * when none is open.
     */
    fun backToActivity(cls: Class<out Activity>) {
        val index = activities.indexOfLast { it.javaClass == cls }
        if (index >= 0) {
            finish(activities.subList(index + 1, activities.size).toList())
        } else {
            currentActivity()?.let { it.startActivity(Intent(it, cls)) }
        }
    }

    private fun finish(list: List<Activity>) {
        activities.removeAll(list)
        list.forEach { it.finish() }
    }

    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = instance
    }
}
