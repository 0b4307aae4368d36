package com.norvolio.wannawell.ui.profile

import android.widget.TextView
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.profile.leaderboard.LeaderBoardActivity
import com.norvolio.wannawell.ui.profile.settings.EditNotificationsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StubServer

/**
 * The Profile tab against the stand-in backend: the signed-in user's name and healthy coins come
 * from the profile query, and the coins card opens the leaderboard. (Any of the app's Hilt screens
 * can hold the tab; the main screen does in the app.)
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        signIn()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun showsTheProfileFromTheBackendAndOpensTheLeaderboard() {
        val host = Robolectric.buildActivity(EditNotificationsActivity::class.java).setup().get()
        val fragment = ProfileFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()

        waitFor { view.findViewById<TextView>(R.id.user_name_text).text.toString() == "Ada" }
        assertEquals("Ada", view.findViewById<TextView>(R.id.user_name_text).text.toString())
        assertEquals("120", view.findViewById<TextView>(R.id.health_coins_text).text.toString())

        view.findViewById<android.view.View>(R.id.health_coins_card).performClick()
        assertEquals(LeaderBoardActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
