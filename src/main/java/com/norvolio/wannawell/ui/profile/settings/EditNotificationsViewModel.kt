/*
 * Passes the notification flag from the settings screen to PreferencesRepository; the view model
 * holds no state of its own and writes nothing else.
 */
package com.norvolio.wannawell.ui.profile.settings

import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.ViewModel
import app.preferences.PreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class EditNotificationsViewModel @ViewModelInject constructor(
        private val userProfileInformationHandler: PreferencesRepository
) : ViewModel() {
    fun saveNotificationsEnabled(notificationsEnabled: Boolean) {
        userProfileInformationHandler.setNotificationsEnabled(notificationsEnabled)
    }
}
