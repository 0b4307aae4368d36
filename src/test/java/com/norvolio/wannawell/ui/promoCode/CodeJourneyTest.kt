/*
 * Drives the app from a signed-in start to the code screens reached from Settings and to the
 * coupon sheet of the guided list, then checks each outcome on screen and in the user record the
 * server stored. openCodeScreen walks challenges tab, profile, settings and one code row, and
 * waits with until for each next fragment before tapping into it. send fills the code field, lets
 * queued work run, and taps send. Each test starts its own main activity against the inherited
 * server and polls with until for results that arrive asynchronously.
 */
package com.norvolio.wannawell.ui.promoCode

import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.congrat.di.CongratulationsDialogFragment
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.challengelist.ChallengeListFragment
import com.norvolio.wannawell.ui.guided.SolraRexListFragment
import com.norvolio.wannawell.ui.premium.PremiumActivity
import com.norvolio.wannawell.ui.profile.ProfileFragment
import com.norvolio.wannawell.ui.profile.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppDriver.click
import testsupport.AppDriver.shown
import testsupport.AppDriver.until
import testsupport.ProgramSteps
import testsupport.StandInTest

/** Promo and corporate codes from the app's start: the code screens of Settings and the coupon sheet of the guided list. */
@Config(qualifiers = "w1000dp-h2400dp")
class CodeJourneyTest : StandInTest() {

    /** Challenges tab -> profile -> settings -> the code row [row]. */
    private fun openCodeScreen(main: MainActivity, row: Int): PromoCodeFragment {
        AppDriver.tab(main, R.id.navigation_challenges)
        // Waits for the list fragment's view because the profile image that is tapped next lives
        // inside it.
        val list = until { (shown(main) as? ChallengeListFragment)?.view }
        click(list, R.id.toolbar_user_profile_image)
        val profile = until { shown(main) as? ProfileFragment }
        click(profile.requireView(), R.id.ic_settings)
        val settings = until { shown(main) as? SettingsFragment }
        click(settings.requireView(), row)
        // Both the corporate row and the coupon row lead to a PromoCodeFragment, so the same send
        // helper serves both tests.
        return until { shown(main) as? PromoCodeFragment }
    }

    private fun send(screen: PromoCodeFragment, code: String) {
        // The text is set directly on the field instead of being typed, and settle(100) lets the
        // resulting work run before the send button is tapped.
        screen.requireView().findViewById<TextView>(R.id.promo_code_input).text = code
        AppDriver.settle(100)
        click(screen.requireView(), R.id.promoCodeSendButton)
    }

    @Test
    fun aValidCorporateCodeIsAcceptedAndAnUnknownOneRefusedWithItsMessage() {
        val main = AppDriver.startSignedIn(server)
        val screen = openCodeScreen(main, R.id.corporate_code_layout)

        send(screen, "NOPE1")
        // The refusal shows the rejected code inside quotes, so the exact sentence is matched.
        until { ProgramSteps.textView(main.window.decorView, "The promo code \"NOPE1\" is not valid.") }
        // After the refusal the stored user must still have no corporation linked.
        assertEquals("", ProgramSteps.user(server).optString("corporationId"))

        send(screen, "ACME2024")
        // The same screen is reused after the refusal; acceptance shows up only as corp1 stored on
        // the user.
        until { ProgramSteps.user(server).optString("corporationId") == "corp1" }
    }

    @Test
    fun anOfferCodeLeadsToThePaywall() {
        val main = AppDriver.startSignedIn(server)
        val screen = openCodeScreen(main, R.id.coupon_code_layout)
        send(screen, "WELCOME30")
        // The offer code opens a dialog fragment rather than a new screen, so the fragment is
        // found first.
        val congrats = until { main.supportFragmentManager.fragments.firstOrNull { it is CongratulationsDialogFragment } }
        // The decor view is awaited separately because the dialog's window exists only once the
        // dialog is shown.
        val dialogView = until { (congrats as CongratulationsDialogFragment).dialog?.window?.decorView }
        click(dialogView, R.id.congrat_continue_button)
        // followStarted returns the activity the main screen last started, so continue must have
        // started PremiumActivity.
        until { AppDriver.followStarted(main) as? PremiumActivity }
    }

    @Test
    fun theGuidedListOpensFromTheChallengeListAndItsCouponUnlocksAProgram() {
        // a finger works the screen: touch mode, where no field takes the focus by itself
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val main = AppDriver.startSignedIn(server)
        AppDriver.tab(main, R.id.navigation_challenges)
        val challenges = until { (shown(main) as? ChallengeListFragment)?.view }
        // Waits for a see-all button that is actually shown, not just one present among the list's
        // views.
        val seeAll = until { ProgramSteps.views(challenges).firstOrNull { it.id == R.id.see_all_button && it.isShown } }
        seeAll.performClick()
        val guided = until { shown(main) as? SolraRexListFragment }
        // the Sleep Series is not bought yet: it is in the list of guided programs to buy
        until { ProgramSteps.textView(guided.requireView().findViewById<View>(R.id.rv_guided_content), "Sleep Series", "Uyku Serisi") }

        click(guided.requireView(), R.id.use_coupon_code_button)
        // The coupon sheet is found by its own send button id, which differs from the ids on
        // PromoCodeFragment.
        val sheet = until { main.supportFragmentManager.fragments.firstOrNull { it.view?.findViewById<View>(R.id.promo_code_send_button) != null } }
        sheet.requireView().findViewById<TextView>(R.id.promo_code_text_input).text = "SLEEPWELL"
        AppDriver.settle(100)
        click(sheet.requireView(), R.id.promo_code_send_button)
        // Compares the stored purchases as JSON text, so it must be exactly the one entry p2.
        until { ProgramSteps.user(server).optJSONArray("purchases")?.toString() == "[\"p2\"]" }
        // now bought, it moves to the purchased programs
        until { ProgramSteps.textView(guided.requireView().findViewById<View>(R.id.rv_purchased_guided_programs), "Sleep Series", "Uyku Serisi") }
    }
}
