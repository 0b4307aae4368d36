/*
 * Checks that a PermissionRequester made by PermissionRequesterBuilders.createForActivity for an
 * activity that is already resumed still reports a grant to its callback. The permission is
 * granted on the shadow application first. After the request, the main looper is idled so that
 * posted work runs before the recorded grants are compared.
 */
package app.ui2

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A permission requester built for an activity that is already on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionRequesterTest {

    @Test
    fun requesterBuiltForAResumedActivityReportsTheGrant() {
        // setup() creates, starts and resumes the activity before the requester is built.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val granted = mutableListOf<String?>()
        val requester = PermissionRequesterBuilders.createForActivity(activity) {
            setCallback(object : PermissionRequester.PermissionCallback {
                override fun onPermissionGranted(permission: String?) { granted += permission }
                override fun onPermissionDenied(permission: String?) {}
            })
        }

        // From here on, the shadow application reports ACTIVITY_RECOGNITION as granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        requester.requestPermission(Manifest.permission.ACTIVITY_RECOGNITION)
        // Runs the work pending on the main looper so any posted callback has fired.
        ShadowLooper.idleMainLooper()

        // Exactly one grant must arrive, and it must name the requested permission.
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), granted)
    }
}
