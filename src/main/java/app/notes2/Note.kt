/*
 * Defines a serializable note record and factories that fill in a random UUID id and the current
 * time when those are omitted. A plain note leaves the challenge and task fields null, while the
 * task variant copies the ids and names from the task and its challenge.
 */
package app.notes2

import app.challenge.model.Task2
import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Note(
    val noteId: String,
    val body: String,
    val createdAt: Date,
    val challengeId: String? = null,
    val challengeName: String? = null,
    val taskId: String? = null,
    val taskName: String? = null
) : Serializable {

    companion object {
        fun create(
            id: String = UUID.randomUUID().toString(),
            body: String,
            createdAt: Date = Date()
        ): Note = Note(
            noteId = id,
            body = body,
            createdAt = createdAt
        )

        fun createFromTaskDefaults(
            id: String = UUID.randomUUID().toString(),
            body: String,
            createdAt: Date = Date(),
            task: Task2
        ): Note = Note(
            noteId = id,
            body = body,
            createdAt = createdAt,
            challengeId = task.challenge.id,
            challengeName = task.challenge.name,
            taskId = task.id,
            taskName = task.name
        )

    }
}
