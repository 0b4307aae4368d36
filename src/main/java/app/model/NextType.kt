/*
 * Converts raw next-item type strings to enum constants, returning UNKNOWN__ for unrecognised
 * values.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class NextType(
  val label: String,
) {
  challenge("challenge"),
  program("program"),
  series("series"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: EnumType = EnumType("NextType", listOf("challenge", "program", "series"))

    /**
     * Lowercase raw values must match exactly; "Program" yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): NextType = when (rawValue) {
      "challenge" -> challenge
      "program" -> program
      "series" -> series
      else -> UNKNOWN__
    }
  }
}
