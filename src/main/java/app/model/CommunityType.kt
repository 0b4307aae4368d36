/*
 * Maps GraphQL community category strings to constants; UNKNOWN__ is absent from the schema list
 * and serves only as the fallback.
 */
package app.model

import com.apollographql.apollo3.api.EnumType
/**
 * Describes the category of a community item
 *
 */
enum class CommunityType(
  val rawValue: String,
) {
  Challenge("Challenge"),
  ValsaRio("ValsaRio"),
  Article("Article"),
  Recipe("Recipe"),
  Program("Program"),
  Other("Other"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("CommunityType", listOf("Challenge", "ValsaRio", "Article", "Recipe", "Program", "Other"))

    /**
     * A linear scan over all seven constants on each call.
     */
    fun fromRawValue(rawValue: String): CommunityType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
