package premium

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.premium.PaywallTagArgs
import app.premium.PurchasedProduct
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent
import com.norvolio.wannawell.ui.premium.PremiumActivity
import com.google.android.material.button.MaterialButton
import com.norvolio.wannawell.R
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The paywall handler the premium articles, recipes, challenges and programs open content through. */
@RunWith(RobolectricTestRunner::class)
class PurchasableContentHandlerTest {
    private val calls = mutableListOf<String>()
    private val listener = object : PurchasableContentHandler.PurchaseListener {
        override fun onProductPurchased(purchasedProduct: PurchasedProduct) { calls += "purchased ${purchasedProduct.price}" }
        override fun onFail(contentId: String) { calls += "fail $contentId" }
        override fun onPaywallOpen(purchasableContent: PurchasableContent) { calls += "open ${purchasableContent.contentId}" }
        override fun onPaywallClosed(purchasableContent: PurchasableContent) { calls += "closed ${purchasableContent.contentId}" }
    }

    private lateinit var host: ActivityController<FragmentActivity>

    private fun handler(premiumUser: Boolean): PurchasableContentHandler {
        host = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val fragment = Fragment()
        val handler = PurchasableContentHandler.PremiumControllerBuilder { premiumUser }
            .withFragment(fragment, PaywallTagArgs(openerPageTag = "Article Page"))
            .onOpenContentPage { calls += "content $it" }
            .withPurchaseListener(listener)
            .build()
        host.get().supportFragmentManager.beginTransaction().add(fragment, "content").commitNow()
        host.start().resume()
        return handler
    }

    private fun paywallIntent(): Intent? = shadowOf(host.get()).peekNextStartedActivityForResult()?.intent

    /** Opens the paywall the handler started, taps the monthly offer and hands its result back. */
    private fun buyMonthlyOnThePaywall() {
        val started = shadowOf(host.get()).nextStartedActivityForResult
        val paywall = Robolectric.buildActivity(PremiumActivity::class.java, started.intent).setup().get()
        ShadowLooper.idleMainLooper()
        paywall.findViewById<MaterialButton>(R.id.offer_monthly_button).performClick()
        ShadowLooper.idleMainLooper()
        shadowOf(host.get()).receiveResult(started.intent, shadowOf(paywall).resultCode, shadowOf(paywall).resultIntent)
    }

    @After
    fun unpaid() = Purchases.setTestEntitlementActiveForTest(false)

    @Test
    fun unpaidUserMeetsThePaywallOnPremiumContent() {
        handler(premiumUser = false).purchase(PurchasableContent("a2", isPremiumContent = true))

        assertEquals(PremiumActivity::class.java.name, paywallIntent()?.component?.className)
        assertEquals(listOf("open a2"), calls)
        buyMonthlyOnThePaywall()
        assertEquals(listOf("open a2", "fail a2", "closed a2"), calls)
    }

    @Test
    fun freeContentAndPremiumUsersOpenAtOnce() {
        handler(premiumUser = false).purchase(PurchasableContent("a1", isPremiumContent = false))
        assertNull(paywallIntent())

        handler(premiumUser = true).purchase(PurchasableContent("a2", isPremiumContent = true))
        assertNull(paywallIntent())
        assertEquals(listOf("content a1", "content a2"), calls)
    }

    @Test
    fun aPaidPurchaseOnThePaywallOpensTheContent() {
        Purchases.setTestEntitlementActiveForTest(true)
        handler(premiumUser = false).purchase(PurchasableContent("a2", isPremiumContent = true))
        buyMonthlyOnThePaywall()

        assertEquals(listOf("open a2", "purchased $9.99", "content a2", "closed a2"), calls)
    }
}
