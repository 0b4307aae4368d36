package com.norvolio.wannawell.ui.authentication.forgotpassword

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.authentication.emailverification.EmailVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.StandInTest

/** Rules of the password reset screens (the whole reset runs from the start in PasswordResetTest): a wrong PIN, an empty e-mail. */
class ForgotPasswordFlowTest : StandInTest() {

    /**
     * Runs the main looper until [activity] has started another screen (the network runs off the main thread).
     * A full PIN is verified as it is typed and again by the button, so a second start of a screen already
     * reached is passed over.
     */
    private fun nextStarted(activity: Activity): Intent? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className != activity.javaClass.name }?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun aWrongPinStaysOnThePinScreen() {
        val email = "user@example.com"
        val request = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        request.findViewById<EditText>(R.id.input_email).setText(email)
        request.findViewById<Button>(R.id.forgot_button).performClick()
        val toPin = nextStarted(request)!!
        val pin = Robolectric.buildActivity(EmailVerificationActivity::class.java, toPin).setup().get()
        pin.findViewById<EditText>(R.id.squareField).setText("0000".takeIf { it != server.resetCode(email) } ?: "1111")
        pin.findViewById<Button>(R.id.send_code_button).performClick()
        assertNull(nextStarted(pin))
    }

    @Test
    fun anEmptyEmailShowsTheCodesMessage() {
        val request = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        request.findViewById<Button>(R.id.forgot_button).performClick()
        val layout = request.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_layout_email)
        assertEquals(request.getString(R.string.email_cannot_be_empty), layout.error)
    }
}
