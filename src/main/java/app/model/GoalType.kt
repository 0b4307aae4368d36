package app.model

import l2.o_2

enum class GoalType(
  val label: String,
) {
  Corporation("Corporation"),
  Guest("Guest"),
  Other("Other"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: o_2 = o_2("GoalType", listOf("Corporation", "Guest", "Other"))

    /**
     * Exact, case-sensitive match; unlisted strings, including lowercase variants, become
     * UNKNOWN__ rather than failing.
     */
    fun fromRawValue(rawValue: String): GoalType = when (rawValue) {
      "Corporation" -> Corporation
      "Guest" -> Guest
      "Other" -> Other
      else -> UNKNOWN__
    }
  }
}
