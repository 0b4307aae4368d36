package com.norvolio.wannawell.ui.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.onboarding.OnboardActivity
import com.norvolio.wannawell.ui.profile.leaderboard.LeaderBoardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.ProfileSteps
import testsupport.StubServer

/** The profile's jobs, each from the app's launcher, signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
        ProfileSteps.closeDatabase()
    }

    @Test
    fun theToolbarAvatarOpensTheProfileWithTheUsersNameAndCoins() {
        val main = AppDriver.startSignedIn(server)
        val view = ProfileSteps.openProfile(main).requireView()
        AppDriver.until { view.findViewById<TextView>(R.id.user_name_text).text.toString() == "Ada" }
        assertEquals("120", view.findViewById<TextView>(R.id.health_coins_text).text.toString())
    }

    @Test
    fun theCoinsCardOpensTheLeaderboard() {
        val main = AppDriver.startSignedIn(server)
        val profile = ProfileSteps.openProfile(main).requireView()
        AppDriver.until { profile.findViewById<TextView>(R.id.user_name_text).text.toString() == "Ada" }
        AppDriver.click(profile, R.id.health_coins_card)
        val board = AppDriver.followStarted(main) as LeaderBoardActivity
        val first = board.findViewById<View>(R.id.leader_1th)
        AppDriver.until { first.visibility == View.VISIBLE && (board.findViewById<RecyclerView>(R.id.score_board_recycler).adapter?.itemCount ?: 0) > 0 }
        assertEquals("Ali Demir", first.findViewById<TextView>(R.id.leader_name).text.toString())
    }

    @Test
    fun logoutFromSettingsLandsOnTheWelcomeSlides() {
        val main = AppDriver.startSignedIn(server)
        val settings = ProfileSteps.openSettings(main)
        AppDriver.click(settings.requireView(), R.id.card_logout)
        val next = AppDriver.until { AppDriver.followStarted(main) }
        assertEquals(OnboardActivity::class.java, next.javaClass)
    }
}
