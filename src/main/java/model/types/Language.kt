/*
 * Supported app languages with their two-letter codes, each convertible to the app's LanguageType.
 */
package model.types

enum class Language(val code: String) {
    ENGLISH("en"),
    TURKISH("tr");

    fun toLocale(): app.model.LanguageType {
        return when (this) {
            ENGLISH -> app.model.LanguageType.EN
            TURKISH -> app.model.LanguageType.TR
        }
    }

    companion object {
        fun default(): Language {
            return ENGLISH
        }

        /**
         * Matching is exact, so null, "EN" or "de" all return null.
         */
        fun fromCode(code: String?): Language? {
            return entries.find { code == it.code }
        }
    }
}
