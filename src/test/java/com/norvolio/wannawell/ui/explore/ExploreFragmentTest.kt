package com.norvolio.wannawell.ui.explore

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.NavDestination
import app.home.ui.SectionListItem
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.premium.PremiumActivity
import com.norvolio.wannawell.ui.profile.aboutUs.AboutActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInTest

/**
 * The Explore tab's announcement against the stand-in backend, for the signed-in seed user: closing it
 * hides it. (Opening articles, recipes and the paywall from the showcase runs from the app's start in
 * main/MainTabsJobsTest.)
 */
class ExploreFragmentTest : StandInTest() {

    @Before
    fun setUp() = runBlocking {
        server.signIn()
    }

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    /** The tab as the main screen holds it, with the navigation requests it sends. */
    private fun launch(): Triple<AppCompatActivity, ExploreFragment, MutableList<NavDestination>> {
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val sent = mutableListOf<NavDestination>()
        host.supportFragmentManager.setFragmentResultListener("NAVIGATION_NOTIF_KEY", host) { _, result ->
            @Suppress("DEPRECATION")
            (result.get("NAVIGATION_PAIR_KEY") as? Pair<*, *>)?.first?.let { sent += it as NavDestination }
        }
        val fragment = ExploreFragment.newInstance()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return Triple(host, fragment, sent)
    }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.titles(): List<String> =
        (adapter as androidx.recyclerview.widget.ListAdapter<SectionListItem, *>).currentList.map { it.title }

    /** Brings the item into view and taps it, as a user scrolling the row would. */
    private fun RecyclerView.tap(title: String) {
        val position = titles().indexOf(title)
        scrollToPosition(position)
        until { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun View.section(id: Int): RecyclerView =
        findViewById<View>(id).findViewById(R.id.rv_section_list)

    @Test
    fun closingTheAnnouncementHidesIt() {
        val (_, fragment, _) = launch()
        val root = fragment.requireView()
        val card = root.findViewById<View>(R.id.announcementCard)
        until { card.visibility == View.VISIBLE && root.findViewById<TextView>(R.id.announcement_header).text == "Live yoga" }
        root.findViewById<View>(R.id.announcement_close_icon).performClick()
        until { card.visibility != View.VISIBLE }
        assertFalse(card.visibility == View.VISIBLE)
    }
}
