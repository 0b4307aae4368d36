/*
 * Drives the signed-in app from the toolbar's profile picture to the profile, then to its
 * settings. It checks that each of two settings rows opens its own activity whose web view loads a
 * fixed page, and that the references page closes from its cross button.
 */
package com.norvolio.wannawell.ui.profile.aboutUs

import android.view.View
import android.webkit.WebView
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.profile.ProfileFragment
import com.norvolio.wannawell.ui.profile.references.ReferencesActivity
import com.norvolio.wannawell.ui.profile.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AccountSteps
import testsupport.AppDriver
import testsupport.StandInTest

/** The about and references pages, opened from the settings of the profile: the company's pages in English. */
class AboutPagesTest : StandInTest() {

    @Test
    fun settingsOpenTheAboutAndReferencesPages() {
        val main = AppDriver.startSignedIn(server)
        // The picture is clicked only once it is shown, so the profile opens from a laid-out main
        // screen.
        AppDriver.until { main.findViewById<View>(R.id.toolbar_user_profile_image)?.takeIf { it.isShown } }.performClick()
        val profile = AppDriver.until { AppDriver.shown(main) as? ProfileFragment }
        AppDriver.click(profile.requireView(), R.id.ic_settings)
        val settings = AppDriver.until { AppDriver.shown(main) as? SettingsFragment }

        AppDriver.click(settings.requireView(), R.id.about_layout)
        // The next activity started over the main screen is taken and must be the expected class,
        // or the cast fails the test.
        val about = AccountSteps.next(main) as AboutActivity
        assertEquals("https://www.company.example/about-us", shadowOf(about.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        // The settings fragment stays on the main screen, so its view is clicked again for the
        // second row.
        AppDriver.click(settings.requireView(), R.id.references_layout)
        val references = AccountSteps.next(main) as ReferencesActivity
        assertEquals("https://www.company.example/health-references", shadowOf(references.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        AppDriver.click(references.window.decorView, R.id.cross_button)
        assertTrue(references.isFinishing)
    }
}
