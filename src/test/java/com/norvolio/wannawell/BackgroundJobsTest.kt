package com.norvolio.wannawell

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.ViewModelProvider
import androidx.media.MediaBrowserServiceCompat
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.common.AppState
import app.congrat.di.ChallengeCompletionDialog
import app.mood.model.Mood
import app.myday2.MyDayAdapter
import app.permission.HealthPermissionDialog
import app.myday2.MyDaySection
import app.taskdialog.TaskCompletedDialog
import badge.ui.BadgeUnlockDialogFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.norvolio.wannawell.base.BaseViewModel
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.ui.challenge.challengelist.ChallengeListFragment
import com.norvolio.wannawell.ui.components.task.detail.directive.DirectiveTaskDetailBottomSheet
import com.norvolio.wannawell.service.FirebaseMessagingService
import com.norvolio.wannawell.service.media.MediaPlaybackService
import com.norvolio.wannawell.ui.explore.ExploreFragment
import com.norvolio.wannawell.ui.library.article.detail.ArticleDetailFragment
import com.norvolio.wannawell.ui.feedback.FeedbackBottomSheet
import com.norvolio.wannawell.ui.moodtrack.v3.MoodTrackerDialogFragment
import com.norvolio.wannawell.ui.myday.MyDayFragment
import com.segment.analytics.kotlin.core.Analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.BackgroundSteps
import testsupport.BackgroundSteps.shownIn
import testsupport.StandInTest
import java.util.UUID

/** The background jobs, each from the app's start against the backend stand-in. */
class BackgroundJobsTest : StandInTest() {

    @After
    fun stop() {
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        field.set(null, null)
    }

    private fun myDay(main: MainActivity): MyDayFragment {
        AppDriver.tab(main, R.id.navigation_my_day)
        return AppDriver.until { AppDriver.shown(main) as? MyDayFragment }
    }

