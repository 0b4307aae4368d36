/*
 * Extension helpers that read and write a Configuration's locale. Reading takes the first entry of
 * the configuration's locale list, which is its primary locale.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

val Context.contextLocale: Locale get() = resources.configuration.configurationLocale

val Configuration.configurationLocale: Locale get() = locales.get(0)

fun Configuration.setConfigurationLocale(locale: Locale) {
	setLocale(locale)
}

/** The function form its callers use for [contextLocale]. */
@JvmName("contextLocaleOf")
fun Context.getContextLocale(): Locale = contextLocale
