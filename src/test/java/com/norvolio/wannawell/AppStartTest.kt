package com.norvolio.wannawell

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.StubServer
import java.io.File
import java.time.Duration

/**
 * Starts the app from its launcher intent, as the device does, and follows the activities it opens.
 * `mvn test -Dtest=AppStartTest` is also the way to watch a start: it prints each activity and fragment
 * reached and writes a PNG of the last screen to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    /** A signed-in user who has answered the profile questionnaire goes from the splash to the main screen. */
    @Test
    fun signedInUserWithAnsweredSurveyReachesMain() {
        server = StubServer.start().apply { signIn("user@example.com", "secret123") }
        assertEquals(MainActivity::class.java.name, screenAfterSplash()?.component?.className)
    }

    /** A signed-in user who has not answered it goes to the questionnaire. */
    @Test
    fun signedInUserWithoutSurveyReachesJourney() {
        server = StubServer.start().apply { signIn("zeynep@example.com", "zeynep123") }
        assertEquals("com.norvolio.wannawell.ui.onboarding.journey.JourneyActivity", screenAfterSplash()?.component?.className)
    }

    /** A new user (no token) goes from the splash to the welcome slides. */
    @Test
    fun newUserReachesWelcomeSlides() {
        server = StubServer.start()
        val reached = startFromLauncher()
        assertEquals("com.norvolio.wannawell.ui.onboarding.OnboardActivity", reached.javaClass.name)
    }

    companion object {
        /** Starts the launcher activity and returns the intent of the first screen it opens. */
        private fun screenAfterSplash(maxMillis: Long = 20_000): Intent? {
            val splash = launch(RuntimeEnvironment.getApplication())
            val end = System.currentTimeMillis() + maxMillis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                shadowOf(splash).nextStartedActivity?.let { return it }
                Thread.sleep(50)
            }
            return null
        }

        /**
         * Creates and resumes the launcher activity without drawing its window: the splash keeps the system
         * splash screen up by cancelling each draw until it routes, so a drawn window would ask for frames
         * without end.
         */
        private fun launch(app: android.app.Application): Activity {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
            launcher.setClassName(app, info.name)
            return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), launcher)
                .create().start().postCreate(null).resume().get()
        }

        /** Launches the launcher activity and follows each activity it starts; returns the last one. */
        fun startFromLauncher(maxMillis: Long = 20_000): Activity {
            var activity: Activity = launch(RuntimeEnvironment.getApplication())
            report(activity)
            val end = System.currentTimeMillis() + maxMillis
            var quietSince = System.currentTimeMillis()
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                val next = shadowOf(activity).nextStartedActivity
                if (next == null) {
                    // an activity that stays unfinished for a while is where the start settles
                    if (!activity.isFinishing && System.currentTimeMillis() - quietSince > 3_000) break
                    Thread.sleep(50)
                    continue
                }
                quietSince = System.currentTimeMillis()
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, next).setup().get()
                report(activity)
            }
            shadowOf(Looper.getMainLooper()).idle()
            screenshot(activity)
            return activity
        }

        private fun report(activity: Activity) {
            println("activity: ${activity.javaClass.name}")
            if (activity is FragmentActivity) activity.supportFragmentManager.fragments.forEach { report(it, "  ") }
        }

        private fun report(fragment: Fragment, indent: String) {
            println("${indent}fragment: ${fragment.javaClass.name}")
            fragment.childFragmentManager.fragments.forEach { report(it, "$indent  ") }
        }

        fun screenshot(activity: Activity) {
            val view = activity.window.decorView
            val exactly = { px: Int -> android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY) }
            view.measure(exactly(480), exactly(800))
            view.layout(0, 0, 480, 800)
            val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val dir = File("target/screens").apply { mkdirs() }
            File(dir, activity.javaClass.simpleName + ".png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