    /** Taps today's task [taskId] in My Day, which opens its detail sheet. */
    private fun tapTask(main: MainActivity, fragment: MyDayFragment, taskId: String): DirectiveTaskDetailBottomSheet {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_my_day)
        val position = AppDriver.until {
            (list.adapter as MyDayAdapter).currentList
                .indexOfFirst { it is MyDaySection.ActiveTasks && it.activeTask.task.id == taskId }.takeIf { it >= 0 }
        }
        BackgroundSteps.tapItem(list, position, R.id.task_card_container)
        return AppDriver.until { shownIn<DirectiveTaskDetailBottomSheet>(main).firstOrNull() }
    }

    /**
     * One run of the app: the finished challenge's pop-up and then its badge show one at a time on the main
     * screen; the fifth completed task brings the feedback sheet after its pop-up, and the feedback is stored;
     * a mood picked in My Day is saved and shown there and in Explore; a push message opens its target.
     */
    @Test
    fun oneRunShowsQueuedBadgeStoresFeedbackSavesMoodAndOpensPushTarget() {
        // four tasks were completed on this device before
        repeat(4) { BackgroundSteps.preferences().incrementCount() }
        val main = AppDriver.startSignedIn(server, "coach@example.com", "coach123")

        val completion = AppDriver.until { shownIn<ChallengeCompletionDialog>(main).firstOrNull() }
        assertTrue(shownIn<BadgeUnlockDialogFragment>(main).isEmpty())
        completion.dismiss()
        val badge = AppDriver.until { shownIn<BadgeUnlockDialogFragment>(main).firstOrNull() }
        assertTrue(shownIn<ChallengeCompletionDialog>(main).isEmpty())
        badge.dismiss()
        AppDriver.settle()

        val day = myDay(main)
        tapTask(main, day, "t2").requireView().findViewById<android.view.View>(R.id.complete_task_button).performClick()
        val done = AppDriver.until { shownIn<TaskCompletedDialog>(main).firstOrNull() }
        done.dialog!!.findViewById<android.view.View>(R.id.congrat_continue_button).performClick()
        val sheet = AppDriver.until { shownIn<FeedbackBottomSheet>(main).firstOrNull() }
        sheet.requireView().findViewById<EditText>(R.id.feedback_text_input).setText("More stretching tasks, please")
        AppDriver.click(sheet.requireView(), R.id.feedback_send_button)
        AppDriver.until {
            val feedback = BackgroundSteps.stored(server).getJSONArray("feedback")
            feedback.length() == 1 && feedback.getJSONObject(0).getString("feedback") == "More stretching tasks, please"
        }

        AppDriver.click(day.requireView(), R.id.greeting_mood_text)
        val picker = AppDriver.until { shownIn<MoodTrackerDialogFragment>(main).firstOrNull() }
        BackgroundSteps.tapItem(picker.requireView().findViewById(R.id.rv_moods), 0)
        AppDriver.click(picker.requireView(), R.id.mood_tracker_done_button)
        AppDriver.until { BackgroundSteps.storedUser(server, "coach@example.com").getJSONArray("moods").length() == 1 }
        val label = Mood.getAll().first().getLabel(main)
        AppDriver.until { day.requireView().findViewById<TextView>(R.id.greeting_mood_text).text.contains(label) }
        AppDriver.tab(main, R.id.navigation_explore)
        val explore = AppDriver.until { AppDriver.shown(main) as? ExploreFragment }
        AppDriver.until { explore.requireView().findViewById<TextView>(R.id.greeting_mood_text).text.contains(label) }

        val opened = BackgroundSteps.pushAndTap(mapOf("title" to "Keep going", "body" to "Your challenges wait",
            "entityType" to "challenge", "entityId" to "c1"))
        assertTrue(opened is MainActivity)
        AppDriver.until { AppDriver.shown(opened) is ChallengeListFragment }
    }

    /** Two pushes come in before either is tapped: the notification shown last opens the second push's target. */
    @Test
    fun theLatestPushOpensItsOwnTarget() {
        AppDriver.startSignedIn(server)
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(
            Bundle().apply { putString("title", "Keep going"); putString("entityType", "challenge"); putString("entityId", "c1") }))
        val opened = BackgroundSteps.pushAndTap(mapOf("title" to "Sleep better", "body" to "A new challenge waits",
            "entityType" to "challenge", "entityId" to "c2"))
        assertEquals("c2", opened.intent.getStringExtra("entityId"))
    }

    /**
     * The start readies the app: the push token and a device id are kept and the device id is the one the
     * requests carry, the signed-in user stays signed in and the profile and challenges are read.
     */
    @Test
    fun startKeepsTheSessionAndSyncsTokenDeviceProfileAndChallenges() {
        AppDriver.startSignedIn(server)
        val preferences = BackgroundSteps.preferences()

        assertTrue(preferences.authToken.startsWith("u1."))
        assertEquals(FirebaseMessaging.STAND_IN_TOKEN, preferences.fcmId)
        assertEquals(preferences.deviceId, UUID.fromString(preferences.deviceId).toString())
        assertEquals(preferences.deviceId, AppState.getDeviceInformation().id)
        AppDriver.until { preferences.userName.contains("Ada") && preferences.hasChallenge("c1") }
    }

    /** A token the backend no longer accepts is dropped at the start, and the user goes to the welcome slides. */
    @Test
    fun aRefusedTokenSignsTheUserOut() {
        BackgroundSteps.preferences().authToken = "u1.refused"
        val reached = AppStartTest.startFromLauncher()
        assertEquals("com.norvolio.wannawell.ui.onboarding.OnboardActivity", reached.javaClass.name)
        assertEquals("", BackgroundSteps.preferences().authToken)
    }

    /** An event a screen sends (a task tapped in My Day) reaches the analytics sender, and Segment at the stand-in. */
    @Test
    fun aTappedTaskIsSentToAnalytics() {
        val main = AppDriver.startSignedIn(server)
        val events = FirebaseAnalytics.getInstance(main).loggedEvents.apply { clear() }
        tapTask(main, myDay(main), "t2")
        AppDriver.until { events.any { it.first == "task_clicked" } }
        // Segment sends a batch every 30 seconds or 20 events; the test has the app's client send it now
        val sender = BackgroundSteps.field(ViewModelProvider(main)[BaseViewModel::class.java], "analyticEventSender")
        val segment = BackgroundSteps.field(sender, "analytics") as Analytics
        AppDriver.until {
            segment.flush()
            "\"event\":\"task_clicked\"" in BackgroundSteps.stored(server).optJSONArray("segmentBatches")?.toString().orEmpty()
        }
    }

    /**
     * A user in a challenge whose tasks the health data completes is asked for health access on the main
     * screen; "Allow access" asks the system, and once the user refuses there the app no longer asks the
     * system but says the permission is refused.
     */
    @Test
    fun healthAccessIsAskedForATrackedChallengeAndARefusalIsKept() {
        val main = AppDriver.startSignedIn(server, "coach@example.com", "coach123")
        val dialog = AppDriver.until { shownIn<HealthPermissionDialog>(main).firstOrNull() }
        dialog.dialog!!.findViewById<View>(R.id.allow_access_button).performClick()
        val asked = AppDriver.until { shadowOf(main).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), asked.requestedPermissions.toList())
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppDriver.settle()

        // the user leaves the app and comes back to the main screen
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        val second = AppDriver.until { shownIn<HealthPermissionDialog>(main).firstOrNull() }
        second.dialog!!.findViewById<View>(R.id.allow_access_button).performClick()
        val refused = main.getString(R.string.permission_denied)
        AppDriver.until { BackgroundSteps.textShown(main, refused) }
        assertSame(asked, shadowOf(main).lastRequestedPermission)
    }

    /** Granted on the main screen: the activity permission, then the health data access (answered OK) runs the health sync. */
    @Test
    fun healthAccessGrantedOnTheMainScreenSyncsTheChallenges() {
        val main = AppDriver.startSignedIn(server, "coach@example.com", "coach123")
        val preferences = BackgroundSteps.preferences()
        AppDriver.until { preferences.hasChallenge("c1") }
        preferences.challenges = emptyList()
        val dialog = AppDriver.until { shownIn<HealthPermissionDialog>(main).firstOrNull() }
        dialog.dialog!!.findViewById<View>(R.id.allow_access_button).performClick()
        val asked = AppDriver.until { shadowOf(main).lastRequestedPermission }
        shadowOf(main.application).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val access = AppDriver.until {
            generateSequence { shadowOf(main).nextStartedActivityForResult }.firstOrNull { it.intent.action == GoogleSignIn.PERMISSIONS_ACTION }
        }
        shadowOf(main).receiveResult(access.intent, Activity.RESULT_OK, null)
        AppDriver.until { preferences.hasChallenge("c1") }
    }

    /**
     * An article link opens the article screen; its play button joins the playback service, which offers and
     * queues the article's track from the stand-in's content, and a play request for it plays that track.
     */
    @Test
    fun anArticlesTrackPlaysThroughThePlaybackService() {
        AppDriver.startSignedIn(server)
        val app = RuntimeEnvironment.getApplication()
        // the system creates the app's playback service for the screen that binds it
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlaybackService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        // Robolectric's media session keeps no metadata for the service's playback notification to read, so
        // the notification's controller is given the track's title as the session would give it.
        val adapter = BackgroundSteps.field(BackgroundSteps.field(BackgroundSteps.field(service, "mediaNotificationManager"),
            "notificationManager"), "mediaDescriptionAdapter")
        val controller = BackgroundSteps.field(BackgroundSteps.field(BackgroundSteps.field(adapter, "mediaController"), "mImpl"),
            "mControllerFwk") as MediaController
        shadowOf(controller).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Breathing basics").build())

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example?article=a3"))
        val opened = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val article = AppDriver.until { AppDriver.shown(opened) as? ArticleDetailFragment }
        val track = AppDriver.until { service.dataSource.items.singleOrNull() }
        AppDriver.click(article.requireView(), R.id.task_play_audio_button)
        AppDriver.until { shadowOf(app).boundServiceConnections.isNotEmpty() }
        // the screen's subscription queued the track, paused
        AppDriver.until { service.exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() == "https://example.com/audio/breathing.mp3" }
        assertEquals(false, service.exoPlayer.playWhenReady)

        // Robolectric's media session does not carry a controller's request to the service, so the request
        // is handed to the session callback the service registered, as the session would hand it.
        val connector = BackgroundSteps.field(service, "mediaSessionConnector")
        (BackgroundSteps.field(connector, "componentListener") as MediaSessionCompat.Callback)
            .onPlayFromMediaId(track.description.mediaId, null)
        assertEquals("https://example.com/audio/breathing.mp3", service.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(service.exoPlayer.playWhenReady)
    }
}
