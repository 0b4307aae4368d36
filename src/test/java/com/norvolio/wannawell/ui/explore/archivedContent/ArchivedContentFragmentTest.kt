package com.norvolio.wannawell.ui.explore.archivedContent

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.NavDestination
import app.graphql.AuthenticateUserMutation
import app.graphql.ProgressChallengeAbandonMutation
import app.media.UserPreferences
import app.model.ChallengeProgressionStatus
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.preferences.PreferencesRepository
import com.apollographql.apollo3.api.Optional
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.DeviceInformation
import com.norvolio.wannawell.ui.profile.aboutUs.AboutActivity
import data.repository2.SafeWebRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StubServer

/**
 * The archived content screen against the stand-in backend: a challenge the user gave up is listed,
 * and tapping it opens the challenge's detail (not its active screen, since it is no longer joined).
 */
@RunWith(RobolectricTestRunner::class)
class ArchivedContentFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() = runBlocking {
        server = StubServer.start()
        val client = GraphqlClient(TokenProvider { "" }, object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        }, DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") })
        val api = object : SafeWebRepository(client) {}
        val token = api.executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1"))
            .getOrThrow().authenticate!!.token
        PreferencesRepository(UserPreferences(RuntimeEnvironment.getApplication())).authToken = token
        // The seed user gives up the water challenge c1, which moves it to the archive.
        val signedIn = object : SafeWebRepository(GraphqlClient(TokenProvider { token }, object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        }, DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") })) {}
        signedIn.executeMutation(
            ProgressChallengeAbandonMutation("c1", Optional.present(ChallengeProgressionStatus.Abandon), 3)
        ).getOrThrow()
        Unit
    }

    @After
    fun tearDown() = server.stop()

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    @Test
    fun listsAGivenUpChallengeAndOpensItsDetail() {
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val sent = mutableListOf<NavDestination>()
        host.supportFragmentManager.setFragmentResultListener("NAVIGATION_NOTIF_KEY", host) { _, result ->
            @Suppress("DEPRECATION")
            (result.get("NAVIGATION_PAIR_KEY") as? Pair<*, *>)?.first?.let { sent += it as NavDestination }
        }
        val fragment = ArchivedContentFragment.newInstance()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_archived_content)
        until { list.childCount > 0 }
        assertEquals(1, list.childCount)
        val card = list.getChildAt(0)
        assertEquals("Su Takviyesi", card.findViewById<TextView>(R.id.content_header_text).text.toString())

        card.performClick()
        until { sent.isNotEmpty() }
        assertEquals(NavDestination.PassiveMajorChallenge("c1"), sent.single())
    }
}
