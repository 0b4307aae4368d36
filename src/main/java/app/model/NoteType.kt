package app.model

import l2.o_2

enum class NoteType(
  val label: String,
) {
  Note("Note"),
  TaskNote("TaskNote"),
  FinishNote("FinishNote"),
  AbandonNote("AbandonNote"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: o_2 = o_2("NoteType", listOf("Note", "TaskNote", "FinishNote", "AbandonNote"))

    /**
     * Unmatched or differently cased strings map to UNKNOWN__ instead of throwing, so parsing
     * never fails.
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
