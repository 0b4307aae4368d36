package app.model

import l2.o_2

enum class Gender2(
  val label: String,
) {
  Male("Male"),
  Female("Female"),
  Unknown("Unknown"),
  Undet("Undet"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: o_2 = o_2("Gender", listOf("Male", "Female", "Unknown", "Undet"))

    /**
     * Exact, case-sensitive match; "Unknown" maps to Unknown, any other unlisted string to
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): Gender2 = when (rawValue) {
      "Male" -> Male
      "Female" -> Female
      "Unknown" -> Unknown
      "Undet" -> Undet
      else -> UNKNOWN__
    }
  }
}
