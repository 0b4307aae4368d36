package com.norvolio.wannawell.ui.profile.settings

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.suke.widget.SwitchButton
import app.media.UserPreferences
import com.norvolio.wannawell.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The notification settings screen shows the system's notification state, and when the user comes
 * back from the system settings with notifications turned off, the app keeps that choice.
 */
@RunWith(RobolectricTestRunner::class)
class EditNotificationsActivityTest {

    @Test
    fun returningWithNotificationsOffShowsAndKeepsIt() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = UserPreferences(app)
        preferences.setHasOptInNotification(true)
        val controller = Robolectric.buildActivity(EditNotificationsActivity::class.java).setup()
        val switch = controller.get().findViewById<SwitchButton>(R.id.switch_button)
        assertTrue(switch.isChecked)

        // The user turns notifications off in the system settings and comes back.
        controller.pause().stop()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(switch.isChecked)
        assertFalse(preferences.hasOptInNotification())
    }
}
