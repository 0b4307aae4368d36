package com.norvolio.wannawell.ui.profile.notes

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.NavDestination
import app.notes.create.CreateNoteFragment
import com.norvolio.wannawell.R
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.ui.profile.notes.editNote.EditNoteFragment
import com.norvolio.wannawell.ui.profile.settings.EditNotificationsActivity
import com.norvolio.wannawell.ui.profile.signIn
import com.norvolio.wannawell.ui.profile.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.StubServer

/** Notes against the stand-in backend: write one, find it in the list, edit it, delete it. */
@RunWith(RobolectricTestRunner::class)
class NotesFragmentTest {

    private lateinit var server: StubServer
    private lateinit var host: AppCompatActivity
    private val results = mutableListOf<Bundle>()

    @Before
    fun setUp() {
        server = StubServer.start()
        signIn()
        host = Robolectric.buildActivity(EditNotificationsActivity::class.java).setup().get()
        host.supportFragmentManager.setFragmentResultListener("NAVIGATION_NOTIF_KEY", host) { _, bundle -> results += bundle }
    }

    @After
    fun tearDown() {
        server.stop()
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        field.set(null, null)
    }

    @Test
    fun aWrittenNoteIsListedEditedAndDeleted() {
        val create = show(CreateNoteFragment.newInstance())
        create.requireView().findViewById<EditText>(R.id.note_edit_text).setText("Drink more water")
        create.requireView().findViewById<View>(R.id.create_note_button).performClick()
        waitFor { results.isNotEmpty() }

        val list = show(NotesFragment.create()).requireView().findViewById<RecyclerView>(R.id.rv_notes)
        waitFor { rowBodies(list) == listOf("Drink more water") }
        list.getChildAt(0).performClick()
        val note = (results.last().getSerializable("NAVIGATION_PAIR_KEY") as Pair<*, *>).first as NavDestination.EditNoteFragment

        val edit = show(EditNoteFragment.newInstance(note.note)).requireView()
        waitFor { edit.findViewById<EditText>(R.id.note_edit_text).text.toString() == "Drink more water" }
        edit.findViewById<EditText>(R.id.note_edit_text).setText("Drink more water daily")
        results.clear()
        edit.findViewById<View>(R.id.edit_note_button).performClick()
        waitFor { results.isNotEmpty() }

        val again = show(NotesFragment.create()).requireView().findViewById<RecyclerView>(R.id.rv_notes)
        waitFor { rowBodies(again) == listOf("Drink more water daily") }
        assertEquals(listOf("Drink more water daily"), rowBodies(again))
        again.getChildAt(0).findViewById<View>(R.id.item_note_delete_button).performClick()
        waitFor { again.adapter!!.itemCount == 0 }
        assertTrue(again.adapter!!.itemCount == 0)
    }

    private fun <F : Fragment> show(fragment: F): F {
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun rowBodies(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_note_body_text).text.toString() }
}
