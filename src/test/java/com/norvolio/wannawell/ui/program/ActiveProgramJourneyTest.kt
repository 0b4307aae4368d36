/*
 * Checks the pages of a program already followed by a second account, opened from the Explore tab
 * of the signed-in main screen. The tests cover asking the coach, abandoning the program, and
 * logging a tracker task of a premium program the default account joins. Each test reads the user
 * record kept by the server to confirm that an action reached the backend. After joining or
 * abandoning, the new main screen that starts is followed to carry on.
 */
package com.norvolio.wannawell.ui.program

import android.content.DialogInterface
import android.view.View
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.community.askCoach.createPost.CreatePostFragment
import com.norvolio.wannawell.ui.program.active.ActiveProgramFragment
import com.norvolio.wannawell.ui.program.join.ProgramJoinTaskInspectFragment
import com.norvolio.wannawell.ui.program.passive.PassiveProgramDetailFragment
import com.revenuecat.purchases.Purchases
import android.widget.TextView
import org.junit.After
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppDriver
import testsupport.AppDriver.click
import testsupport.AppDriver.shown
import testsupport.AppDriver.until
import testsupport.Billing
import testsupport.ProgramSteps
import testsupport.StandInTest

/** The program Ali follows (p1, on its second day), opened from the app's start. */
@Config(qualifiers = "w1000dp-h2400dp")
class ActiveProgramJourneyTest : StandInTest() {

    @After
    fun stop() {
        // Clears the paid entitlement set by the tracker test after each test, so later tests get
        // an unpaid billing answer.
        Purchases.paidForTest = null
    }

    private fun openActiveProgram(): Pair<MainActivity, ActiveProgramFragment> {
        val main = AppDriver.startSignedIn(server, "ali@example.com", "ali12345")
        AppDriver.tab(main, R.id.navigation_explore)
        // Either of the program's two labels is accepted, so the tap works in whichever language
        // the list shows.
        ProgramSteps.tapText(main.window.decorView, "7-Day Reset", "7 Gunluk Yenilenme")
        // A followed program opens on its active page rather than on the detail page.
        return main to until { shown(main) as? ActiveProgramFragment }
    }

    @Test
    fun theTasksOfTodayAndOfAnEarlierDayShowAndTheCoachIsAsked() {
        val (main, active) = openActiveProgram()
        val page = active.requireView()
        // The task tab is found through its string resource, so the lookup does not depend on one
        // locale's wording.
        ProgramSteps.tapText(page, main.getString(R.string.your_task))
        // day 2 is today: its mini challenge's task
        until { ProgramSteps.textView(page, "5-minute breathing", "5 dakika nefes") }
        // day 1 from the day strip
        ProgramSteps.tapText(page.findViewById<View>(R.id.rv_active_program_inspect_tasks_day), "1")
        until { ProgramSteps.textView(page, "Stretch for 5 minutes", "5 dakika esneme") }

        click(page, R.id.ask_your_coach_button)
        until { shown(main) as? CreatePostFragment }
    }

    @Test
    fun abandoningTheProgramEndsItOnTheBackend() {
        val (main, active) = openActiveProgram()
        ProgramSteps.tapText(active.requireView(), main.getString(R.string.about))
        // The end button is searched among all views and taken only once shown, after the about
        // tab has rendered.
        val end = until { ProgramSteps.views(active.requireView()).firstOrNull { it.id == R.id.end_challenge_button && it.isShown } }
        end.performClick()
        // A short settle lets the confirmation dialog appear before the latest dialog is taken.
        AppDriver.settle(200)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the positive button confirms, the backend must store status Abandon for p1.
        until { ProgramSteps.user(server, "ali@example.com").optJSONObject("programProgress")?.optJSONObject("p1")?.optString("status") == "Abandon" }
        // Abandoning ends with a new main screen started.
        until { AppDriver.followStarted(main) as? MainActivity }
    }

    @Test
    fun aGlassAddedOnTheTrackerTaskOfAProgramIsStored() {
        // Strong Mornings (p3) is premium: this user has an active entitlement; its first day holds a tracker task
        Purchases.paidForTest = Billing.paid()
        val main = AppDriver.startSignedIn(server)
        AppDriver.tab(main, R.id.navigation_explore)
        ProgramSteps.tapText(main.window.decorView, "Strong Mornings", "Guclu Sabahlar")
        val detail = until { shown(main) as? PassiveProgramDetailFragment }
        until { detail.view?.findViewById<TextView>(R.id.join_button)?.text?.toString() == main.getString(R.string.lets_begin) }
        click(detail.requireView(), R.id.join_button)
        val join = until { (shown(main) as? ProgramJoinTaskInspectFragment)?.view?.findViewById<View>(R.id.join_program_button)?.takeIf { it.isEnabled } }
        join.performClick()
        // Joining is confirmed once the server stores status Active under p3.
        until { ProgramSteps.user(server).optJSONObject("programProgress")?.optJSONObject("p3")?.optString("status") == "Active" }

        val again = until { AppDriver.followStarted(main) as? MainActivity }
        AppDriver.tab(again, R.id.navigation_explore)
        ProgramSteps.tapText(again.window.decorView, "Strong Mornings", "Guclu Sabahlar")
        val active = until { shown(again) as? ActiveProgramFragment }
        ProgramSteps.tapText(active.requireView(), again.getString(R.string.your_task))
        val page = active.requireView()
        var card: View = ProgramSteps.until(page) { ProgramSteps.find(page, "Walk 8000 steps", "8000 adim") }
        // Walks up from the task's text to the first ancestor that holds the water button, which
        // is the task's card. If no ancestor holds it, the walk ends in a failing cast at the
        // root.
        while (card.findViewById<View>(R.id.increase_water_button) == null) card = card.parent as View
        card.findViewById<View>(R.id.increase_water_button).performClick()
        // After one click, the stored log of p3 must mention t12.
        until { ProgramSteps.user(server).optJSONObject("programProgress")?.optJSONObject("p3")?.optJSONObject("log")?.toString()?.contains("t12") == true }
    }
}
