/*
 * Converts raw measurement system strings to enum constants, with UNKNOWN__ as the fallback.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class MeasurementType(
  val label: String,
) {
  metric("metric"),
  imperial("imperial"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: EnumType = EnumType("MeasurementType", listOf("metric", "imperial"))

    /**
     * Constants are lowercase to match the raw values exactly, so "Metric" falls through to
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): MeasurementType = when (rawValue) {
      "metric" -> metric
      "imperial" -> imperial
      else -> UNKNOWN__
    }
  }
}
