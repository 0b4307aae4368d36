/*
 * Converts raw note type strings to enum constants, using UNKNOWN__ for values missing from the
 * list.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class NoteType(
  val label: String,
) {
  Note("Note"),
  TaskNote("TaskNote"),
  FinishNote("FinishNote"),
  AbandonNote("AbandonNote"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: EnumType = EnumType("NoteType", listOf("Note", "TaskNote", "FinishNote", "AbandonNote"))

    /**
     * Any string outside the four listed values, including an empty one, yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): NoteType = when (rawValue) {
      "Note" -> Note
      "TaskNote" -> TaskNote
      "FinishNote" -> FinishNote
      "AbandonNote" -> AbandonNote
      else -> UNKNOWN__
    }
  }
}
