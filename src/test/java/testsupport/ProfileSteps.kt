package testsupport

import android.view.View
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

    /** Closes the app's Room database, which outlives one test's application. */
    fun closeDatabase() {
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        field.set(null, null)
    }
}
