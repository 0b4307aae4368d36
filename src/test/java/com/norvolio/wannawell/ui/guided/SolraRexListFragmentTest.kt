package com.norvolio.wannawell.ui.guided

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
import solrarex.SolraRexType
import testsupport.StubServer

/**
 * The guided program list (Nav.SolraRexList) against the stand-in backend: the guided programs the
 * user has not bought fill the main list. A plain Hilt activity hosts it.
 */
@RunWith(RobolectricTestRunner::class)
class SolraRexListFragmentTest {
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
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun listsTheGuidedProgramsNotBought() {
        val host: FragmentActivity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val fragment = SolraRexListFragment.newInstance(SolraRexType.Program)
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_guided_content)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(RecyclerView.VISIBLE, list.visibility)
    }
}
