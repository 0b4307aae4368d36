/*
 * Reads and writes one note entry of GetNoteListQuery, mapping six JSON fields onto GetNoteList.
 * fromJson fills one local per field in whatever order the fields arrive, then passes them
 * positionally to the constructor. toJson writes the same fields in fieldNames order. Every field
 * is nullable, so a missing field stays null rather than failing the parse.
 */
package app.graphql.adapter

import app.adapter.OptionStringAdapter
import app.graphql.GetNoteListQuery
import app.model.NoteMood
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JournalEntryAdapter: Adapter<GetNoteListQuery.GetNoteList> {
    /**
     * The positions in this list are the indices matched by the when branches below, so reordering
     * it without changing the branches sends values to the wrong fields; for example "mood" at
     * index 3 reaches the OptionStringAdapter branch.
     */
    private val fieldNames = listOf("id", "content", "title", "mood", "createdAt", "challenge")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetNoteListQuery.GetNoteList {
        var id: String? = null
        var content: String? = null
        var title: String? = null
        var mood: NoteMood? = null
        var createdAt: String? = null
        var challenge: GetNoteListQuery.Challenge? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The mood value is converted to NoteMood by OptionStringAdapter, which is wrapped
                // so that a JSON null gives a null mood.
                3 -> mood = OptionStringAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // challenge is a nested object parsed by IdNameAdapter7 inside its own begin/end
                // pair, or null.
                5 -> challenge = IdNameAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetNoteListQuery.GetNoteList(id, content, title, mood, createdAt, challenge)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNoteListQuery.GetNoteList
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("content")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("mood")
        OptionStringAdapter.nullable().toJson(writer, customScalarAdapters, value.mood)
        writer.name("createdAt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("challenge")
        IdNameAdapter7.obj().nullable().toJson(writer, customScalarAdapters, value.challenge)
    }
}
