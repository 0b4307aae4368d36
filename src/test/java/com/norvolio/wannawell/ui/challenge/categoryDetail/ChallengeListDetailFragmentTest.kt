package com.norvolio.wannawell.ui.challenge.categoryDetail

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.goal.Goal
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.premium.TermOfUseActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.StubServer

/** The challenges of one goal against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ChallengeListDetailFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() = runBlocking {
        server = StubServer.start()
        server.signIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheChallengesOfTheGoal() {
        val host: FragmentActivity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val fragment = ChallengeListDetailFragment.newInstance(Goal("g1", "Beslenme", "Nutrition"))
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val challenges = fragment.requireView().findViewById<RecyclerView>(R.id.rv_challenge_list)
        val deadline = System.currentTimeMillis() + 10_000
        while ((challenges.adapter?.itemCount ?: 0) == 0) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // Nutrition has two of the seed's challenges.
        assertEquals(2, challenges.adapter!!.itemCount)
    }
}
