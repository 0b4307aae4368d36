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

/** The paywall as the premium content opens it, through PremiumStringContract. */
@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    private val contract = PremiumStringContract(PaywallTagArgs(openerPageTag = "Article Page"))

    @After
    fun unpaid() = Purchases.setTestEntitlementActiveForTest(false)

    private fun openPaywall(): PremiumActivity {
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), "a2")
        val activity = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun PremiumActivity.result(): Pair<Boolean, PurchasedProduct?> {
        val shadow = shadowOf(this)
        assertTrue(isFinishing)
        return contract.parseResult(shadow.resultCode, shadow.resultIntent)
    }

    @Test
    fun unpaidUserSeesTheOfferingsAndThePurchaseDoesNotComplete() {
        val activity = openPaywall()
        val monthly = activity.findViewById<MaterialButton>(R.id.offer_monthly_button)
        val yearly = activity.findViewById<MaterialButton>(R.id.offer_yearly_button)
        assertEquals("$9.99 / " + activity.getString(R.string.package_type_monthly), monthly.text.toString())
        assertEquals("$59.99 / " + activity.getString(R.string.package_type_annual), yearly.text.toString())

        monthly.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(false to PurchasedProduct("", "", ""), activity.result())
    }

    @Test
    fun closingThePaywallReturnsNotPurchased() {
        val activity = openPaywall()
        activity.findViewById<MaterialButton>(R.id.no_thanks_button).performClick()
        assertFalse(activity.result().first)
    }

    @Test
    fun paidPurchaseReturnsTheProductWithItsFormattedPrice() {
        Purchases.setTestEntitlementActiveForTest(true)
        val activity = openPaywall()
        activity.findViewById<MaterialButton>(R.id.offer_yearly_button).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(true to PurchasedProduct("a2", "$59.99", "USD"), activity.result())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
