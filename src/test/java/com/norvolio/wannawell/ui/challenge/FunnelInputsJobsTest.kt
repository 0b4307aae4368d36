package com.norvolio.wannawell.ui.challenge

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.funnel.FunnelActivity
import com.norvolio.wannawell.ui.challenge.join.TaskSelectionActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import testsupport.AppDriver
import testsupport.ChallengeSteps
import testsupport.ProfileSteps
import testsupport.StandInTest

/** The join funnel's time, weight and height pages, from the app's start: Ali joins c5 "Kilo Kontrolu". */
class FunnelInputsJobsTest : StandInTest() {

    /** Finds c5, Start, applies the task selection and returns the funnel on its first (time) page. */
    private fun openFunnel(): FunnelActivity {
        val main = AppDriver.startSignedIn(server, "ali@example.com", "ali12345")
        ChallengeSteps.start(main, "Kilo", "Kilo Kontrolu")
        // c5 has no survey: Start opens the task selection
        val selection = AppDriver.until { AppDriver.followStarted(main) } as TaskSelectionActivity
        ChallengeSteps.applySelection(selection)
        val funnel = AppDriver.until { AppDriver.followStarted(selection) } as FunnelActivity
        AppDriver.until { ChallengeSteps.texts(funnel.window.decorView).contains("When do you weigh yourself?") }
        return funnel
    }

    private fun replies(): JSONObject? =
        ChallengeSteps.user(server, "ali@example.com").optJSONObject("userInputReplies")?.optJSONObject("c5")

    /** Next on the page shown; waits until the stand-in holds the reply [id]. */
    private fun next(funnel: FunnelActivity, id: String): JSONObject {
        AppDriver.click(funnel.window.decorView, R.id.next_button)
        return AppDriver.until { replies()?.optJSONObject(id) }
    }

    private fun assertJoined() =
        assertEquals("Active", AppDriver.until { ChallengeSteps.challengeProgress(server, "c5", "ali@example.com") }.getString("status"))

    /** 07:30 chosen on the time picker, the weight ruler moved to 82 kg, the height ruler to 182 cm: the stand-in
     *  stores each reply with those values, and the challenge is joined. */
    @Test
    fun timeWeightAndHeightReplies() {
        val funnel = openFunnel()
        funnel.findViewById<TextInputLayout>(R.id.tif_layout).editText!!.performClick()
        val picker = AppDriver.until {
            (funnel.supportFragmentManager.findFragmentByTag("tag") as? MaterialTimePicker)?.takeIf { it.dialog?.isShowing == true }
        }
        picker.setHour(7)
        picker.setMinute(30)
        picker.requireDialog().findViewById<View>(R.id.material_timepicker_ok_button).performClick()
        AppDriver.until { funnel.findViewById<TextInputLayout>(R.id.tif_layout).editText!!.text.toString() == "07:30" }
        assertEquals("07:30", next(funnel, "ui5").getString("time"))

        ProfileSteps.drag(funnel.findViewById(R.id.ruler), 12)
        val weight = next(funnel, "ui6")
        assertEquals(82.0, weight.getDouble("weight"), 0.0)
        assertEquals("metric", weight.getString("weightType"))

        ProfileSteps.drag(funnel.findViewById(R.id.edit_height_ruler), 12)
        assertEquals(182.0, next(funnel, "ui7").getDouble("height"), 0.0)
        assertJoined()
    }

    /** Pages left untouched send what they show: 08:00, the default 70 kg and 170 cm (not 0). */
    @Test
    fun untouchedPagesSendTheirDefaults() {
        val funnel = openFunnel()
        assertEquals("08:00", next(funnel, "ui5").getString("time"))
        assertEquals(70.0, next(funnel, "ui6").getDouble("weight"), 0.0)
        assertEquals(170.0, next(funnel, "ui7").getDouble("height"), 0.0)
        assertJoined()
    }
}
