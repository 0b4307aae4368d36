package com.norvolio.wannawell.ui.challenge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import app.permission.HealthPermissionDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.join.TaskSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.ChallengeSteps
import testsupport.StandInTest

/** The health-permission step of the join flow: Ali joins "Daha Cok Hareket", whose steps task is health-tracked. */
class TaskSelectionHealthJobsTest : StandInTest() {
    private val steps = "05ff1ac1-2be6-47fd-9765-b84adde21fa3"

    /** From the app's start to the task selection of c4; its three tasks come chosen (the steps task is
     *  mandatory there: the screen offers no choice) and Apply shows the health dialog. */
    private fun applyToHealthDialog(): Pair<TaskSelectionActivity, View> {
        val main = AppDriver.startSignedIn(server, "ali@example.com", "ali12345")
        ChallengeSteps.start(main, "Hareket", "Daha Cok Hareket")
        val selection = AppDriver.until { AppDriver.followStarted(main) } as TaskSelectionActivity
        ChallengeSteps.applySelection(selection, 3)
        val dialog = AppDriver.until {
            selection.supportFragmentManager.fragments.filterIsInstance<HealthPermissionDialog>().firstOrNull()?.dialog?.window?.decorView
        }
        return selection to dialog
    }

    /** Allow access asks for the activity permission; answered as the system does. */
    private fun allowAndAnswer(selection: TaskSelectionActivity, dialog: View, granted: Boolean) {
        AppDriver.click(dialog, R.id.allow_access_button)
        val request = AppDriver.until { shadowOf(selection).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), request.requestedPermissions.toList())
        if (granted) shadowOf(selection.application).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        selection.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
        AppDriver.settle(300)
    }

    private fun selected() = ChallengeSteps.challengeProgress(server, "c4", "ali@example.com")?.getJSONArray("selectedTaskIds")
        ?.let { a -> (0 until a.length()).map(a::getString) }

    /** The activities [selection] started since the last look. */
    private fun started(selection: TaskSelectionActivity) = generateSequence { shadowOf(selection).nextStartedActivity }.toList()

    /** Granted: the activity permission, then the health data access the app asks next (answered OK); c4 is joined
     *  with the steps task and the main screen follows. */
    @Test
    fun joinGrantingHealthPermission() {
        val (selection, dialog) = applyToHealthDialog()
        allowAndAnswer(selection, dialog, granted = true)
        val access = AppDriver.until {
            generateSequence { shadowOf(selection).nextStartedActivityForResult }.firstOrNull { it.intent.action == GoogleSignIn.PERMISSIONS_ACTION }
        }
        assertNull(ChallengeSteps.challengeProgress(server, "c4", "ali@example.com"))
        shadowOf(selection).receiveResult(access.intent, Activity.RESULT_OK, null)
        AppDriver.until { selected() }
        assertEquals(listOf("t6", "t10", steps), selected())
        AppDriver.until { started(selection).any { it.component?.className == MainActivity::class.java.name } }
    }

    /** Refused: the health data access is not asked; c4 is joined all the same, with the steps task. */
    @Test
    fun joinRefusingHealthPermission() {
        val (selection, dialog) = applyToHealthDialog()
        allowAndAnswer(selection, dialog, granted = false)
        AppDriver.until { selected() }
        assertEquals(listOf("t6", "t10", steps), selected())
        val shown = mutableListOf<Intent>()
        AppDriver.until { shown.addAll(started(selection)); shown.any { it.component?.className == MainActivity::class.java.name } }
        assertTrue(shown.none { it.action == GoogleSignIn.PERMISSIONS_ACTION })
    }
}
