package com.norvolio.wannawell.ui.profile.settings

import android.app.Dialog
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.profile.settings.editAge.EditAgeActivity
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

/** Editing the birth year from Settings with the year picker: sent to the backend and kept on this device. */
@RunWith(RobolectricTestRunner::class)
class EditAgeActivityTest {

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

    private fun storedBirthYear(): Int = JsonParser.parseString(File(server.dataDir, "state.json").readText())
        .asJsonObject["users"].asJsonArray.map { it.asJsonObject }
        .first { it["email"].asString == "user@example.com" }["birthYear"].asInt

    @Test
    fun pickedYearIsSavedAndShownAgainAfterReopening() {
        val activity = Robolectric.buildActivity(EditAgeActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.birthday_card).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog: Dialog = (activity.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment).dialog!!
        dialog.findViewById<NumberPicker>(R.id.numberPicker).value = 1985
        dialog.findViewById<android.view.View>(R.id.done_number_pick_button).performClick()
        waitFor { activity.findViewById<TextView>(R.id.birthdayText).text.toString() == "1985" }

        activity.findViewById<android.view.View>(R.id.next_name).performClick()
        waitFor { runCatching { storedBirthYear() == 1985 }.getOrDefault(false) }
        assertEquals(1985, storedBirthYear())

        val reopened = Robolectric.buildActivity(EditAgeActivity::class.java).setup().get()
        waitFor { reopened.findViewById<TextView>(R.id.birthdayText).text.isNotEmpty() }
        assertEquals("1985", reopened.findViewById<TextView>(R.id.birthdayText).text.toString())
    }
}
