/*
 * Converts notes between their storage entity and domain model. Every field is copied under the
 * same name except the id, which is noteId on Note and id on NoteEntity.
 */
package mapping

import app.notes2.Note
import app.recipe.model.NoteEntity

class BadgeModelMapper : ModelMapper<NoteEntity, Note> {
    override fun toNote(input: NoteEntity): Note {
        return Note(
            noteId = input.id,
            body = input.body,
            createdAt = input.createdAt,
            challengeId = input.challengeId,
            challengeName = input.challengeName,
            taskId = input.taskId,
            taskName = input.taskName
        )
    }

    /**
     * Inverse of toNote, so a round trip through both mappers gives back equal field values.
     */
    override fun toEntity(input: Note): NoteEntity {
        return NoteEntity(
            id = input.noteId,
            body = input.body,
            createdAt = input.createdAt,
            challengeId = input.challengeId,
            challengeName = input.challengeName,
            taskId = input.taskId,
            taskName = input.taskName
        )
    }
}
