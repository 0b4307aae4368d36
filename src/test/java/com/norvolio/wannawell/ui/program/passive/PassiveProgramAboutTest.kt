package com.norvolio.wannawell.ui.program.passive

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.AboutFragment
import com.norvolio.wannawell.ui.profile.aboutUs.AboutActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StubServer

/** A passive program's detail page shows the program's about section (title and FAQ) from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PassiveProgramAboutTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() = runBlocking {
        server = StubServer.start()
        server.signIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    @Test
    fun showsTheProgramsAboutSection() {
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val detail = PassiveProgramDetailFragment.newInstance("p1", null)
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, detail).commitNow()
        val about = detail.childFragmentManager.findFragmentById(R.id.about_fragment_container) as AboutFragment
        val title = about.requireView().findViewById<TextView>(R.id.challenge_title)
        until { title.text.isNotEmpty() }

        assertEquals("7 Gunluk Yenilenme", title.text.toString())
        assertEquals(1, about.requireView().findViewById<RecyclerView>(R.id.rv_faq).adapter!!.itemCount)
    }
}
