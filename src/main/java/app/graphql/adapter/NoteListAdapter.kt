/*
 * Reads and writes the data of GetNoteListQuery, a single nullable getNoteList field whose entries
 * are decoded and encoded by JournalEntryAdapter through obj(), list() and nullable().
 */
package app.graphql.adapter

import app.graphql.GetNoteListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting JSON to/from NoteListData
 */
object NoteListAdapter : Adapter<GetNoteListQuery.Data> {
    private val RESPONSE_NAMES = listOf("getNoteList")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetNoteListQuery.Data {
        // Remains null if getNoteList is absent or null. With obj().list().nullable(), the list
        // may be null but each entry must be an object.
        var noteList2: List<GetNoteListQuery.GetNoteList>? = null
        // This loop breaks out and the return follows it, which has the same effect as returning
        // inside the else branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> noteList2 =
                    JournalEntryAdapter.obj().list().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        return GetNoteListQuery.Data(
            getNoteList = noteList2
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNoteListQuery.Data
    ) {
        writer.name("getNoteList")
        JournalEntryAdapter.obj().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.getNoteList
        )
    }
}
