package settings

import app.media.UserPreferences

/**
 * Application-wide settings, read from the user's preferences.
 */
class SettingsHelper(private val preferences: UserPreferences)
