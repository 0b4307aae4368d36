package app.model

import com.apollographql.apollo3.api.EnumType
/**
 * Describes the nature of the user reply. If it is an User input reply or the choice of a Challenge time frame
 *
 */
enum class UserInputReplyType(
  val rawValue: String,
) {
  UserInput("UserInput"),
  TimeFrame("TimeFrame"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * UNKNOWN__ is excluded from this list of two real reply types.
     */
    val type: EnumType = EnumType("UserInputReplyType", listOf("UserInput", "TimeFrame"))

    /**
     * Any unrecognised string yields UNKNOWN__ and never throws.
     */
    fun fromRawValue(rawValue: String): UserInputReplyType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
