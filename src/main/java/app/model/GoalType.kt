/*
 * Converts raw goal type strings to enum constants, with UNKNOWN__ catching any value the client
 * does not know.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class GoalType(
  val label: String,
) {
  Corporation("Corporation"),
  Guest("Guest"),
  Other("Other"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: EnumType = EnumType("GoalType", listOf("Corporation", "Guest", "Other"))

    /**
     * Matching is exact and case-sensitive, so "guest" or "UNKNOWN__" both resolve to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): GoalType = when (rawValue) {
      "Corporation" -> Corporation
      "Guest" -> Guest
      "Other" -> Other
      else -> UNKNOWN__
    }
  }
}
