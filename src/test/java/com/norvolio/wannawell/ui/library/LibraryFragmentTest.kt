package com.norvolio.wannawell.ui.library

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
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

/**
 * The library's Articles page (MainActivity's library tab) against the stand-in backend: the
 * articles by goal, and the article search the library toolbar drives through the shared
 * LibraryViewModel. A plain Hilt activity hosts it.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {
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
            // Advances the main looper clock too, so the search debounce elapses.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun articlesByGoalAndTheArticleSearch() {
        val host: FragmentActivity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val fragment: Fragment = LibraryFragment.newInstance()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val sections = view.findViewById<RecyclerView>(R.id.rv_goal_article)
        // Each goal with an article is a section (the seed has four articles).
        until { sections.adapter!!.itemCount >= 4 }

        val library = ViewModelProvider(host)[LibraryViewModel::class.java]
        library.setFavoritesOnly(true)
        library.search("Uykunun")
        val results = view.findViewById<RecyclerView>(R.id.rv_article_list)
        until { results.adapter!!.itemCount == 1 }
        assertEquals(RecyclerView.VISIBLE, results.visibility)
    }
}
