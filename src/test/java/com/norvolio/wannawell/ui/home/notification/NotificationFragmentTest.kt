package com.norvolio.wannawell.ui.home.notification

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.NavDestination
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.profile.settings.EditNotificationsActivity
import com.norvolio.wannawell.ui.profile.signIn
import com.norvolio.wannawell.ui.profile.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.StubServer

/** The in-app notifications of the seed user, grouped by day; a comment notification opens its post. */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {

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
    fun listsTheNotificationsByDayAndOpensTheCommentedPost() {
        val host = Robolectric.buildActivity(EditNotificationsActivity::class.java).setup().get()
        val results = mutableListOf<Bundle>()
        host.supportFragmentManager.setFragmentResultListener("NAVIGATION_NOTIF_KEY", host) { _, bundle -> results += bundle }
        val fragment = NotificationFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val days = fragment.requireView().findViewById<RecyclerView>(R.id.rv_notification_day)

        waitFor { days.adapter?.itemCount == 2 }
        assertEquals(2, days.adapter!!.itemCount)

        days.scrollToPosition(1)
        waitFor { findText(days, "New comment") != null }
        var row: View = findText(days, "New comment")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()

        val destination = (results.last().getSerializable("NAVIGATION_PAIR_KEY") as Pair<*, *>).first
        assertEquals("po3", (destination as NavDestination.CommunityPostDetail).postId)
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
