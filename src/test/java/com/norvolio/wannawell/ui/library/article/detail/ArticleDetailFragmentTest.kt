package com.norvolio.wannawell.ui.library.article.detail

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.premium.TermOfUseActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.StubServer

/**
 * The article detail screen against the stand-in backend, signed in as the seed user Ada: the
 * article's title and the goals it improves show. A plain Hilt activity hosts it.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailFragmentTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theArticleShowsWithTheGoalsItImproves() {
        server.signIn()

        val host: FragmentActivity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val fragment: Fragment = ArticleDetailFragment.newInstance("a1", "Library")
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        until { view.findViewById<TextView>(R.id.header_article).text.toString() == "Sebzeler neden onemli" }
        assertEquals("Beslenme", view.findViewById<TextView>(R.id.improvements_area).text.toString())
    }
}
