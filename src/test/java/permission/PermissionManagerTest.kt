/*
 * Checks that PermissionManager answers at once when every permission is already held, and
 * otherwise hands the request to the rationale handler first. The callback records only grants
 * into answer, and the handler records the list it was given into asked. Both fields are null
 * until something writes them, so a null value shows that a path was not taken.
 */
package permission

import android.Manifest
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionManagerTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and null
     * records.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var answer: Pair<List<String>, Boolean>? = null
    private var asked: List<String>? = null
    private val callback = object : PermissionResultCallback {
        override fun onGranted(granted: List<String>, allGranted: Boolean) {
            answer = granted to allGranted
        }

        override fun onDenied(denied: List<String>, doNotAskAgain: Boolean) {}
    }
    private val rationale = object : RationaleHandler {
        // Records the request and never calls back, so no grant can follow from here.
        override fun launchRequest(activity: Activity, allPermissions: List<String>, callback: PermissionResultCallback?) {
            asked = allPermissions
        }
    }

    @Test
    fun heldPermissionsAreAnsweredAtOnceWithoutTheRationale() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        PermissionManager.init(activity).permissions(Manifest.permission.CAMERA).setRationale(rationale).request(callback)
        // The grant arrives before request returns, with allGranted true.
        assertEquals(listOf(Manifest.permission.CAMERA) to true, answer)
        assertNull(asked)
    }

    @Test
    fun aMissingPermissionGoesThroughTheRationaleFirst() {
        PermissionManager.init(activity).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .setRationale(rationale).request(callback)
        // The handler receives every permission asked for, in order, not only the missing ones.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), asked)
        assertNull(answer)
    }
}
