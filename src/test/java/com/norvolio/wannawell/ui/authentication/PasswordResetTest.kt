/*
 * Covers the reset path that starts from the login screen's forgot-password link. openNewPassword
 * takes the user through the e-mail request and the PIN screen, types the code the server issued
 * for that address, and returns whichever screen follows. The tests then set a new password there.
 * One test completes the loop by logging in with the new password. The other checks that a
 * password ending in a space is accepted when both fields match.
 */
package com.norvolio.wannawell.ui.authentication

import android.app.Activity
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.authentication.emailverification.EmailVerificationActivity
import com.norvolio.wannawell.ui.authentication.forgotpassword.ForgotPasswordActivity
import com.norvolio.wannawell.ui.authentication.forgotpassword.ForgotPasswordSuccessActivity
import com.norvolio.wannawell.ui.authentication.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AccountSteps
import testsupport.AppDriver
import testsupport.StandInTest

/** Password reset from the login screen: e-mail, the PIN the backend sent, a new password, then login with it. */
class PasswordResetTest : StandInTest() {

    /** From the login screen to the new-password screen: the e-mail, then the PIN the backend sent. */
    private fun openNewPassword(email: String): Activity {
        val login = AccountSteps.loginFromSlides()
        AppDriver.click(login.window.decorView, R.id.forgot_password_text)
        val request = AccountSteps.next(login) as ForgotPasswordActivity
        AccountSteps.type(request, R.id.input_email, email)
        AppDriver.click(request.window.decorView, R.id.forgot_button)

        val pin = AccountSteps.next(request) as EmailVerificationActivity
        // a full PIN is sent as it is typed
        AccountSteps.type(pin, R.id.squareField, server.resetCode(email)!!)
        // Returned as a plain Activity, because the tests only use its views and window.
        return AccountSteps.next(pin)
    }

    @Test
    fun userResetsThePasswordByEmailAndPinThenLogsInWithTheNewOne() {
        val email = "user@example.com"
        val change = openNewPassword(email)
        AccountSteps.type(change, R.id.input_password, "newsecret1")
        AccountSteps.type(change, R.id.input_password_confirm, "newsecret1")
        // Both fields hold the same value before the change is submitted.
        AppDriver.click(change.window.decorView, R.id.button_change_password)

        val success = AccountSteps.next(change) as ForgotPasswordSuccessActivity
        AppDriver.click(success.window.decorView, R.id.login_button)
        // The success screen's button leads back to a LoginActivity, where the new password is
        // then used.
        val again = AccountSteps.next(success) as LoginActivity
        AccountSteps.type(again, R.id.input_email, email)
        AccountSteps.type(again, R.id.input_password, "newsecret1")
        AppDriver.click(again.window.decorView, R.id.sign_in_button)
        // Reaching MainActivity shows the server now accepts newsecret1 for this address.
        assertTrue(AccountSteps.next(again) is MainActivity)
    }

    @Test
    fun aNewPasswordTypedWithATrailingSpaceInBothFieldsIsAccepted() {
        val change = openNewPassword("user@example.com")
        // The trailing space is typed identically into both fields, so the two entries still
        // match.
        AccountSteps.type(change, R.id.input_password, "newsecret1 ")
        AccountSteps.type(change, R.id.input_password_confirm, "newsecret1 ")
        AppDriver.click(change.window.decorView, R.id.button_change_password)
        // The success screen must follow, so the space-ended password was not refused.
        assertTrue(AccountSteps.next(change) is ForgotPasswordSuccessActivity)
    }
}
