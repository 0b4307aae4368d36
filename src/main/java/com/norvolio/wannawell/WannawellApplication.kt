package com.norvolio.wannawell

import app.entitlements.SubscriptionManager
import app.locale.LocaleApplication
import dagger.hilt.android.HiltAndroidApp

/**
 * The app's Application: extends LocaleApplication, holds the Hilt singleton component and
 * configures the purchases SDK once per process.
 */
@HiltAndroidApp(LocaleApplication::class)
class WannawellApplication : Hilt_WannawellApplication() {

    override fun onCreate() {
        super.onCreate()
        SubscriptionManager.instance.configure(this)
    }
}
