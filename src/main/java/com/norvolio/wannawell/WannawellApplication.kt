package com.norvolio.wannawell

import app.locale.LocaleApplication
import dagger.hilt.android.HiltAndroidApp

/**
 * The app's Application: extends LocaleApplication and holds the Hilt singleton component.
 */
@HiltAndroidApp(LocaleApplication::class)
class WannawellApplication : Hilt_WannawellApplication()
