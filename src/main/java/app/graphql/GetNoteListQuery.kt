/*
 * Describes a GraphQL query that lists notes, optionally filtered by note type and a search
 * string, with each note's mood, creation time and linked challenge. TypeQueryInputAdapter writes
 * the type and query variables from this object, and NoteListAdapter reads the reply into Data.
 * Both variables are nullable in the document, so the query can run with neither set.
 */
package app.graphql

import app.graphql.adapter.NoteListAdapter
import app.graphql.adapter.TypeQueryInputAdapter
import app.model.NoteMood
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.NoteType

/**
 * Apollo's Optional tells a variable left out (Optional.Absent) apart from one sent as explicit
 * null (Optional.Present(null)). What reaches the server depends on how TypeQueryInputAdapter
 * writes each case.
 */
data class GetNoteListQuery(
    val type: Optional<NoteType?>,
    val query : Optional<String?>
) : Query<GetNoteListQuery.Data> {

    companion object {
        const val OPERATION_ID =
            "893e68bbb85910bcb7ef2acab2f618e967de0c36cb7cd219f434e367ab1a6fd2"

        fun document() =
            "query getNoteList(${'$'}type: NoteType, ${'$'}query: String) { getNoteList(type: ${'$'}type, query: ${'$'}query) { id content title mood createdAt challenge { id name } } }"
    }

    override fun id() = OPERATION_ID
    override fun document() = Companion.document()
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name() = "getNoteList"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        TypeQueryInputAdapter.toJson(writer,customScalarAdapters,this);

    }

    override fun adapter(): Adapter<Data> = NoteListAdapter.obj()

    /**
     * getNoteList is a nullable list, so a null result and an empty list are separate outcomes for
     * a caller.
     */
    data class Data(
        val getNoteList: List<GetNoteList>?
    ) : Query.Data

    data class GetNoteList(
        val id: String?,
        val content: String?,
        val title: String?,
        val mood: NoteMood?,
        val createdAt: String?,
        val challenge: Challenge?
    )

    /**
     * A note's challenge may itself be null, but once present its id and name are non-null.
     */
    data class Challenge(
        val id: String,
        val name: String
    )
}
