/*
 * Maps raw mood strings to enum constants; unlisted values become UNKNOWN__.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class MoodType(
  val label: String,
) {
  /**
   * Unknown is a real schema value and is distinct from the UNKNOWN__ fallback.
   */
  Unknown("Unknown"),
  Sad("Sad"),
  Neutral("Neutral"),
  Worried("Worried"),
  Happy("Happy"),
  Excellent("Excellent"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: EnumType = EnumType("MoodType", listOf("Unknown", "Sad", "Neutral", "Worried", "Happy",
        "Excellent"))

    /**
     * "Unknown" returns Unknown, while "UNKNOWN__" or any unlisted string returns UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): MoodType = when (rawValue) {
      "Unknown" -> Unknown
      "Sad" -> Sad
      "Neutral" -> Neutral
      "Worried" -> Worried
      "Happy" -> Happy
      "Excellent" -> Excellent
      else -> UNKNOWN__
    }
  }
}
