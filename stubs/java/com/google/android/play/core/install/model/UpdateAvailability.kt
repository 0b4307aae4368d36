// Stand-in for Play Core's UpdateAvailability values (see com/google/android/play/core/appupdate/AppUpdateManager.kt).
package com.google.android.play.core.install.model

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}
