package model.types

object ReferencesMapper {
    /**
     * The language whose reference pages are shown; with no stored language, the default one.
     */
    fun map(language: Language?): Language = language ?: Language.default()
}
