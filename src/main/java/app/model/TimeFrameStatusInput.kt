/*
 * Maps raw time frame status strings to constants. The values are lowercase, so a string such as
 * "Beginning" does not match and yields UNKNOWN__.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class TimeFrameStatusInput(val value: String) {
  beginning(value="beginning"),
  base(value="base"),
  UNKNOWN__(value="UNKNOWN__");

  companion object {
    private val descriptor = EnumType("TimeFrameStatusInput", listOf("beginning", "base"))
    fun fromRawValue(rawValue: String) = values().find { it.value == rawValue } ?: UNKNOWN__
  }
}
