/*
 * Maps raw time frame cycle type strings to constants. It searches the entries one by one for an
 * exact match and falls back to UNKNOWN__ when none matches.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class TimeFrameCycleType(val value: String) {
  Cycle(value="Cycle"),
  OneShot(value="OneShot"),
  UNKNOWN__(value="UNKNOWN__");

  companion object {
    private val descriptor = EnumType("TimeFrameCycleType", listOf("Cycle", "OneShot"))
    fun fromRawValue(rawValue: String) = values().find { it.value == rawValue } ?: UNKNOWN__
  }
}
