/*
 * Maps raw progression status strings to enum constants, with UNKNOWN__ as the fallback.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class ValsaRioProgressionStatus(
  val label: String,
) {
  Active("Active"),
  Passive("Passive"),
  Finished("Finished"),
  Abandon("Abandon"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: EnumType = EnumType("ValsaRioProgressionStatus", listOf("Active", "Passive",
        "Finished", "Abandon"))

    /**
     * Exact match only: "Abandoned" or "active" resolve to UNKNOWN__, not a real status.
     */
    fun fromRawValue(rawValue: String): ValsaRioProgressionStatus = when (rawValue) {
      "Active" -> Active
      "Passive" -> Passive
      "Finished" -> Finished
      "Abandon" -> Abandon
      else -> UNKNOWN__
    }
  }
}
