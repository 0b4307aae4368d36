package com.norvolio.wannawell.ui.challenge.passive

import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.graphql.AuthenticateUserMutation
import app.graphql.PassiveChallengeDetailQuery
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.preferences.PreferencesRepository
import com.norvolio.wannawell.R
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.domain.model.DeviceInformation
import com.norvolio.wannawell.ui.premium.TermOfUseActivity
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
import org.robolectric.shadows.ShadowLooper
import testsupport.StubServer

/**
 * The detail of a challenge not joined, against the stand-in backend signed in as the seed user:
 * its title and the Start button show, and the favourite toggled on the screen is stored there.
 * A plain Hilt activity hosts it.
 */
@RunWith(RobolectricTestRunner::class)
class PassiveChallengeFragmentTest {
    private lateinit var server: StubServer
    private lateinit var web: SafeWebRepository

    @Before
    fun signIn() = runBlocking {
        server = StubServer.start()
        var token = ""
        val client = GraphqlClient(TokenProvider { token }, object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        }, DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") })
        web = object : SafeWebRepository(client) {}
        token = web.executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1")).getOrThrow().authenticate!!.token
        PreferencesRepository(UserPreferences(RuntimeEnvironment.getApplication())).authToken = token
    }

    @After
    fun stop() {
        server.stop()
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        field.set(null, null)
    }

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun favouriteAtServer() = runBlocking {
        web.executeQuery(PassiveChallengeDetailQuery("c1")).getOrThrow().getChallenge?.isFavorited == true
    }

    @Test
    fun theDetailShowsAndItsFavouriteIsStored() {
        val host: FragmentActivity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val fragment = PassiveChallengeFragment.newInstance("c1", "Challenges Page")
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        until { view.findViewById<TextView>(R.id.passive_challenge_title).text.toString() == "Su Takviyesi" }
        assertEquals("Start", view.findViewById<TextView>(R.id.join_button).text.toString())

        val was = favouriteAtServer()
        val favourite = view.findViewById<android.view.View>(R.id.favorite_container).findViewById<CheckBox>(R.id.action_checkbox)
        until { favourite.isChecked == was }
        favourite.performClick()
        until { favouriteAtServer() != was }
    }
}
