package com.norvolio.wannawell.ui.profile.savedChallenges

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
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
import ui.shared.state.ViewState

/** The saved-challenges list against the stand-in backend: only the user's favourite challenges. */
@RunWith(RobolectricTestRunner::class)
class SavedChallengesViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() = runBlocking {
        server = StubServer.start()
        server.signIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun listsOnlyTheSavedChallenges() {
        val host: FragmentActivity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(host)[SavedChallengesViewModel::class.java]
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.challenges.value is ViewState.Loading) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val state = viewModel.challenges.value as ViewState.Success
        // The seed user has saved one of the four challenges.
        assertEquals(listOf("c4"), state.value.map { it.id })
    }
}
