/*
 * Maps GraphQL enum strings for challenge progression to constants, with UNKNOWN__ catching any
 * string that matches none.
 */
package app.model

import com.apollographql.apollo3.api.EnumType
/**
 * Challenge progression status
 *
 */
enum class ChallengeProgressionStatus(
  val rawValue: String,
) {
  Active("Active"),
  Passive("Passive"),
  Finished("Finished"),
  DayFinished("DayFinished"),
  Abandon("Abandon"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ChallengeProgressionStatus", listOf("Active", "Passive", "Finished", "DayFinished", "Abandon"))

    /**
     * Matching is exact and case-sensitive; for example "active" yields UNKNOWN__, not Active.
     */
    fun fromRawValue(rawValue: String): ChallengeProgressionStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
