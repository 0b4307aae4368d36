package analytics

import usersettings.UserSettingsRepository

/**
 * Sends the stored user's profile to the analytics senders: AnalyticEventSender identifies the user in
 * Segment and Firebase. Callers flush it after sign-in and after the profile, goals or notification
 * settings change. Only the user types AnalyticEventSender supports are identified.
 */
class AnalyticsEventTracker(
    private val sender: AnalyticEventSender,
    private val settings: UserSettingsRepository
) {
    fun flushUserProfile() {
        if (!AnalyticEventSender.isSupportedUserType(settings.getSubscription())) return
        sender.identifyUser(
            UserProperty(
                // The settings give the user id as getLanguage, the accessor the other callers use.
                userId = settings.getLanguage(),
                notification = settings.getIsNotificationsEnabled(),
                // No setting holds the health permission or a corporate name.
                healthData = false,
                userName = settings.getDisplayName(),
                goalNamesEn = settings.goalNames,
                corporate = ""
            )
        )
    }

    /**
     * Sends the profile again, e.g. after the notification preference changed (ExploreViewModel).
     */
    fun send() = flushUserProfile()
}
