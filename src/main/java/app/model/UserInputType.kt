package app.model

import com.apollographql.apollo3.api.EnumType
/**
 * The type of user input required (Raw text, a time, a number...)
 *
 */
enum class UserInputType(
  val rawValue: String,
) {
  Text("Text"),
  Number("Number"),
  Time("Time"),
  Weight("Weight"),
  Height("Height"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists the five real input types and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType("UserInputType", listOf("Text", "Number", "Time", "Weight", "Height"))

    /**
     * Exact, case-sensitive match, so "text" yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): UserInputType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
