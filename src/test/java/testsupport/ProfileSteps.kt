package testsupport

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonParser
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.ui.explore.ExploreFragment
import com.norvolio.wannawell.ui.profile.ProfileFragment
import com.norvolio.wannawell.ui.profile.settings.SettingsFragment

/** Steps of the profile jobs: the toolbar avatar opens the profile, its gear opens the settings. */
object ProfileSteps {

    /** Taps the avatar of the Explore tab's toolbar and returns the profile it opens. */
    fun openProfile(main: MainActivity): ProfileFragment {
        AppDriver.tab(main, R.id.navigation_explore)
        val avatar = AppDriver.until {
            (AppDriver.shown(main) as? ExploreFragment)?.view?.findViewById<View>(R.id.toolbar_user_profile_image)
                ?.takeIf { it.hasOnClickListeners() }
        }
        avatar.performClick()
        return AppDriver.until { AppDriver.shown(main) as? ProfileFragment }
    }

    fun openSettings(main: MainActivity): SettingsFragment {
        AppDriver.click(openProfile(main).requireView(), R.id.ic_settings)
        return AppDriver.until { AppDriver.shown(main) as? SettingsFragment }
    }

    /** The value a settings row shows. */
    fun rowValue(fragment: Fragment, rowId: Int): String =
        fragment.requireView().findViewById<View>(rowId).findViewById<TextView>(R.id.row_value).text.toString()

    /** Taps a settings row and returns the edit screen it starts. */
    fun openRow(main: MainActivity, settings: Fragment, rowId: Int): Activity {
        while (shadowOf(main).nextStartedActivity != null) Unit // the started-activity queue is shared by all activities
        AppDriver.click(settings.requireView(), rowId)
        return AppDriver.until { AppDriver.followStarted(main) }
    }

    /** Taps a settings row and returns the controller of the edit screen it starts, to pause and resume it. */
    fun openRowController(main: MainActivity, settings: Fragment, rowId: Int): ActivityController<out Activity> {
        while (shadowOf(main).nextStartedActivity != null) Unit
        AppDriver.click(settings.requireView(), rowId)
        val next = AppDriver.until { shadowOf(main).nextStartedActivity }
        return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
    }

    /** Drags a ruler by [units] whole units (to the left: more). */
    fun drag(ruler: View, units: Int) {
        val spacing = 10 * ruler.resources.displayMetrics.density
        val to = 500f - units * spacing - spacing / 4
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 50f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, 50f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, 50f, 0))
        AppDriver.settle(100)
    }

    /** A field of [email]'s record as the stand-in stored it. */
    fun stored(server: StubServer, field: String, email: String = "user@example.com"): String? =
        runCatching {
            JsonParser.parseString(File(server.dataDir, "state.json").readText()).asJsonObject["users"].asJsonArray
                .map { it.asJsonObject }.first { it["email"].asString == email }[field]?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        }.getOrNull()

    /** The view below [root] that shows [text], if any (snackbars included when [root] is the window's). */
    fun findText(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    /** Closes the app's Room database, which outlives one test's application. */
    fun closeDatabase() {
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        field.set(null, null)
    }
}
