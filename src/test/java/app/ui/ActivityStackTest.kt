/*
 * Checks ActivityStack.backToActivity in two cases. When the target is open, only the screens
 * above it finish. When it is not open, the target is started instead.
 */
package app.ui

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityStackTest {
    class Home : Activity()
    class Pay : Activity()
    class Result : Activity()

    /**
     * The stack is a shared singleton, so each test ends with finishAll to leave it empty for the
     * next one.
     */
    private val stack = ActivityStack.getInstance()

    @Test
    fun backToActivityFinishesOnlyTheScreensAboveIt() {
        val home = Robolectric.buildActivity(Home::class.java).create().get()
        val pay = Robolectric.buildActivity(Pay::class.java).create().get()
        val result = Robolectric.buildActivity(Result::class.java).create().get()
        /**
         * Order of adding is stack order, which puts result on top and home at the bottom.
         */
        listOf(home, pay, result).forEach { stack.addActivity(it) }

        stack.backToActivity(Home::class.java)

        assertFalse(home.isFinishing)
        assertTrue(pay.isFinishing && result.isFinishing)
        /**
         * Finished screens leave the stack, so home becomes current.
         */
        assertEquals(home, stack.currentActivity())
        stack.finishAll()
    }

    @Test
    fun backToAScreenThatIsNotOpenStartsIt() {
        val pay = Robolectric.buildActivity(Pay::class.java).create().get()
        stack.addActivity(pay)

        stack.backToActivity(Home::class.java)

        assertFalse(pay.isFinishing)
        // The target is started from pay, the only open screen, and pay stays open beneath it.
        assertEquals(Home::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
        stack.finishAll()
    }
}
