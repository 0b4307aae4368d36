package com.norvolio.wannawell.ui.authentication.login

import app.media.UserPreferences
import app.preferences.PreferencesRepository
import app.userrole.UserLoginResult

// The fields and settings the login screen reads under its own names.

val UserLoginResult.agreedTerms: Boolean
    get() = isAgreedToTerms

/** Records the login together with whether notifications are on. */
fun PreferencesRepository.setLoggedIn(notificationsEnabled: Boolean) {
    isNotificationEnabled = notificationsEnabled
}

fun PreferencesRepository.setEmail(email: String) {
    userEmail = email
}

/** The first name saved on the device, for the greeting. */
val UserPreferences.firstName: String
    get() = userName.orEmpty()
