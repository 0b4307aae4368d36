package data.repository2

import model.types.Language

/**
 * The app language and the pending deeplink (LanguageRepository), under the names callers use.
 */
interface DataRepository {

    /** The stored language, or the one picked from the device locale. */
    val language: Language

    /** Stores the deeplink the app was opened with. */
    fun saveDeeplink(deeplink: String)

    /** Stores the default language on first use. */
    fun initLanguage()

    /** The stored deeplink, consumed on reading. */
    fun getDeeplink(): String?
}
