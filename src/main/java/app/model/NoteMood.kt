/*
 * Maps raw note mood strings to six mood constants, returning UNKNOWN__ for any other string.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class NoteMood(
  val label: String,
) {
  Cry("Cry"),
  Sad("Sad"),
  Neutral("Neutral"),
  Normal("Normal"),
  Happy("Happy"),
  OverJoy("OverJoy"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: EnumType = EnumType("NoteMood", listOf("Cry", "Sad", "Neutral", "Normal", "Happy",
        "OverJoy"))

    /**
     * Case-sensitive exact match: "overjoy" is not OverJoy and resolves to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): NoteMood = when (rawValue) {
      "Cry" -> Cry
      "Sad" -> Sad
      "Neutral" -> Neutral
      "Normal" -> Normal
      "Happy" -> Happy
      "OverJoy" -> OverJoy
      else -> UNKNOWN__
    }
  }
}
