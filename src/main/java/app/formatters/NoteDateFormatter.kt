package app.formatters

import app.common.DateFormatter
import app.notes2.Note

/** The date line of a note: the day and time it was written. */
object NoteDateFormatter {
    private const val PATTERN = "d MMM yyyy, HH:mm"

    fun format(note: Note): String = DateFormatter.formatDate(note.createdAt, PATTERN)
}
