package app.locale

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

object LocaleHelper {

	/**
	 * Lets wrap replace the process default with the persisted locale once, and once more after
	 * each configuration change, when LocaleWrapper.applyLocaleTo clears it.
	 */
	internal var defaultLocaleSet: Boolean = false

	/**
	 * This is the device's default locale on startup
	 */
	private val defaultLocale: Locale = Locale.getDefault()

	private fun getPreferences(context: Context): SharedPreferences {
		return context.getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
	}

	/**
	 * Any language or country not yet persisted falls back to the current default.
	 */
	private fun getPersistedLocale(context: Context): Locale {
		val p: SharedPreferences = getPreferences(context)
		val default = Locale.getDefault()
		return Locale(
			p.getString(KEY_SELECTED_LANGUAGE, default.language) ?: return default,
			p.getString(KEY_SELECTED_COUNTRY, default.country) ?: return default,
		)
	}

	/**
	 * Gets a value indicating whether a given `locale` is a `RTL` language.
	 *
	 * @param locale The given `locale`
	 *
	 * @return `true`if the given `locale` is `RTL`; Otherwise, `false`
	 */
	fun isSupportedLanguage(locale: Locale): Boolean = LocaleLanguages.SUPPORTED_LANGUAGES.contains(locale.language)

	/**
	 * After the first call this only rewraps with the process default, which setLocale keeps in
	 * step with the stored choice.
	 * A configuration change resets the default to the system's, so LocaleWrapper.applyLocaleTo
	 * clears defaultLocaleSet and the next call sets the persisted locale again.
	 */
	fun wrap(context: Context): Context {
		if (!defaultLocaleSet) {
			Locale.setDefault(getPersistedLocale(context))
			defaultLocaleSet = true
		}
		return createContextWithLocale(context, Locale.getDefault())
	}

	fun setLocale(context: Context, locale: Locale): Context {
		// Persisted first, so a later process start restores this locale through wrap.
		persistLocale(context, locale)
		Locale.setDefault(locale)
		return createContextWithLocale(context, locale)
	}

	private fun persistLocale(context: Context, locale: Locale?) {
		if (locale == null) {
			return
		}
		getPreferences(context).edit()
			.putString(KEY_SELECTED_LANGUAGE, locale.language)
			.putString(KEY_SELECTED_COUNTRY, locale.country)
			.apply()
	}

	private fun createContextWithLocale(context: Context, locale: Locale): Context {
		// An Application already in this locale is returned as is; any other context gets a new
		// configuration context.
		if (context.contextLocale == locale && context is Application) {
			return context
		}
		val configuration = context.resources.configuration
		configuration.setConfigurationLocale(locale)
		configuration.setLayoutDirection(locale)
		return context.createConfigurationContext(configuration)
	}

	private const val KEY_SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

	private const val KEY_SELECTED_COUNTRY = "Locale.Helper.Selected.Country"
}
