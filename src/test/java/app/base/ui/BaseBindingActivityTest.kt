/*
 * Runs BaseBindingActivity under Robolectric to show what its config flags change. Screen keeps
 * the defaults and only supplies a layout and a theme. BusScreen sets mirrored and flashEnabled in
 * updateActivityConfig, and the tests check event-bus registration and toolbar visibility for each
 * screen.
 */
package app.base.ui

import android.view.View
import app.config.PreviewFlags
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityAboutUsBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseBindingActivityTest.App::class)
class BaseBindingActivityTest {
    /**
     * The test application extends BaseApplication, so the app-wide setup in it runs before each
     * activity.
     */
    class App : app.base.BaseApplication()


    open class Screen : BaseBindingActivity<ActivityAboutUsBinding>() {
        var received: String? = null
        override fun getLayout() = R.layout.activity_about_us
        override fun initView() {}
        override fun updateActivityConfig(config: PreviewFlags) {
            // AppCompat views need an AppCompat theme, and the test runs with no manifest theme
            // for these classes.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }
        /**
         * Exposes the base class's toolbar reference so the tests can check it.
         */
        fun toolbarView() = toolbar

        /**
         * EventBus delivers any posted String to this method, but only while the instance is
         * registered.
         */
        @Subscribe
        fun onEvent(event: String) {
            received = event
        }
    }

    /** Asks for the event bus and no toolbar, as the screens with their own title bar do. */
    class BusScreen : Screen() {
        override fun updateActivityConfig(config: PreviewFlags) {
            // Keeps Screen's theme before the two flags are changed.
            super.updateActivityConfig(config)
            config.mirrored = true
            config.flashEnabled = false
        }
    }

    @Test
    fun aScreenThatAsksGetsEventsOnlyWhileOpenAndNoToolbar() {
        val controller = Robolectric.buildActivity(BusScreen::class.java).setup()
        val screen = controller.get()
        // A default @Subscribe runs on the posting thread, so received is set before post returns.
        EventBus.getDefault().post("hello")
        assertEquals("hello", screen.received)
        assertEquals(View.GONE, screen.toolbarView()!!.visibility)

        // Unregistering must happen on destroy, or the default bus would keep holding the finished
        // activity.
        controller.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(screen))
    }

    @Test
    fun aPlainScreenShowsTheToolbarAndIsNotOnTheBus() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        EventBus.getDefault().post("hello")
        // A post with no registered subscriber reaches nobody, so received stays null.
        assertNull(screen.received)
        assertEquals(View.VISIBLE, screen.toolbarView()!!.visibility)
        assertEquals(screen.toolbarView(), screen.findViewById(io.appcompatv7.baselibrary.R.id.toolbar))
    }
}
