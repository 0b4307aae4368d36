package com.norvolio.wannawell.ui.promoCode

import android.view.View
import android.widget.TextView
import app.congrat.di.CongratulationsDialogFragment
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.premium.PremiumActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.StubServer

/** The coupon sheet the paywall opens: a valid code is applied by the backend, an unknown one is refused. */
@RunWith(RobolectricTestRunner::class)
class PromoCodeBottomSheetTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() = runBlocking {
        server = StubServer.start()
        server.signIn()
    }

    @After
    fun stop() = server.stop()

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    private fun sendCode(code: String): Pair<PremiumActivity, View> {
        val paywall = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        paywall.findViewById<View>(R.id.use_promo_code_button).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = paywall.supportFragmentManager.findFragmentByTag("CorporateCodeBottomShee")!!.requireView()
        sheet.findViewById<TextView>(R.id.promo_code_text_input).text = code
        ShadowLooper.idleMainLooper()
        sheet.findViewById<View>(R.id.promo_code_send_button).performClick()
        return paywall to sheet
    }

    @Test
    fun anUnknownCodeIsRefusedWithItsMessage() {
        val (_, sheet) = sendCode("NOPE1")
        val error = sheet.findViewById<TextView>(R.id.promo_code_error_text_view)
        until { error.text.isNotEmpty() }
        assertEquals("The promo code \"NOPE1\" is not valid.", error.text.toString())
    }

    @Test
    fun anOfferCodeIsAppliedAndThePaywallShowsItsOffer() {
        val (paywall, _) = sendCode("WELCOME30")
        until { paywall.supportFragmentManager.fragments.any { it is CongratulationsDialogFragment } }
        assertNotNull(paywall.supportFragmentManager.fragments.firstOrNull { it is CongratulationsDialogFragment })
    }
}
