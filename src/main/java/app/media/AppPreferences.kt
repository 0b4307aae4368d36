/*
 * Keeps the app language, an FCM id and a deeplink in a KeyValueStore used as a cache, with
 * language and FCM id also held in a PreferencesRepository. Reads of language and FCM id try the
 * cache first and fill it from the repository. Writes go to both stores. The deeplink lives only
 * in the cache, and build version and device information come straight from AppState.
 */
package app.media

import app.common.AppState
import app.extensions.isNullOrEmpty
import app.preferences.PreferencesRepository
import com.norvolio.wannawell.domain.model.DeviceInformation
import model.types.Language

internal class AppPreferences(
    private val userProfileInformationHandler: PreferencesRepository,
    private val memorySource: KeyValueStore
) : UserAccount {
    companion object {
        private val LANGUAGE_KEY = StorageKey("SYaEVg5wu8RXrch")
        private val FCM_ID_KEY = StorageKey("qEc2kbwJoyXm2BN")
        private val DEEPLINK_KEY = StorageKey("nVVfu2DQdoFwJaH")
    }
    override fun getAccount(): Language? {
        var language = memorySource.get(LANGUAGE_KEY)
        if (language == null) {
            language = userProfileInformationHandler.applicationLanguage
            // Cache the stored language in memory when there is one.
            if (language != null) {
                memorySource.put(LANGUAGE_KEY, language)
            }
        }
        return language as Language?
    }
    override fun setAccount(applicationLanguage: Language): Unit = memorySource.put(LANGUAGE_KEY, applicationLanguage).let { userProfileInformationHandler.applicationLanguage = applicationLanguage }
    /**
     * Reads only the cache, so it gives an empty string until getAccount or setAccount has put a
     * language there.
     */
    override fun getLanguageCode(): String = (memorySource.get(LANGUAGE_KEY) as Language?)?.code ?: ""
    /**
     * When the cached id fails isNullOrEmpty, the repository id is returned and also passed to
     * setAccountName, which caches it and writes it back.
     */
    override fun getAccountToken(): String = (memorySource.get(FCM_ID_KEY) as String?).let { if (it.isNullOrEmpty()) userProfileInformationHandler.fcmId.apply { setAccountName(this) } else it!! }
    override fun setAccountName(fcmId: String): Unit = memorySource.put(FCM_ID_KEY, fcmId).let { userProfileInformationHandler.fcmId = fcmId }
    override fun getBuildVersion(): String = AppState.getBuildVersionOfTheApp()
    override fun getDeviceInformation(): DeviceInformation = AppState.getDeviceInformation()
    override fun setDeeplink(deeplink: String): Unit = memorySource.put(DEEPLINK_KEY, deeplink)
    /**
     * The value is read before the consume step. With InMemoryStore as the store, containsKey
     * removes the entry, so the next read gets null.
     */
    override fun getDeeplink(consume: Boolean): String? = (memorySource.get(DEEPLINK_KEY) as String?).also { if (consume) memorySource.containsKey(DEEPLINK_KEY) }
}
