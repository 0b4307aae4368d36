package com.norvolio.wannawell.ui.challenge

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.myday2.MyDayAdapter
import app.myday2.MyDaySection
import app.congrat.di.ChallengeCompletionDialog
import app.permission.HealthPermissionDialog
import app.taskdialog.TaskCompletedDialog
import com.norvolio.wannawell.AppStartTest
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.myday.MyDayFragment
import com.norvolio.wannawell.ui.components.task.detail.directive.DirectiveTaskDetailBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.ChallengeSteps
import testsupport.ImageHost
import testsupport.MainSteps
import testsupport.StandInTest

/** A challenge completed by its last task, its completion pop-up and the share dialog, from the app's start. */
@Config(qualifiers = "w411dp-h891dp")
class ChallengeCompletionJobsTest : StandInTest() {

    private fun allFragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    @After
    fun stopImages() = ImageHost.stop()

    /** Filiz, on the last day of "Uyku Saati", completes its last open task on its My Day task sheet: the stand-in stores
     *  the challenge finished; at the app's next start the completion pop-up names it and Share opens the share
     *  dialog, which sends the challenge's image. */
    @Test
    fun completeLastTaskThenShare() {
        val email = "finish@example.com"
        val id = "a5e016dc-d662-44cc-85cc-6e09e49f97ac"
        ImageHost.start()
        val main = AppDriver.startSignedIn(server, email, "finish123")
        // the health-permission pop-up, queued first, is closed by the user
        AppDriver.until { allFragments(main.supportFragmentManager).filterIsInstance<HealthPermissionDialog>().firstOrNull()?.dialog }.cancel()
        AppDriver.tab(main, R.id.navigation_my_day)
        val list = AppDriver.until { AppDriver.shown(main) as? MyDayFragment }.requireView().findViewById<RecyclerView>(R.id.rv_my_day)
        val row = AppDriver.until { (list.adapter as MyDayAdapter).currentList
            .indexOfFirst { it is MyDaySection.ActiveTasks && it.activeTask.task.id == "t5" }.takeIf { it >= 0 } }
        MainSteps.tapRow(list, row)
        val sheet = AppDriver.until {
            allFragments(main.supportFragmentManager).filterIsInstance<DirectiveTaskDetailBottomSheet>().firstOrNull { it.view != null }
        }
        AppDriver.click(sheet.requireView(), R.id.complete_task_button)
        AppDriver.until { ChallengeSteps.challengeProgress(server, id, email)?.optString("status") == "Finished" }

        // the task-completed pop-up that follows is closed; the user opens the app again
        AppDriver.until { allFragments(main.supportFragmentManager).filterIsInstance<TaskCompletedDialog>().firstOrNull()?.dialog }
            .findViewById<View>(R.id.congrat_continue_button).performClick()
        val again = AppStartTest.startFromLauncher() as MainActivity
        val completion = AppDriver.until {
            allFragments(again.supportFragmentManager).filterIsInstance<ChallengeCompletionDialog>().firstOrNull()
                ?.dialog?.takeIf { it.isShowing }?.window?.decorView
        }
        AppDriver.until { ChallengeSteps.texts(completion).joinToString().contains("Bedtime") }
        AppDriver.click(completion, R.id.share_button_completed_challenge)
        val share = AppDriver.until {
            allFragments(again.supportFragmentManager).firstOrNull { it.javaClass.simpleName == "ShareCompletedChallengeDialogFragment" }?.view
        }
        // once its image is saved, "Share with messages" sends that image
        AppDriver.until { share.findViewById<View>(R.id.share_with_messages_button).takeIf { it.hasOnClickListeners() } }.performClick()
        val sent = shadowOf(again).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.norvolio.wannawell.provider", sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
    }
}
