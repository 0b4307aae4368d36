package com.norvolio.wannawell.ui.challenge.challengelist

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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

/** The challenges tab against the stand-in backend: one section per goal the user sees. */
@RunWith(RobolectricTestRunner::class)
class ChallengeListFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() = runBlocking {
        server = StubServer.start()
        server.signIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsAGoalSectionPerGoal() {
        val host: FragmentActivity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val fragment = ChallengeListFragment.newInstance()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val sections = fragment.requireView().findViewById<RecyclerView>(R.id.rv_challenge_list)
        val deadline = System.currentTimeMillis() + 10_000
        while ((sections.adapter?.itemCount ?: 0) == 0) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // The seed's goals less the workplace goal, which only corporate members see.
        assertEquals(4, sections.adapter!!.itemCount)
    }
}
