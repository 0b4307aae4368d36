/*
 * Keeps an activity's locale and layout direction in step with the process default locale. The
 * owning activity records the default on pause and recreates itself on resume if it changed in the
 * meantime. setLocale persists a new choice through LocaleHelper and recreates at once. The
 * AppCompat delegate is wrapped once and cached.
 */
package app.locale

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import java.util.Locale

class DefaultLocaleDelegate : LocaleController {

	private var delegate: AppCompatDelegate? = null

	private var currentLocale: Locale = Locale.getDefault()

	override fun attachBaseContext(newBase: Context): Context = LocaleHelper.wrap(newBase)

	override fun wrapContext(applicationContext: Context): Context = applicationContext

	/**
	 * Later calls return the cached wrapper and ignore the delegate passed in.
	 */
	override fun wrapAppCompatContext(delegate: AppCompatDelegate): AppCompatDelegate = this.delegate
		?: BaseContextWrappingDelegate(delegate)
			.also { this.delegate = it }

	override fun applyTheme(activity: Activity) {
		activity.window.decorView.layoutDirection = if (LocaleHelper.isSupportedLanguage(Locale.getDefault())) {
			View.LAYOUT_DIRECTION_RTL
		} else {
			View.LAYOUT_DIRECTION_LTR
		}
	}

	override fun recreateActivities() {
		currentLocale = Locale.getDefault()
	}

	override fun restartActivity(activity: Activity) {
		if (currentLocale != Locale.getDefault()) {
			activity.recreate()
		}
	}

	override fun setLocale(activity: Activity, locale: Locale) {
		LocaleHelper.setLocale(activity, locale)
		currentLocale = locale
		activity.recreate()
	}
}
