package app.locale

import android.content.res.Configuration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's Application with nothing but the locale handling. */
class PlainLocaleApplication : LocaleApplication()

/** The language the user picked in the app, when the system's configuration changes meanwhile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlainLocaleApplication::class)
class LocaleApplicationTest {

    @Test
    fun pickedLanguageStaysTheDefaultAfterAConfigurationChange() {
        val app = RuntimeEnvironment.getApplication() as LocaleApplication
        val picked = Locale("tr", "TR")
        LocaleHelper.setLocale(app, picked)

        // As Android does on a configuration change: the default follows the system's locale again.
        Locale.setDefault(Locale.US)
        app.onConfigurationChanged(Configuration(app.resources.configuration).apply { setLocale(Locale.US) })

        assertEquals(picked, Locale.getDefault())
    }
}
