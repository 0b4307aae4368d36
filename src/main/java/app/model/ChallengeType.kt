package app.model

import com.apollographql.apollo3.api.EnumType
/**
 * Describes the category of a Challenge. They could be Fasting or Other
 *
 */
enum class ChallengeType(
  val rawValue: String,
) {
  Fasting("Fasting"),
  Other("Other"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * UNKNOWN__ is left out because it only serves as the fromRawValue fallback.
     */
    val type: EnumType = EnumType("ChallengeType", listOf("Fasting", "Other"))

    fun fromRawValue(rawValue: String): ChallengeType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
