/*
 * Supplies the app language and a saved deeplink, both kept in the UserAccount store. Reading
 * language returns the stored value, or on first read works out one from the context locale and
 * stores it; initLanguage only triggers that read so the value gets stored early.
 */
package data.repository2

import android.content.Context
import app.locale.getContextLocale
import app.media.UserAccount
import model.types.Language
import java.util.Locale

class LanguageRepository(
    private val context: Context,
    private val appLocalDataSource: UserAccount
) : DataRepository {

    /**
     * The chosen language is stored, so later language reads read it instead of resolving
     * again.
     */
    private fun resolveDefaultLanguage(): Language{
        val systemLanguage: String = context.getContextLocale().language

        val defaultLanguage = when {
            // Each Language code goes through Locale(...).language before the substring test on
            // the system language; a system language matching neither falls back to
            // Language.default().
            systemLanguage.contains(Locale(Language.TURKISH.code).language) -> Language.TURKISH
            systemLanguage.contains(Locale(Language.ENGLISH.code).language) -> Language.ENGLISH
            else -> Language.default()
        }

        appLocalDataSource.setAccount(defaultLanguage)
        return defaultLanguage
    }

    override val language: Language
    get() = appLocalDataSource.getAccount() ?: resolveDefaultLanguage()

    override fun saveDeeplink(deeplink: String)
    = appLocalDataSource.setDeeplink(deeplink)

    override fun initLanguage() {
        language
    }

    override fun getDeeplink(): String?
    = appLocalDataSource.getDeeplink(true)
}
