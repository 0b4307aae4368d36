/*
 * Maps raw program progression status strings to constants. fromRawValue matches exactly and is
 * case-sensitive, so any other string, such as "active", returns UNKNOWN__.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class ProgramProgressionStatus(val value: String) {
  Active(value="Active"),
  Abandon(value="Abandon"),
  UNKNOWN__(value="UNKNOWN__");

  companion object {
    private val descriptor = EnumType("ProgramProgressionStatus", listOf("Active", "Abandon"))
    fun fromRawValue(rawValue: String) = values().find { it.value == rawValue } ?: UNKNOWN__
  }
}
