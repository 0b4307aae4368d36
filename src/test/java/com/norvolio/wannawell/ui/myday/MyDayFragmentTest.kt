package com.norvolio.wannawell.ui.myday

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.myday2.MyDaySection
import com.norvolio.wannawell.R
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.ui.components.task.detail.directive.DirectiveTaskDetailBottomSheet
import com.norvolio.wannawell.ui.premium.TermOfUseActivity
import com.norvolio.wannawell.ui.profile.signIn
import com.norvolio.wannawell.ui.profile.waitFor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.StubServer

/**
 * The My Day tab on a Hilt screen, signed in at the stand-in backend: it lists today's tasks of the
 * user's challenge, and a to-do task completed from its detail sheet leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class MyDayFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        signIn()
    }

    @After
    fun tearDown() {
        server.stop()
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        field.set(null, null)
    }

    private fun taskIds(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        val adapter = list.adapter as app.myday2.MyDayAdapter
        return adapter.currentList.filterIsInstance<MyDaySection.ActiveTasks>().map { it.activeTask.task.id }
    }

    @Test
    fun todaysTasksShowAndACompletedOneLeavesTheList() {
        val activity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val fragment = MyDayFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_my_day)

        waitFor { taskIds(list).contains("t1") }
        assertTrue(taskIds(list).toString(), taskIds(list).containsAll(listOf("t1", "t2", "t11")))

        val position = (list.adapter as app.myday2.MyDayAdapter).currentList
            .indexOfFirst { it is MyDaySection.ActiveTasks && it.activeTask.task.id == "t2" }
        list.scrollToPosition(position)
        taskIds(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.task_card_container).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is DirectiveTaskDetailBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<DirectiveTaskDetailBottomSheet>().single()
        sheet.requireView().findViewById<Button>(R.id.complete_task_button).performClick()

        waitFor { !taskIds(list).contains("t2") }
        assertFalse(taskIds(list).toString(), taskIds(list).contains("t2"))
    }
}
