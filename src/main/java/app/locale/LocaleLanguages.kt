package app.locale

/** Languages written right-to-left; LocaleHelper.isSupportedLanguage checks a locale against them. */
object LocaleLanguages {
	val SUPPORTED_LANGUAGES: Set<String> = hashSetOf("ar", "dv", "fa", "ha", "he", "iw", "ji", "ps", "sd", "ug", "ur", "yi")
}
