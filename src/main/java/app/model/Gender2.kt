/*
 * Maps raw gender strings from the API to enum constants, falling back to UNKNOWN__ for any value
 * not listed.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class Gender2(
  val label: String,
) {
  Male("Male"),
  Female("Female"),
  Unknown("Unknown"),
  Undet("Undet"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    /**
     * Registered under the schema name Gender, not Gender2, and UNKNOWN__ is deliberately absent
     * from the value list.
     */
    val descriptor: EnumType = EnumType("Gender", listOf("Male", "Female", "Unknown", "Undet"))

    fun fromRawValue(rawValue: String): Gender2 = when (rawValue) {
      "Male" -> Male
      "Female" -> Female
      "Unknown" -> Unknown
      "Undet" -> Undet
      else -> UNKNOWN__
    }
  }
}
