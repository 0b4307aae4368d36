package testsupport

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norvolio.wannawell.AppStartTest
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the app as a user does, from its launcher: the tests of each job start here.
 *
 *     val main = AppDriver.startSignedIn(server)        // splash -> MainActivity, signed in
 *     AppDriver.tab(main, R.id.navigation_my_day)
 *     val fragment = AppDriver.until { AppDriver.shown(main) as? MyDayFragment }
 */
object AppDriver {

    /** Signs [email] in at [server], starts the app from its launcher and returns the main screen it reaches. */
    fun startSignedIn(server: StubServer, email: String = "user@example.com", password: String = "secret123"): MainActivity {
        server.signIn(email, password)
        return AppStartTest.startFromLauncher() as MainActivity
    }

    /** Runs the main looper until [check] gives a value other than null or false; fails after [millis]. */
    fun <T> until(millis: Long = 15_000, check: () -> T?): T {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val value = check()
            if (value != null && value != false) return value
            if (System.currentTimeMillis() > end) throw AssertionError("not reached within $millis ms")
            Thread.sleep(25)
        }
    }

    /** Lets queued work (the backend's answers, posted frames) run for [millis]. */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Taps a tab of the main screen's bottom bar (R.id.navigation_explore, _challenges, _my_day, ...). */
    fun tab(main: MainActivity, itemId: Int) {
        main.findViewById<View>(itemId).performClick()
        settle(200)
    }

    /** The screen the main activity shows now: the top fragment of its container. */
    fun shown(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it.id == R.id.fragmentContainer && it.isAdded && !it.isHidden }

    /** The activity that [from] started last, created and resumed as the system would; null when none. */
    fun followStarted(from: Activity): Activity? {
        val next = shadowOf(from).nextStartedActivity ?: return null
        val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /** Taps the view [id] of [root] (found anywhere below it). */
    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        settle(200)
    }
}
