package app.locale

import android.content.Context

class LocaleWrapper {

	fun wrapBaseContext(base: Context): Context = LocaleHelper.wrap(base)

	fun wrapApplicationContext(context: Context): Context = LocaleHelper.wrap(context)

	/**
	 * Called for its side effect: on first use, wrap sets the default locale.
	 */
	fun applyLocaleTo(context: Context) {
		LocaleHelper.wrap(context)
	}
}
