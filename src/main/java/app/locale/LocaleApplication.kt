/*
 * Application base that wraps its contexts with the persisted locale. After each configuration
 * change it clears LocaleHelper's flag and sets the persisted locale as the process default again.
 */
package app.locale

import android.app.Application
import android.content.Context
import android.content.res.Configuration

abstract class LocaleApplication : Application() {

	private val localeHelper = LocaleWrapper()

	override fun attachBaseContext(base: Context) {
		super.attachBaseContext(localeHelper.wrapBaseContext(base))
	}

	override fun getApplicationContext(): Context = localeHelper.wrapApplicationContext(super.getApplicationContext())

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		localeHelper.applyLocaleTo(this)
	}
}
