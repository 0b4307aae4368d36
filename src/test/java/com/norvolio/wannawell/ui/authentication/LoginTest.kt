/*
 * Drives the login screen, reached from the welcome slides, through password sign-in, the terms
 * sheet, the guest entry, input validation and Google and Facebook sign-in. Each test opens login
 * through AccountSteps and types or clicks through AppDriver. It then checks the next started
 * activity, the server's account data or the app's stored preferences. storedTokenIsLive links the
 * two sides: it looks up the auth token the app saved among the tokens in the server's state file.
 */
package com.norvolio.wannawell.ui.authentication

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import app.media.UserPreferences
import app.preferences.PreferencesRepository
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AccountSteps
import testsupport.AppDriver
import testsupport.StandInTest


import java.io.File

/** A returning user signs in from the welcome slides: by e-mail and password, by Google or by Facebook. */
class LoginTest : StandInTest() {

    /**
     * Fills both fields and presses sign-in without waiting, so each caller waits on the outcome
     * itself with AppDriver.until or AccountSteps.next.
     */
    private fun signIn(login: Activity, email: String, password: String) {
        AccountSteps.type(login, R.id.input_email, email)
        AccountSteps.type(login, R.id.input_password, password)
        AppDriver.click(login.window.decorView, R.id.sign_in_button)
    }

    /** The token the app keeps after a login is one the backend issued and still accepts. */
    private fun storedTokenIsLive(): Boolean {
        // Reads the saved token through PreferencesRepository over UserPreferences on the
        // Robolectric application.
        val token = PreferencesRepository(UserPreferences(RuntimeEnvironment.getApplication())).authToken
        // The server keeps its state as JSON in dataDir/state.json. The token counts as live only
        // if it is a key of the tokens object there, so a token the server never issued or has
        // dropped makes this false.
        return JSONObject(File(server.dataDir, "state.json").readText()).getJSONObject("tokens").has(token)
    }

    @Test
    fun returningUserIsRefusedWithAWrongPasswordAndLogsInWithTheRightOne() {
        val login = AccountSteps.loginFromSlides()
        signIn(login, "user@example.com", "wrong-password")
        // Waits for the error text before asserting that nothing started, so the refusal has come
        // back from the server first.
        AppDriver.until { AccountSteps.shownTexts(login).contains("Wrong password.") }
        assertNull(shadowOf(login).nextStartedActivity)

        // Retries on the same screen. Success must both start MainActivity and leave a token the
        // server still holds.
        signIn(login, "user@example.com", "secret123")
        assertTrue(AccountSteps.next(login) is MainActivity)
        assertTrue(storedTokenIsLive())
    }

    @Test
    fun signingInLeavesNoPlainCopyOfThePasswordInThePreferences() {
        val login = AccountSteps.loginFromSlides()
        signIn(login, "user@example.com", "secret123")
        assertTrue(AccountSteps.next(login) is MainActivity)
        val app = RuntimeEnvironment.getApplication()
        // Lists every preferences file under shared_prefs and strips .xml to get the names
        // getSharedPreferences takes.
        val files = File(app.dataDir, "shared_prefs").list().orEmpty().map { it.removeSuffix(".xml") }
        // A fixed preferences name is added so it is searched whether or not its file is on disk.
        // The values of all the named stores are pooled into one list.
        val stored = (files + "com.lifeco.lifecoapp.sharedpreferences.modeprivate").flatMap { app.getSharedPreferences(it, 0).all.values }
        // Requires at least one stored value, so the check cannot pass on empty preferences. Then
        // no value's text may contain the password.
        assertTrue(stored.isNotEmpty() && stored.none { it.toString().contains("secret123") })
    }

    @Test
    fun userWhoNeverAcceptedTheTermsGetsTheSheetAndReachesMainOnlyAfterAcceptingIt() {
        val login = AccountSteps.loginFromSlides()
        signIn(login, "terms@example.com", "terms123")
        // Waits until the terms bottom sheet is attached and has a view. The login screen stays
        // underneath it.
        val sheet = AppDriver.until { login.supportFragmentManager.fragments.filterIsInstance<agreement.InfoBottomSheet>().firstOrNull()?.view }
        AppDriver.click(sheet, R.id.sheetButton) // neither box ticked: the sheet stays and the user stays out
        AppDriver.settle(300)
        assertNull(shadowOf(login).nextStartedActivity)
        // The server still holds isAgreementAccepted as false, so the press with nothing ticked
        // sent no acceptance.
        assertEquals(false, AccountSteps.account(server, "terms@example.com").getBoolean("isAgreementAccepted"))

        AccountSteps.acceptTerms(login)
        assertTrue(AccountSteps.next(login) is MainActivity)
        // Waits for the flag on the server, because it may be written after MainActivity has
        // already started.
        AppDriver.until { AccountSteps.account(server, "terms@example.com").getBoolean("isAgreementAccepted") }
        assertTrue(storedTokenIsLive())
    }

