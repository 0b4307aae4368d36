/*
 * Opens PremiumActivity through the intent built by PremiumStringContract, taps the close button
 * and reads the result back with the same contract's parseResult. The intent and the result format
 * are therefore the ones the app itself uses. The @After hook resets the static
 * Purchases.paidForTest.
 */
package com.norvolio.wannawell.ui.premium

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.premium.PaywallTagArgs
import app.premium.PremiumStringContract
import app.premium.PurchasedProduct
import com.google.android.material.button.MaterialButton
import com.norvolio.wannawell.R
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The paywall's close button, a branch the start-driven paywall tests (PremiumJourneyTest) do not take. */
@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    private val contract = PremiumStringContract(PaywallTagArgs(openerPageTag = "Article Page"))

    @After
    fun unpaid() { Purchases.paidForTest = null }

    private fun openPaywall(): PremiumActivity {
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), "a2")
        val activity = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        // Runs the work the activity posted to the main looper during setup before the test
        // touches its views.
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun PremiumActivity.result(): Pair<Boolean, PurchasedProduct?> {
        val shadow = shadowOf(this)
        // A result reaches the caller only when the activity finishes, so the helper checks
        // isFinishing before parsing the code and the intent.
        assertTrue(isFinishing)
        return contract.parseResult(shadow.resultCode, shadow.resultIntent)
    }

    @Test
    fun closingThePaywallReturnsNotPurchased() {
        val activity = openPaywall()
        activity.findViewById<MaterialButton>(R.id.no_thanks_button).performClick()
        assertFalse(activity.result().first)
    }
}
