package app.locale

import android.content.res.Configuration
import java.util.Locale

/** The function form its callers use for [configurationLocale]. */
@JvmName("configurationLocaleOf")
fun Configuration.getConfigurationLocale(): Locale = configurationLocale