    @Test
    fun guestButtonOnTheSlidesOpensLoginWithoutTheSocialOptions() {
        // Starts from the launcher rather than loginFromSlides, because the guest button is on the
        // slides.
        val slides = com.norvolio.wannawell.AppStartTest.startFromLauncher()
        AppDriver.click(slides.window.decorView, R.id.guest_login_button)
        val login = AccountSteps.next(slides) as com.norvolio.wannawell.ui.authentication.login.LoginActivity
        AppDriver.settle(200)
        // Every one of these controls must be anything but VISIBLE, so both GONE and INVISIBLE
        // pass.
        for (id in listOf(R.id.google_login, R.id.facebook_login, R.id.sign_up_redirect_text))
            assertTrue(login.findViewById<View>(id).visibility != View.VISIBLE)
    }

    @Test
    fun emptyOrMalformedEmailAndEmptyPasswordShowTheCodesMessages() {
        val login = AccountSteps.loginFromSlides()
        val email = login.findViewById<TextInputLayout>(R.id.input_layout_email)
        val password = login.findViewById<TextInputLayout>(R.id.input_layout_password)
        // Three submissions on one screen: an empty email, a malformed email, then a valid email
        // with an empty password. Each checks the message on its own layout.
        signIn(login, "", "secret123")
        assertEquals(login.getString(R.string.email_cannot_be_empty), email.error)
        signIn(login, "not-an-email", "secret123")
        assertEquals(login.getString(R.string.please_enter_a_valid_email), email.error)
        signIn(login, "user@example.com", "")
        assertEquals(login.getString(R.string.password_cannot_be_empty), password.error)
        AppDriver.settle(300)
        // After a short wait no activity has started, so none of the invalid submissions went
        // through.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun googleSignInCreatesTheAccountWithTheGoogleEmailAndName() {
        val login = AccountSteps.loginFromSlides()
        AppDriver.click(login.window.decorView, R.id.google_login)
        // Delivers a result Intent carrying the Google id, token, email and display name to the
        // login screen.
        AccountSteps.answerProvider(login, Intent()
            .putExtra("id", "g-1001").putExtra("idToken", "google-id-token")
            .putExtra("email", "gina@example.com").putExtra("displayName", "Gina"))
        AccountSteps.next(login)
        val account = AccountSteps.account(server, "gina@example.com")
        // The new account on the server takes its first name from the displayName extra.
        assertEquals("Gina", account.getString("firstName"))
        assertTrue(storedTokenIsLive())
    }

    @Test
    fun facebookSignInCreatesTheAccountWithTheFacebookEmailAndName() {
        val login = AccountSteps.loginFromSlides()
        // Checks that the button is shown under the default config, as the opposite of the
        // remote-config test below.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.facebook_login).visibility)
        AppDriver.click(login.window.decorView, R.id.facebook_login)
        AccountSteps.answerProvider(login, Intent()
            .putExtra("access_token", "facebook-token-1").putExtra("user_id", "fb-1")
            .putExtra("email", "fay@example.com").putExtra("first_name", "Fay"))
        AccountSteps.next(login)
        val account = AccountSteps.account(server, "fay@example.com")
        // Both fields are compared as one list, so a failure shows both values at once.
        assertEquals(listOf("FACEBOOK", "Fay"), listOf(account.optString("socialPlatform"), account.optString("firstName")))
        assertTrue(storedTokenIsLive())
    }

    @Test
    fun remoteConfigFlagHidesTheFacebookButton() {
        val config = FirebaseRemoteConfig.getInstance()
        // Keeps the previous default so the finally block can restore it.
        // FirebaseRemoteConfig.getInstance returns a shared instance, so a change would otherwise
        // reach later tests.
        val before = config.defaults.getValue("AppConfig")
        // The JSON nests android.isActiveFacebookButton under AppConfig and sets it to the string
        // false, which must make the login screen hide the button.
        config.defaults["AppConfig"] = """{"AppConfig":{"android":{"isActiveFacebookButton":"false"}}}"""
        try {
            val login = AccountSteps.loginFromSlides()
            AppDriver.settle(200)
            assertEquals(View.GONE, login.findViewById<View>(R.id.facebook_login).visibility)
        } finally {
            // Restored even when the assertion fails.
            config.defaults["AppConfig"] = before
        }
    }
}
