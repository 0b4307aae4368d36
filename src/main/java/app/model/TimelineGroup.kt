/*
 * Maps raw timeline group strings to constants. fromRawValue scans every entry, including
 * UNKNOWN__ itself, so both the raw string "UNKNOWN__" and any unmatched string map to UNKNOWN__.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class TimelineGroup(val value: String) {
  EarlyDay(value="EarlyDay"),
  AfterMidday(value="AfterMidday"),
  BeforeBed(value="BeforeBed"),
  UNKNOWN__(value="UNKNOWN__");

  companion object {
    private
        val descriptor = EnumType("TimelineGroup",
            listOf("EarlyDay", "AfterMidday", "BeforeBed"))
    fun fromRawValue(rawValue: String) = values().find { it.value == rawValue } ?: UNKNOWN__
  }
}
