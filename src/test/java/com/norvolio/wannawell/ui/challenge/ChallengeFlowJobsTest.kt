package com.norvolio.wannawell.ui.challenge

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.active.ActiveChallengeFragment
import com.norvolio.wannawell.ui.challenge.active.editDuration.ChallengeDurationUpdateActivity
import com.norvolio.wannawell.ui.components.task.detail.directive.DirectiveTaskDetailBottomSheet
import org.json.JSONObject
import com.norvolio.wannawell.ui.challenge.funnel.survey.SurveyQuestionActivity
import com.norvolio.wannawell.ui.challenge.funnel.PersonalizedActivity
import com.norvolio.wannawell.ui.challenge.funnel.FunnelActivity
import com.norvolio.wannawell.ui.challenge.join.TaskSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import testsupport.AppDriver
import testsupport.ChallengeSteps
import testsupport.StandInTest

/** More challenge jobs, each from the app's start, signed in as the seed user (active on c1 "Su Takviyesi"). */
class ChallengeFlowJobsTest : StandInTest() {

    private fun openActive(main: MainActivity): ActiveChallengeFragment {
        ChallengeSteps.searchChallenge(main, "Takviye", "Su Takviyesi")
        // the task page (edit duration, task rows) is the pager's child, made after the fragment shows
        return AppDriver.until { (AppDriver.shown(main) as? ActiveChallengeFragment)?.takeIf { it.view?.findViewById<View>(R.id.rv_your_tasks) != null } }
    }

    private fun allFragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** Taps the task row [name] on the active challenge and waits for its detail sheet (a new one). */
    private fun openSheet(main: MainActivity, active: ActiveChallengeFragment, name: String, old: Fragment? = null) =
        active.requireView().findViewById<RecyclerView>(R.id.rv_your_tasks).scrollToPosition(1).also { AppDriver.settle(300) }
            .let { ChallengeSteps.tapText(active.requireView(), name).let {
            AppDriver.until {
                allFragments(main.supportFragmentManager).filterIsInstance<DirectiveTaskDetailBottomSheet>()
                    .firstOrNull { it !== old && it.view != null && it.isResumed }
            }
        }}

    private fun notes(): List<JSONObject> = ChallengeSteps.state(server).optJSONArray("notes")
        ?.let { a -> (0 until a.length()).map(a::getJSONObject) }.orEmpty()

    /** The task sheet of "Her ogunde sebze": a note written and saved (twice: one note, the latest text), Complete
     *  stores the task; reopened, the note is shown; the saved note edited is kept (not deleted) with its new text. */
    @Test
    fun taskSheetNoteAndComplete() {
        val main = AppDriver.startSignedIn(server)
        val active = openActive(main)
        val sheet = openSheet(main, active, "Her ogunde sebze")
        val note = sheet.requireView().findViewById<EditText>(R.id.note_edit_text)
        note.setText("Brokoli yedim")
        AppDriver.click(sheet.requireView(), R.id.note_save_button)
        AppDriver.until { notes().singleOrNull()?.getString("content") == "Brokoli yedim" }
        // saved again in the same sheet, the stored note is updated
        note.setText("Brokoli yedim, iki kez")
        AppDriver.click(sheet.requireView(), R.id.note_save_button)
        AppDriver.until { notes().map { it.getString("content") } == listOf("Brokoli yedim, iki kez") }
        AppDriver.click(sheet.requireView(), R.id.complete_task_button)
        AppDriver.until { ChallengeSteps.challengeProgress(server, "c1")?.let { ChallengeSteps.taskStatuses(it, "t2") }?.contains("Finished") }

        val again = openSheet(main, active, "Her ogunde sebze", sheet)
        val shown = again.requireView().findViewById<EditText>(R.id.note_edit_text)
        AppDriver.until { shown.text.toString() == "Brokoli yedim, iki kez" }
        shown.setText("Brokoli ve havuc")
        AppDriver.click(again.requireView(), R.id.note_save_button)
        AppDriver.settle(500)
        assertEquals(listOf("Brokoli ve havuc"), notes().map { it.getString("content") })
    }

