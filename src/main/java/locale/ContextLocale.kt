package locale

import android.content.Context
import java.util.Locale

/** The locale the context's resources use (the app's chosen language). */
fun Context.getContextLocale(): Locale = resources.configuration.locales[0]
