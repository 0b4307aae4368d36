package com.norvolio.wannawell.ui.profile.settings

import androidx.recyclerview.widget.RecyclerView
import app.goals.ui.GoalAdapter
import com.google.gson.JsonParser
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.profile.settings.editGoal.EditGoalsActivity
import com.norvolio.wannawell.ui.profile.signIn
import com.norvolio.wannawell.ui.profile.waitFor
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.StubServer

/** Editing the goals from Settings: the user's goals come selected, a changed selection is saved at the backend. */
@RunWith(RobolectricTestRunner::class)
class EditGoalsActivityTest {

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

    private fun storedGoalIds(): List<String> = JsonParser.parseString(File(server.dataDir, "state.json").readText())
        .asJsonObject["users"].asJsonArray.map { it.asJsonObject }
        .first { it["email"].asString == "user@example.com" }["goalPriorities"].asJsonArray
        .map { it.asJsonObject["goalId"].asString }

    private fun RecyclerView.selectedIds() =
        (adapter as GoalAdapter).currentList.filter { it.isSelected }.map { it.goal2.goal.id }

    private fun RecyclerView.tap(goalId: String) {
        val position = (adapter as GoalAdapter).currentList.indexOfFirst { it.goal2.goal.id == goalId }
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun changedGoalsAreSavedAtTheBackend() {
        val activity = Robolectric.buildActivity(EditGoalsActivity::class.java).setup().get()
        val goals = activity.findViewById<RecyclerView>(R.id.rv_goals)
        waitFor { goals.selectedIds().isNotEmpty() }
        assertEquals(listOf("g1", "g2"), goals.selectedIds())

        goals.tap("g3")
        waitFor { "g3" in goals.selectedIds() }
        goals.tap("g1")
        waitFor { goals.selectedIds() == listOf("g2", "g3") }
        activity.findViewById<android.view.View>(R.id.next_goals).performClick()

        waitFor { runCatching { storedGoalIds() == listOf("g2", "g3") }.getOrDefault(false) }
        assertEquals(listOf("g2", "g3"), storedGoalIds())
    }
}
