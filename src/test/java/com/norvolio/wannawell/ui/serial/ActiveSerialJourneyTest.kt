/*
 * Follows a signed-in account that owns p2 from the explore tab to the program's detail, joins it
 * through the task inspect screen, and checks that the stored progress for p2 becomes Active. It
 * then starts the app again from the launcher without signing in again. That second start must
 * open the same title as an ActiveSerialFragment, whose task tab lists today's task. The same
 * account is passed both to startSignedIn and to ProgramSteps.user so the right stored record is
 * read.
 */
package com.norvolio.wannawell.ui.serial

import android.view.View
import android.widget.TextView
import com.norvolio.wannawell.AppStartTest
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.program.join.ProgramJoinTaskInspectFragment
import com.norvolio.wannawell.ui.program.passive.PassiveProgramDetailFragment
import com.norvolio.wannawell.ui.serial.active.ActiveSerialFragment
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppDriver.click
import testsupport.AppDriver.shown
import testsupport.AppDriver.until
import testsupport.ProgramSteps
import testsupport.StandInTest

/** Ali has bought the Sleep Series (p2): he joins it from its detail and works on it as an active serial. */
@Config(qualifiers = "w1000dp-h2400dp")
class ActiveSerialJourneyTest : StandInTest() {

    @Test
    fun aBoughtSerialIsJoinedAndShowsTodaysTask() {
        val main = AppDriver.startSignedIn(server, "ali@example.com", "ali12345")
        AppDriver.tab(main, R.id.navigation_explore)
        // Either of the two titles is accepted, so the step holds in either locale.
        ProgramSteps.tapText(main.window.decorView, "Sleep Series", "Uyku Serisi")
        val detail = until { shown(main) as? PassiveProgramDetailFragment }
        // bought: joined for free
        until { detail.view?.findViewById<TextView>(R.id.join_button)?.text?.toString() == main.getString(R.string.lets_begin) }
        // Tapped only once the label reads lets_begin, the label for a program already bought.
        click(detail.requireView(), R.id.join_button)
        val inspect = until { shown(main) as? ProgramJoinTaskInspectFragment }
        val join = inspect.requireView().findViewById<View>(R.id.join_program_button)
        // Waits for the inspect screen to enable its join button before tapping it.
        until { join.isEnabled }
        join.performClick()
        // The join is confirmed in the server's stored programProgress for p2 rather than on
        // screen.
        until { ProgramSteps.user(server, "ali@example.com").optJSONObject("programProgress")?.optJSONObject("p2")?.optString("status") == "Active" }

        // the app started again finds the serial among the ones he follows
        val again = AppStartTest.startFromLauncher() as MainActivity
        AppDriver.tab(again, R.id.navigation_explore)
        ProgramSteps.tapText(again.window.decorView, "Sleep Series", "Uyku Serisi")
        // The same title now opens the active serial screen instead of the detail, since the
        // program is followed.
        val serial = ProgramSteps.until(again.window.decorView) { shown(again) as? ActiveSerialFragment }
        ProgramSteps.tapText(serial.requireView(), again.getString(R.string.your_task))
        // Today's task title appears only after the your_task tab has been tapped.
        until { ProgramSteps.textView(serial.requireView(), "5-minute breathing", "5 dakika nefes") }
    }
}
