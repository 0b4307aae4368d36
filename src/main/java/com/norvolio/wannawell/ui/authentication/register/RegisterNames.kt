package com.norvolio.wannawell.ui.authentication.register

import app.preferences.PreferencesRepository
import social.AuthMethod

// The settings and sign-in methods the sign-up screen reads under its own names.

var PreferencesRepository.notificationsEnabled: Boolean
    get() = isNotificationEnabled
    set(value) {
        isNotificationEnabled = value
    }

var PreferencesRepository.email: String
    get() = userEmail
    set(value) {
        userEmail = value
    }

/** The sign-in method itself. */
val AuthMethod.SocialMethod.instance: AuthMethod.SocialMethod
    get() = this
