/*
 * Tests My Day's water tracker t1 and countdown t7 and the "lastDay" push against `server`. Glass
 * counts are read in two places: from the adapter's `WaterTrackerTask` model through `glasses`,
 * and from the server's progress log for today through `storedGlasses`. `tapInTask` finds a task's
 * row, scrolls to it, waits for its holder, clicks a view inside it and settles. The countdown
 * test advances Robolectric's main looper clock to make time pass.
 */
package com.norvolio.wannawell.main

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.challenge.model.WaterTrackerTask
import app.myday2.MyDayAdapter
import app.myday2.MyDaySection
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.active.editDuration.ChallengeDurationUpdateActivity
import com.norvolio.wannawell.ui.myday.MyDayFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.ChallengeSteps
import testsupport.StandInTest
import java.time.Duration

/**
 * My Day's water tracker and countdown tasks of a joined challenge, and the "lastDay" push, from the app's start,
 * signed in at the stand-in backend.
 */
@Config(qualifiers = "w411dp-h891dp")
class MyDayWaterJobsTest : StandInTest() {

    private fun myDayList(main: MainActivity): RecyclerView {
        AppDriver.tab(main, R.id.navigation_my_day)
        return AppDriver.until { AppDriver.shown(main) as? MyDayFragment }.requireView().findViewById(R.id.rv_my_day)
    }

    /**
     * -1 when the task is not in the list.
     */
    private fun position(list: RecyclerView, taskId: String): Int = (list.adapter as MyDayAdapter).currentList
        .indexOfFirst { it is MyDaySection.ActiveTasks && it.activeTask.task.id == taskId }

    /**
     * Null until t1 is present as a `WaterTrackerTask`, so `until` keeps waiting for the data
     * rather than reading a missing count.
     */
    private fun glasses(list: RecyclerView): Int? = (list.adapter as MyDayAdapter).currentList
        .firstNotNullOfOrNull { ((it as? MyDaySection.ActiveTasks)?.activeTask?.task as? WaterTrackerTask)?.takeIf { t -> t.id == "t1" } }
        ?.currentGlass

    /**
     * The position is looked up again at each step because the list can change between the wait,
     * the scroll and the bind.
     */
    private fun tapInTask(list: RecyclerView, taskId: String, id: Int) {
        AppDriver.until { position(list, taskId).takeIf { it >= 0 } }
        list.scrollToPosition(position(list, taskId))
        val holder = AppDriver.until { list.findViewHolderForAdapterPosition(position(list, taskId)) }
        holder.itemView.findViewById<View>(id).performClick()
        AppDriver.settle(600)
    }

    /**
     * A missing day or task entry counts as 0 glasses. `!!` fails the test if the server has no
     * progress for c1.
     */
    private fun storedGlasses(): Int = ChallengeSteps.challengeProgress(server, "c1")!!.getJSONObject("log")
        .optJSONObject(java.time.LocalDate.now().toString())?.optJSONObject("t1")?.optInt("currentStep") ?: 0

    @Test
    fun aGlassAddedInMyDayStaysAfterReopeningAndOneRemovedIsStored() {
        val main = AppDriver.startSignedIn(server)
        val list = myDayList(main)
        assertEquals(0, AppDriver.until { glasses(list) })
        tapInTask(list, "t1", R.id.increase_water_button)
        AppDriver.until { storedGlasses() == 1 }

        // Leaving and returning reloads My Day, so a count of 1 afterwards comes from stored data
        // and not from the earlier view.
        AppDriver.tab(main, R.id.navigation_explore)
        val again = myDayList(main)
        AppDriver.settle(500)
        assertEquals(1, AppDriver.until { glasses(again) })
        tapInTask(again, "t1", R.id.decrease_water_button)
        AppDriver.until { storedGlasses() == 0 }
    }

    /** A glass the backend can't store (it is down) shows the failure in a snackbar. */
    @Test
    fun aGlassTheBackendFailsToStoreShowsTheFailure() {
        val main = AppDriver.startSignedIn(server)
        val list = myDayList(main)
        assertEquals(0, AppDriver.until { glasses(list) })
        // The server is stopped before the tap, so the request to store the glass fails.
        server.stop()
        tapInTask(list, "t1", R.id.increase_water_button)
        // The snackbar's text view is found by the Material library's id. Any non-blank text
        // counts as the failure shown.
        AppDriver.until { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.isNotBlank() }
    }

    /** The coach's challenge has the manual countdown t7: My Day shows it and, once started, it counts down and, at its end, is stored finished. */
    @Test
    fun aCountdownTaskInMyDayCountsDownOnceStartedAndIsStoredFinishedAtItsEnd() {
        // Signs in as the coach account, whose challenge holds t7.
        val main = AppDriver.startSignedIn(server, "coach@example.com", "coach123")
        val list = myDayList(main)
        AppDriver.until { position(list, "t7").takeIf { it >= 0 } }
        list.scrollToPosition(position(list, "t7"))
        val card = AppDriver.until { list.findViewHolderForAdapterPosition(position(list, "t7")) }.itemView
        val remaining = card.findViewById<TextView>(R.id.remain_time_text)
        // Records the first non-empty remaining-time text, so a later change proves the countdown
        // is ticking.
        val before = AppDriver.until { remaining.text.toString().takeIf { it.isNotEmpty() } }
        card.findViewById<View>(R.id.startStopButton).performClick()
        // `idleFor` advances the main looper's clock by three seconds and runs the delayed tasks
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        AppDriver.until(3_000) { remaining.text.toString().takeIf { it != before } }
        // Advancing a whole day lets any countdown of up to 24 hours reach its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(24))
        AppDriver.until { ChallengeSteps.challengeProgress(server, "c1", "coach@example.com")?.let { ChallengeSteps.taskStatuses(it, "t7") }?.contains("Finished") }
    }

    /** A "lastDay" push for a joined challenge opens its duration editor. */
    @Test
    fun aLastDayPushOpensTheChallengeDurationEditor() {
        // Signs in through a normal start. A second activity is then built with the push intent.
        AppDriver.startSignedIn(server)
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("entityType", "lastDay").putExtra("entityId", "c1")
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        // A "lastDay" push starts `ChallengeDurationUpdateActivity` instead of showing a fragment,
        // with the challenge id passed in the `challenge_id` extra.
        val started = AppDriver.until { shadowOf(main).nextStartedActivity }
        assertEquals(ChallengeDurationUpdateActivity::class.java.name, started.component?.className)
        assertEquals("c1", started.getStringExtra("challenge_id"))
    }
}