    /** Opens the active challenge's duration picker, picks [days] and submits; returns the picker's screen. */
    private fun submitDuration(main: MainActivity, days: Int): ChallengeDurationUpdateActivity {
        AppDriver.click(openActive(main).requireView(), R.id.edit_duration_button)
        val update = AppDriver.until { AppDriver.followStarted(main) } as ChallengeDurationUpdateActivity
        val picker = update.findViewById<RecyclerView>(R.id.rv_horizontal_picker)
        AppDriver.until { picker.adapter!!.itemCount == 99 }
        picker.scrollToPosition(days - 1)
        AppDriver.settle(300)
        ChallengeSteps.tapText(picker, "$days")
        AppDriver.settle(500)
        AppDriver.click(update.window.decorView, R.id.count_next)
        return update
    }

    /** The active challenge's duration is extended to 20 days on its picker; the stand-in keeps 20. */
    @Test
    fun extendDuration() {
        submitDuration(AppDriver.startSignedIn(server), 20)
        AppDriver.until { ChallengeSteps.challengeProgress(server, "c1")!!.optInt("challengeDays") == 20 }
    }

    /** A length shorter than the day reached (c1 is on day 3) is refused: the screen shows why, and the length stays 14. */
    @Test
    fun extendDurationRefusedShowsTheError() {
        val update = submitDuration(AppDriver.startSignedIn(server), 1)
        AppDriver.until { ChallengeSteps.texts(update.window.decorView).any { it.contains("can't be shorter") } }
        assertEquals(14, ChallengeSteps.challengeProgress(server, "c1")!!.optInt("challengeDays"))
    }

    /** Ali joins "Su Takviyesi" through its survey (an answer recommending a task), the personalising page, the task
     *  selection and the funnel's inputs; the stand-in stores the replies and the joined challenge. */
    @Test
    fun joinThroughSurveyAndFunnel() {
        val main = AppDriver.startSignedIn(server, "ali@example.com", "ali12345")
        ChallengeSteps.start(main, "Takviye", "Su Takviyesi")
        val survey = AppDriver.until { AppDriver.followStarted(main) } as SurveyQuestionActivity
        ChallengeSteps.tapText(survey.window.decorView, "Less than 4 glasses")
        AppDriver.click(survey.window.decorView, R.id.button_next_question)
        val personalized = AppDriver.until { AppDriver.followStarted(survey) } as PersonalizedActivity
        val selection = AppDriver.until { AppDriver.followStarted(personalized) } as TaskSelectionActivity
        ChallengeSteps.applySelection(selection)
        val funnel = AppDriver.until { AppDriver.followStarted(selection) } as FunnelActivity
        AppDriver.until { ChallengeSteps.texts(funnel.window.decorView).contains("How many glasses is your target?") }
        AppDriver.click(funnel.window.decorView, R.id.next_button)
        val replies = { ChallengeSteps.user(server, "ali@example.com").optJSONObject("userInputReplies")?.optJSONObject("c1") }
        AppDriver.until { replies()?.has("ui1") }
        // the text input left empty is not sent; written, it is
        AppDriver.settle(300)
        AppDriver.click(funnel.window.decorView, R.id.next_button)
        AppDriver.settle(500)
        assertEquals(false, replies()!!.has("ui3"))
        funnel.findViewById<EditText>(R.id.email_change_et).setText("Daha enerjik olmak")
        AppDriver.click(funnel.window.decorView, R.id.next_button)
        AppDriver.until { replies()!!.has("ui3") }
        assertEquals("Daha enerjik olmak", replies()!!.getJSONObject("ui3").getString("text"))
        val joined = AppDriver.until { ChallengeSteps.challengeProgress(server, "c1", "ali@example.com") }
        assertEquals("Active", joined.getString("status"))
        // the task the survey's answer recommended is joined
        assertEquals(true, joined.getJSONArray("selectedTaskIds").toString().contains("\"t1\""))
        assertEquals(8, ChallengeSteps.user(server, "ali@example.com").getJSONObject("userInputReplies").getJSONObject("c1")
            .getJSONObject("ui1").getInt("number"))
    }
}
