/*
 * Maps the two supported language codes to enum constants, returning UNKNOWN__ for anything else.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class LanguageType(
  val label: String,
) {
  EN("EN"),
  TR("TR"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: EnumType = EnumType("LanguageType", listOf("EN", "TR"))

    /**
     * Exact match only: "en" resolves to UNKNOWN__, not EN.
     */
    fun fromRawValue(rawValue: String): LanguageType = when (rawValue) {
      "EN" -> EN
      "TR" -> TR
      else -> UNKNOWN__
    }
  }
}
