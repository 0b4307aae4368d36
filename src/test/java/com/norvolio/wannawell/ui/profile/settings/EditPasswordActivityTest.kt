package com.norvolio.wannawell.ui.profile.settings

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.profile.canSignIn
import com.norvolio.wannawell.ui.profile.signIn
import com.norvolio.wannawell.ui.profile.waitFor
import com.norvolio.wannawell.ui.profile.settings.editPassword.EditPasswordActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StubServer

/** Changing the password from Settings: the screen's own input rules, then the change at the backend. */
@RunWith(RobolectricTestRunner::class)
class EditPasswordActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        signIn()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun shortPasswordKeepsDoneOffAndAValidOneIsChangedAtTheBackend() {
        val activity = Robolectric.buildActivity(EditPasswordActivity::class.java).setup().get()
        val done = activity.findViewById<Button>(R.id.done_button)
        activity.findViewById<EditText>(R.id.password_current).setText("secret123")
        activity.findViewById<EditText>(R.id.new_password1_et).setText("abc")
        activity.findViewById<EditText>(R.id.new_password2_et).setText("abc")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(done.isEnabled)

        activity.findViewById<EditText>(R.id.new_password1_et).setText("newsecret1")
        activity.findViewById<EditText>(R.id.new_password2_et).setText("newsecret1")
        waitFor { done.isEnabled }
        done.performClick()
        waitFor { canSignIn("user@example.com", "newsecret1") }

        assertTrue(canSignIn("user@example.com", "newsecret1"))
        assertFalse(canSignIn("user@example.com", "secret123"))
    }
}
