/*
 * Wraps a note with an edited flag; each body change returns a copy with the flag set.
 */
package app.notes2

data class EditNote(val note: Note, val isEdited: Boolean) {
    fun withBody(body: String): EditNote = this
        .copy(note = note.copy(body = body), isEdited = true)

    companion object {
        fun of(note: Note): EditNote = EditNote(note, false)

        fun fromNote(note: Note?): EditNote? = note?.let { of(it) }
    }
}
