/*
 * Exercises registration reached through the login screen's sign-up link: a corporate code that is
 * refused and then accepted, the links on the terms sheet, and Facebook sign-up. openSignUp
 * reaches the register screen. submit fills in the e-mail and password and presses sign-up, and
 * the terms sheet is then accepted through AccountSteps. Results are checked in the server's
 * account data, in the URLs the sheet's links load, and in the dialogs shown on MainActivity.
 */
package com.norvolio.wannawell.ui.authentication

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import agreement.InfoBottomSheet
import app.congrat.di.CongratulationsDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.authentication.register.RegisterActivity
import com.norvolio.wannawell.ui.onboarding.journey.JourneyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AccountSteps
import testsupport.AppDriver
import testsupport.BackgroundSteps.shownIn
import testsupport.StandInTest

/** Sign-up from the login screen's link: e-mail, password and the optional corporate code; the terms sheet. */
class SignUpTest : StandInTest() {

    private fun openSignUp(): RegisterActivity {
        val login = AccountSteps.loginFromSlides()
        AppDriver.click(login.window.decorView, R.id.sign_up_redirect_text)
        return AccountSteps.next(login) as RegisterActivity
    }

    /**
     * Does not accept the terms or wait, so each test handles the sheet that follows itself.
     */
    private fun submit(register: RegisterActivity, email: String, password: String) {
        AccountSteps.type(register, R.id.input_email, email)
        AccountSteps.type(register, R.id.input_password, password)
        AppDriver.click(register.window.decorView, R.id.signUpButton)
    }

    /** A refused code, then ACME2024: the company is joined and its pop-up, queued at sign-up, shows on the main screen after the questionnaire. */
    @Test
    fun signUpWithACorporateCodeJoinsTheCompanyAndShowsItsPopUpOnMain() {
        val register = openSignUp()
        // The corporate code field has to be revealed before it can be typed into.
        AppDriver.click(register.window.decorView, R.id.corporate_code_reveal_button)
        AccountSteps.type(register, R.id.input_corporate_code, "NOPE")
        submit(register, "cora@example.com", "cora1234")
        AccountSteps.acceptTerms(register)
        // The error shown quotes the refused code, so the wait matches any on-screen text
        // containing NOPE.
        AppDriver.until { AccountSteps.shownTexts(register).any { "NOPE" in it } }

        // Only the code is retyped. The e-mail and password from the first attempt stay in their
        // fields for the second press.
        AccountSteps.type(register, R.id.input_corporate_code, "ACME2024")
        AppDriver.click(register.window.decorView, R.id.signUpButton)
        AccountSteps.acceptTerms(register)
        // A sign-up with the accepted code leads to the journey questionnaire, and by then the
        // server has set corporationId to corp1.
        val journey = AccountSteps.next(register) as JourneyActivity
        assertEquals("corp1", AccountSteps.account(server, "cora@example.com").getString("corporationId"))
        AccountSteps.answerQuestionnaire(journey, "Cora")
        val main = AccountSteps.next(journey) as MainActivity
        // The congratulations dialog queued at sign-up must appear on main once the questionnaire
        // is done.
        AppDriver.until { shownIn<CongratulationsDialogFragment>(main).isNotEmpty() }
    }

    @Test
    fun termsSheetOpensThePrivacyPolicyAndTheTermsOfUse() {
        val register = openSignUp()
        submit(register, "tara@example.com", "tara1234")
        val sheet = AppDriver.until { register.supportFragmentManager.fragments.filterIsInstance<InfoBottomSheet>().firstOrNull()?.view }
        // Reads the BottomSheetDialog behind the sheet to check that it uses the automatic peek
        // height.
        val behavior = (register.supportFragmentManager.fragments.filterIsInstance<InfoBottomSheet>().single().dialog as BottomSheetDialog).behavior
        assertEquals(BottomSheetBehavior.PEEK_HEIGHT_AUTO, behavior.peekHeight)
        // Each link text must hold exactly one ClickableSpan. Clicking it starts a page screen,
        // and that screen's WebView is returned.
        fun openLink(id: Int): WebView {
            val text = sheet.findViewById<TextView>(id)
            (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single().onClick(text)
            val page = AccountSteps.next(register)
            return page.findViewById(R.id.webview)
        }
        // Robolectric's WebView shadow records the last URL loaded, so each link is checked by its
        // exact address.
        assertEquals("https://www.company.example/privacy-policy", shadowOf(openLink(R.id.privacy)).lastLoadedUrl)
        assertEquals("https://www.company.example/terms-of-use", shadowOf(openLink(R.id.agreement)).lastLoadedUrl)
    }

    @Test
    fun facebookSignUpCreatesTheAccountWithTheFacebookEmailAndName() {
        val register = openSignUp()
        AppDriver.click(register.window.decorView, R.id.facebook_login)
        // The terms are accepted before the Facebook result is delivered to the register screen.
        AccountSteps.acceptTerms(register)
        AccountSteps.answerProvider(register, Intent()
            .putExtra("access_token", "facebook-token-2").putExtra("user_id", "fb-2")
            .putExtra("email", "fred@example.com").putExtra("first_name", "Fred"))
        AccountSteps.next(register)
        val account = AccountSteps.account(server, "fred@example.com")
        // The server records FACEBOOK as the platform and takes Fred from the first_name extra.
        assertEquals(listOf("FACEBOOK", "Fred"), listOf(account.optString("socialPlatform"), account.optString("firstName")))
    }
}
