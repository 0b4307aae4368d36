package app.locale

import android.content.Context

class LocaleWrapper {

	fun wrapBaseContext(base: Context): Context = LocaleHelper.wrap(base)

	fun wrapApplicationContext(context: Context): Context = LocaleHelper.wrap(context)

	/**
	 * Called for its side effect: on first use, wrap sets the default locale.
	 * Android resets the default to the system's on a configuration change, so the flag is cleared
	 * first and wrap sets the persisted locale (the system's when none was picked) again.
	 */
	fun applyLocaleTo(context: Context) {
		LocaleHelper.defaultLocaleSet = false
		LocaleHelper.wrap(context)
	}
}
