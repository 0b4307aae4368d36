package task.completion

import android.os.Looper
import android.widget.Button
import app.challenge.model.DirectiveTask
import app.challenge4.Program
import app.content.Target
import app.directive.DirectiveTaskDetail
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.components.task.detail.directive.DirectiveTaskDetailBottomSheet
import com.norvolio.wannawell.ui.profile.aboutUs.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The task detail sheet My Day opens for a to-do task (on a Hilt screen, as the sheet is one): its
 * complete button hands the task to the screen's completion callback and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class TaskDetailFactoryTest {

    private val task = DirectiveTask(
        "t7", "Walk 20 minutes", "Walk 20 minutes", "", Program("v2", "Move", "", "", false, false, Target.ItemTarget("p1"), null, 4),
        null, null, null, false, emptyList(), null, emptyList(), emptyList(),
    )

    @Test
    fun completingFromTheSheetHandsTheTaskToTheScreen() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        var completed: DirectiveTaskDetail? = null
        val factory = taskDetailFactory { setOnDirectiveClick { completed = it } }

        val sheet = factory.show(task, "My Day", canCompleteNow = true)
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<Button>(R.id.complete_task_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("t7", completed?.id)
        assertEquals(false, activity.supportFragmentManager.fragments.any { it is DirectiveTaskDetailBottomSheet })
    }
}
