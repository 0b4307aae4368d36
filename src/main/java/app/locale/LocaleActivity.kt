/*
 * Base activity that hands locale work to a DefaultLocaleDelegate. The base context and every
 * configuration context are rewrapped with the persisted locale, and layout direction is set
 * before creation. The default locale is recorded on pause and compared on resume. applyLocale is
 * the entry point for switching language, and it recreates the activity.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

abstract class LocaleActivity : AppCompatActivity() {

	private val localeController: LocaleController = DefaultLocaleDelegate()

	override fun attachBaseContext(newBase: Context) {
		super.attachBaseContext(localeController.attachBaseContext(newBase))
	}

	override fun onCreate(bundle: Bundle?) {
		localeController.applyTheme(this)
		super.onCreate(bundle)
	}

	override fun onResume() {
		super.onResume()
		// Recreates only if the default locale changed since the last onPause.
		localeController.restartActivity(this)
	}

	override fun onPause() {
		super.onPause()
		localeController.recreateActivities()
	}

	override fun getApplicationContext(): Context = localeController.wrapContext(super.getApplicationContext())

	override fun getDelegate(): AppCompatDelegate {
		return localeController
			.wrapAppCompatContext(super.getDelegate())
	}

	override fun createConfigurationContext(overrideConfiguration: Configuration): Context =
		LocaleHelper.wrap(super.createConfigurationContext(overrideConfiguration))

	open fun applyLocale(locale: Locale) {
		localeController.setLocale(this, locale)
	}
}
