package app.model

import l2.o_2

enum class NextType(
  val label: String,
) {
  challenge("challenge"),
  program("program"),
  series("series"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: o_2 = o_2("NextType", listOf("challenge", "program", "series"))

    /**
     * Values are lowercase and matched exactly, so "Challenge" falls through to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): NextType = when (rawValue) {
      "challenge" -> challenge
      "program" -> program
      "series" -> series
      else -> UNKNOWN__
    }
  }
}
