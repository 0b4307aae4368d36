/*
 * Keeps a local Room cache of notes in step with a GraphQL backend. loadNotes queries the server
 * and maps the response into Note objects, and saveNotesLocally writes a successful result into
 * the DAO; refreshNote, getNotesListFlow and syncNotes run both steps in that order. Create,
 * update and delete call the server first and change the local table only when that call succeeds,
 * then turn the response into a Boolean with isNotNull. getNote reads only the cache, while
 * fetchNote stores the server copy before reading it back.
 */
package notes.data

import com.norvolio.wannawell.data.local.room.WannawellDatabase
import app.recipe.model.NoteEntity
import app.extensions.emptyString
import app.extensions.isNotNull
import app.extensions.isNotNullLiteral
import app.extensions.toResult
import app.graphql.CreateNoteMutation
import app.graphql.DeleteNoteMutation
import app.graphql.GetNoteListQuery
import app.graphql.GetNoteQuery
import app.graphql.UpdateNoteMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.apollographql.apollo3.api.Optional
import data.mapper.toChallenge
import data.mapper.toChallengeFromItem
import mapping.ModelMapper
import app.notes2.Note
import app.network.GraphqlClient
import data.repository2.SafeWebRepository
import app.model.NoteType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NoteRepository @Inject constructor(wannaWellAPI: GraphqlClient,
    wannawellDatabase: WannawellDatabase,
                     private val mapper: ModelMapper<NoteEntity, Note>
) : SafeWebRepository(wannaWellAPI), NoteSource {
    private val database = wannawellDatabase


    /**
     * A null getNoteList becomes an empty list and null items are dropped, and an exception thrown
     * while mapping any item makes the whole Result a failure.
     */
    private suspend fun loadNotes(challengeId: String): Result<List<Note>> {
            val query = GetNoteListQuery(Optional.present(NoteType.Note), Optional.present(challengeId))
            // Keeps only entries whose createdAt passes the check, then maps them to notes.
            return executeQuery(query)
                .map { data -> data.getNoteList ?: emptyList() }
                .map { list -> list.filter { isNotNullLiteral(it?.createdAt) } }
                .map { list -> list.filterNotNull() }
                .mapCatching { list ->
                    list.map {
                        it.toChallenge()
                    }
                }

    }

    /**
     * A failed result is ignored, so a network error leaves the cache as it was; nothing is
     * removed from the table here.
     */
    private fun saveNotesLocally(result: Result<List<Note>>) {
        result.onSuccess { list ->
            database.getVideoDao().insertAll(list.map { mapper.toEntity(it) })
        }
    }

    // Refreshes the local cache before handing out the local flow.
    override suspend fun getNotesListFlow(challengeId: String): Flow<List<Note>> {
        // The refresh result is discarded, so on failure the caller still gets the flow of
        // whatever is already cached.
        refreshNote(challengeId)
        return database.getVideoDao().getNotesFlowByChallengeId(challengeId).map { list ->
            list.map { mapper.toNote(it) }
        }
    }

    override suspend fun updateNote(note: Note): Result<Boolean> {
        return executeMutation(
            UpdateNoteMutation(id = note.noteId, content = note.body)
        ).also { res ->
            if (res.isSuccess) {
                val db = database.getVideoDao()
                // Only a row that is already cached is updated; a note missing locally is not
                // inserted.
                if (db.findById(note.noteId) != null) {
                    db.update(mapper.toEntity(note))
                }
            }
        }.map { it.isNotNull() }
    }

    override suspend fun createNote(note: Note): Result<Boolean> {
        return executeMutation(
            mutation = CreateNoteMutation(
                title = note.challengeName ?: "",
                content = note.body,
                challengeId = Optional.present(note.challengeId)
            )
        ).also { res ->
            if (res.isSuccess) {
                // Stores the note under the id the server assigned, if any.
                val saved = res.getOrNull()?.createNote?.id?.let { id ->
                    note.copy(noteId = id)
                } ?: note
                database.getVideoDao().insert(mapper.toEntity(saved))
            }
        }.map { it.isNotNull() }
    }

    // Caches the fetched note, then answers from the local copy.
    override suspend fun fetchNote(id: String): Result<Note?> {
        val db = database.getVideoDao()
        // A failed query is ignored, and the read below then answers from any earlier cached copy.
        executeQuery(query = GetNoteQuery(id = id)).onSuccess { item ->
            val note = item.toChallengeFromItem()
            if (db.findById(note.noteId) != null) {
                db.update(mapper.toEntity(note))
            } else {
                db.insert(mapper.toEntity(note))
            }
        }
        // Reads back by the requested id, not by the id in the server item.
        return db.findById(id).toResult().map { mapper.toNote(it) }
    }

    override suspend fun syncNotes() {
        // Uses an empty challenge id, and the loaded list goes to the cache without being
        // returned.
        val list: Result<List<Note>> = loadNotes(challengeId = String.emptyString())
        saveNotesLocally(list)
    }

    suspend fun refreshNote(challengeId: String): Result<List<Note>> {
        return loadNotes(challengeId).also { saveNotesLocally(it) }
    }

    override suspend fun deleteNote(id: String): Result<Boolean> {
        return executeMutation(
            mutation = DeleteNoteMutation(id = id)
        ).also { res ->
            if (res.isSuccess) {
                // The local row is removed only after the server confirms the delete.
                database.getVideoDao().deleteById(id)
            }
        }.map { it.isNotNull() }
    }

    override suspend fun getNote(id: String): Result<Note?> {
        // Makes no network call, so the answer reflects the last cached state.
        return database.getVideoDao().getById(id).toResult().map { mapper.toNote(it) }
    }
}
