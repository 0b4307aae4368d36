/*
 * Walks from the signed-in main screen to the premium program p3 in Explore, taps join and follows
 * what comes next. An unpaid user gets the PremiumActivity paywall; when Purchases.paidForTest
 * holds a paid state, the app goes straight to ProgramJoinTaskInspectFragment. Robolectric does
 * not deliver an activity result by itself, so returnResult hands the paywall's result code and
 * intent back to the main activity. Outcomes are checked on the shown screen and on the user
 * record the test server keeps. The @After hook resets paidForTest so a paid state does not reach
 * the next test.
 */
package com.norvolio.wannawell.ui.premium

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.congrat.di.CongratulationsDialogFragment
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.program.join.ProgramJoinTaskInspectFragment
import com.norvolio.wannawell.ui.program.passive.PassiveProgramDetailFragment
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppDriver.click
import testsupport.AppDriver.shown
import testsupport.AppDriver.until
import testsupport.Billing
import testsupport.ProgramSteps
import testsupport.StandInTest

/** The paywall from the app's start, met on the premium program "Strong Mornings" (p3). */
@Config(qualifiers = "w1000dp-h2400dp")
class PremiumJourneyTest : StandInTest() {

    @After
    fun stop() {
        Purchases.paidForTest = null
    }

    /** Opens the premium program from Explore and taps its join button. */
    private fun joinPremiumProgram(main: MainActivity): PassiveProgramDetailFragment {
        AppDriver.tab(main, R.id.navigation_explore)
        // The program is found by either of two titles.
        ProgramSteps.tapText(main.window.decorView, "Strong Mornings", "Guclu Sabahlar")
        val detail = until { shown(main) as? PassiveProgramDetailFragment }
        // Waits for the join button to show the lets_begin text, so the tap lands on a loaded
        // detail.
        until { detail.view?.findViewById<TextView>(R.id.join_button)?.text?.toString() == main.getString(R.string.lets_begin) }
        click(detail.requireView(), R.id.join_button)
        return detail
    }

    /** Hands the paywall's result back to [main], which opened it through its contract. */
    private fun returnResult(main: MainActivity, paywall: PremiumActivity) {
        assertTrue(paywall.isFinishing)
        shadowOf(main).receiveResult(paywall.intent, shadowOf(paywall).resultCode, shadowOf(paywall).resultIntent)
        AppDriver.settle(300)
    }

    @Test
    fun anUnpaidUserMeetsThePaywallAndItsPurchaseDoesNotComplete() {
        val main = AppDriver.startSignedIn(server)
        joinPremiumProgram(main)
        val paywall = until { AppDriver.followStarted(main) as? PremiumActivity }
        val monthly = paywall.findViewById<TextView>(R.id.offer_monthly_button)
        // Each offer button shows its price, then " / ", then the localized package type.
        assertEquals("$9.99 / " + paywall.getString(R.string.package_type_monthly), monthly.text.toString())
        assertEquals("$59.99 / " + paywall.getString(R.string.package_type_annual),
            paywall.findViewById<TextView>(R.id.offer_yearly_button).text.toString())

        // No paid state is set, so tapping the monthly offer does not complete the purchase.
        monthly.performClick()
        AppDriver.settle(300)
        returnResult(main, paywall)
        // not bought: the detail stays and nothing is joined
        assertTrue(shown(main) is PassiveProgramDetailFragment)
        // optJSONObject gives null when either programProgress or its p3 entry is missing, so both
        // cases count as not joined.
        assertNull(ProgramSteps.user(server).optJSONObject("programProgress")?.optJSONObject("p3"))
    }

    @Test
    fun aPaidPurchaseOnThePaywallOpensThePremiumProgram() {
        val main = AppDriver.startSignedIn(server)
        joinPremiumProgram(main)
        val paywall = until { AppDriver.followStarted(main) as? PremiumActivity }
        // The paid state is set after the paywall has opened and before the tap, so only the
        // purchase itself sees it.
        Purchases.paidForTest = Billing.paid()
        paywall.findViewById<View>(R.id.offer_yearly_button).performClick()
        AppDriver.settle(300)
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
        returnResult(main, paywall)
        until { shown(main) as? ProgramJoinTaskInspectFragment }
    }

    @Test
    fun aUserWithAnActiveEntitlementOpensPremiumContentWithoutThePaywall() {
        Purchases.paidForTest = Billing.paid()
        val main = AppDriver.startSignedIn(server)
        joinPremiumProgram(main)
        until { shown(main) as? ProgramJoinTaskInspectFragment }
        // nextStartedActivity is null when no activity was started, which means no paywall opened.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun theCodeSheetOfThePaywallAppliesAnOfferCodeAndRefusesAnUnknownOne() {
        val main = AppDriver.startSignedIn(server)
        joinPremiumProgram(main)
        val paywall = until { AppDriver.followStarted(main) as? PremiumActivity }
        click(paywall.window.decorView, R.id.use_promo_code_button)
        // The code sheet is found as the fragment whose view contains the send button.
        val sheet = until { paywall.supportFragmentManager.fragments.firstOrNull { it.view?.findViewById<View>(R.id.promo_code_send_button) != null } }
        val input = sheet.requireView().findViewById<TextView>(R.id.promo_code_text_input)
        val error = sheet.requireView().findViewById<TextView>(R.id.promo_code_error_text_view)

        input.text = "NOPE1"
        click(sheet.requireView(), R.id.promo_code_send_button)
        until { error.text.toString() == "The promo code \"NOPE1\" is not valid." }

        input.text = "WELCOME30"
        click(sheet.requireView(), R.id.promo_code_send_button)
        until { paywall.supportFragmentManager.fragments.any { it is CongratulationsDialogFragment } }
        // If usedPromoCodes is missing, calling toString on the null gives "null", and the check
        // fails without throwing.
        assertTrue(ProgramSteps.user(server).optJSONArray("usedPromoCodes").toString().contains("WELCOME30"))
    }
}
