package com.norvolio.wannawell.ui.myday

import androidx.lifecycle.ViewModelProvider
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.ui.premium.TermOfUseActivity
import com.norvolio.wannawell.ui.profile.signIn
import com.norvolio.wannawell.ui.profile.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.StubServer
import ui.shared.state.ViewState

/**
 * The My Day view model as Hilt gives it to a screen loads today from the backend: the tasks of the
 * seed user's challenge and the suggested challenges the user has not joined.
 */
@RunWith(RobolectricTestRunner::class)
class MyDayViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        signIn()
    }

    /** The screen opened the app's database: close and forget it, as later tests expect a fresh one. */
    @After
    fun tearDown() {
        server.stop()
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        field.set(null, null)
    }

    @Test
    fun todayLoadsTheTasksAndSuggestedChallenges() {
        val activity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[MyDayViewModel::class.java]
        vm.refresh()
        waitFor { vm.uiStateFlow.value is ViewState.Success }
        val day = vm.uiStateFlow.value.data!!
        val ids = day.tasks.flatMap { it.dailyActiveTasks }.map { it.id }
        assertTrue(ids.toString(), ids.containsAll(listOf("t1", "t2", "t11")))
        assertTrue(day.suggestions.challenges.none { it.id == "c1" } && day.suggestions.challenges.isNotEmpty())
    }
}
