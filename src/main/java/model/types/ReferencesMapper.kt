package model.types

object ReferencesMapper {
    /**
     * The language whose reference pages are shown; with no stored language, the default one.
     */
    fun map(language: Language?): Language = language ?: Language.default()

    /** The same choice under the name the about page calls. */
    fun toLanguage(language: Language?): Language = map(language)
}
