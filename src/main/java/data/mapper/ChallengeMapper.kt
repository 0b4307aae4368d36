/*
 * Converts note GraphQL results into Note models. Missing ids, text and names become empty
 * strings, and a missing or unparseable createdAt becomes the current time. Both mappers leave the
 * task fields null.
 */
package data.mapper

import app.common.DateUtils
import app.graphql.GetNoteListQuery
import app.graphql.GetNoteQuery
import app.notes2.Note
import java.util.Date

/**
 * Convert a [GetNoteListQuery.NoteListItem] to a [Note] model.
 */
internal fun GetNoteListQuery.GetNoteList.toChallenge(): Note {
    // challengeName uses title first, then the challenge's name, then an empty string.
    return Note(
        noteId = id ?: "",
        body = content ?: "",
        createdAt = DateUtils.parseDate(createdAt ?: "") ?: Date(),
        challengeId = challenge?.id ?: "",
        challengeName = title ?: challenge?.name ?: "",
        taskId = null,
        taskName = null
    )
}

/**
 * Convert a [GetNoteQuery.Data] to a [Note] model.
 */
internal fun GetNoteQuery.Data.toChallengeFromItem(): Note {
    // A null note2 still yields a Note, with empty strings and the current time.
    val noteData = note2
    
    // Unlike the list mapper, challengeName does not fall back to the challenge's name.
    return Note(
        noteId = noteData?.id ?: "",
        body = noteData?.content ?: "",
        createdAt = DateUtils.parseDate(noteData?.createdAt ?: "") ?: Date(),
        challengeId = noteData?.challenge?.id ?: "",
        challengeName = noteData?.title ?: "",
        taskId = null,
        taskName = null
    )
}
