package com.norvolio.wannawell.ui.profile.aboutUs

import android.webkit.WebView
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.profile.references.ReferencesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The about and references pages show the company's pages in the account's language (English by default). */
@RunWith(RobolectricTestRunner::class)
class AboutPagesTest {

    @Test
    fun aboutPageShowsTheAboutUsPage() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        assertEquals("https://www.company.example/about-us", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun referencesPageShowsTheHealthReferences() {
        val activity = Robolectric.buildActivity(ReferencesActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        assertEquals("https://www.company.example/health-references", shadowOf(webView).lastLoadedUrl)
        activity.findViewById<android.view.View>(R.id.cross_button).performClick()
        assertEquals(true, activity.isFinishing)
    }
}
