/*
 * Collects string constants used as preference keys. Each is built at compile time by joining one
 * shared prefix to its own suffix, so all twenty keys resolve to distinct strings, and callers
 * refer to them only by these names.
 */
package app.bottomsheet

/**
 * Preference keys of the values UserPreferences stores besides its own; each value has one key.
 */
object Challenge {
    /**
     * Stored values are found by the full joined string, so changing this prefix or any suffix
     * leaves values saved under the old key unread.
     */
    private const val PREFIX = "com.lifeco.lifecoapp.modeprivate.user."
    const val PRIMARY_BLOB_KEY = PREFIX + "utmCampaign"
    const val SECONDARY_BLOB_KEY = PREFIX + "utmValue"
    const val PENDING_TEXT_KEY = PREFIX + "utmSource"
    const val LAST_TEXT_KEY = PREFIX + "goal"
    const val CACHED_TEXT_KEY = PREFIX + "corporate"
    const val SAVED_TEXT_KEY = PREFIX + "planType"
    const val EXTRA_TEXT_KEY = PREFIX + "profilePhotoUrl"
    const val LOGIN_TYPE_KEY = PREFIX + "childUserWarningState"
    const val DRAFT_TEXT_KEY = PREFIX + "date"
    const val STEP_DONE_KEY = PREFIX + "onboarded"
    const val NOTICE_SEEN_KEY = PREFIX + "subscribed"
    const val PROMPT_SHOWN_KEY = PREFIX + "registeredViaSocialNetwork"
    const val FEATURE_USED_KEY = PREFIX + "featureFlag"
    const val SETTING_ON_KEY = PREFIX + "accountFlag"
    const val SESSION_COUNT_KEY = PREFIX + "completedCount"
    const val STORED_COUNTER_KEY = PREFIX + "appUsage"
    const val CHALLENGES_LIST_KEY = PREFIX + "programs"
    const val SAVED_LIST_KEY = PREFIX + "savedList"
    const val OPTIONAL_TEXT_KEY = PREFIX + "optionalText"
    const val SOURCE_TEXT_KEY = PREFIX + "sourceText"
}
