/*
 * Walks through programs opened from the Explore tab of the signed-in main screen. A free program
 * is inspected, joined and has a day-one task completed. A priced program is tapped for sale while
 * billing reports no payment. Progress is checked in the user record the server keeps, not only on
 * screen.
 */
package com.norvolio.wannawell.ui.program

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.premium.PremiumActivity
import com.norvolio.wannawell.ui.program.active.ActiveProgramFragment
import com.norvolio.wannawell.ui.program.join.ProgramJoinTaskInspectFragment
import com.norvolio.wannawell.ui.program.passive.PassiveProgramDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppDriver.click
import testsupport.AppDriver.shown
import testsupport.AppDriver.until
import testsupport.ProgramSteps
import testsupport.StandInTest

/** Programs from the app's start: a free one is joined and worked on, a premium one meets the paywall. */
@Config(qualifiers = "w1000dp-h2400dp")
class ProgramJourneyTest : StandInTest() {

    /** Opens the program named [names] from the programs of the Explore tab. */
    private fun openProgram(main: MainActivity, vararg names: String): PassiveProgramDetailFragment {
        AppDriver.tab(main, R.id.navigation_explore)
        try {
            ProgramSteps.tapText(main.window.decorView, *names)
        } catch (e: AssertionError) {
            // Rethrows the tap failure with the names sought and every text on screen, to show
            // what the list held instead.
            throw AssertionError("no ${names.toList()} in ${ProgramSteps.texts(main.window.decorView)}", e)
        }
        return until { shown(main) as? PassiveProgramDetailFragment }
    }

    @Test
    fun aFreeProgramIsJoinedAndATaskOfDayOneCompleted() {
        val main = AppDriver.startSignedIn(server)
        val detail = openProgram(main, "7-Day Reset", "7 Gunluk Yenilenme")
        // The click waits until the join button shows the begin label.
        until { detail.view?.findViewById<TextView>(R.id.join_button)?.text?.toString() == main.getString(R.string.lets_begin) }
        click(detail.requireView(), R.id.join_button)

        val inspect = until { shown(main) as? ProgramJoinTaskInspectFragment }
        val joinButton = inspect.requireView().findViewById<View>(R.id.join_program_button)
        // The inspect page is read and joined only after its join button is enabled.
        until { joinButton.isEnabled }
        // the inspection: the program's description, its four days and the tasks of the chosen day
        val page = inspect.requireView()
        until { page.findViewById<TextView>(R.id.join_program_description_text).text.contains("one mini challenge per day") }
        // For this program, the day strip must list exactly four days.
        assertEquals(4, page.findViewById<RecyclerView>(R.id.rv_inspected_tasks_day).adapter?.itemCount)
        until { ProgramSteps.textView(page, "Stretch for 5 minutes", "5 dakika esneme") }
        joinButton.performClick()
        // Joining is confirmed once the server stores status Active under p1.
        until { ProgramSteps.user(server).optJSONObject("programProgress")?.optJSONObject("p1")?.optString("status") == "Active" }

        // The success message closes into a fresh main screen, where the program now opens as active.
        val again = until { AppDriver.followStarted(main) as? MainActivity }
        AppDriver.tab(again, R.id.navigation_explore)
        ProgramSteps.tapText(again.window.decorView, "7-Day Reset", "7 Gunluk Yenilenme")
        val active = until { shown(again) as? ActiveProgramFragment }
        // The tasks sit under the task tab, found through its string resource.
        ProgramSteps.tapText(active.requireView(), again.getString(R.string.your_task))
        val complete = until {
            // Only a complete button that is shown is taken, which skips any that are laid out but
            // not on screen.
            ProgramSteps.views(active.requireView()).firstOrNull { it.id == R.id.task_complete_button && it.isShown }
        }
        complete.performClick()
        until {
            // Completing the day-one task must add t10 to the program's stored log.
            ProgramSteps.user(server).optJSONObject("programProgress")?.optJSONObject("p1")?.optJSONObject("log")?.toString()
                ?.contains("t10") == true
        }
    }

    @Test
    fun aGuidedProgramIsOfferedForSaleAndNotBoughtWhileBillingAnswersUnpaid() {
        val main = AppDriver.startSignedIn(server)
        val detail = openProgram(main, "Sleep Series", "Uyku Serisi")
        // Waits until the priced program's button text carries the price before tapping it.
        val buy = until { detail.view?.findViewById<TextView>(R.id.join_button)?.takeIf { it.text.contains("$14.99") } }
        buy.performClick()
        // A longer settle gives the billing flow time to answer before the checks run.
        AppDriver.settle(1000)
        // the purchase did not complete: nothing bought is reported, no join follows
        assertEquals("[]", ProgramSteps.user(server).optJSONArray("purchases").toString())
        assertTrue(shown(main) is PassiveProgramDetailFragment)
    }
}
