package app.graphql.adapter

import app.adapter.OptionStringAdapter
import app.graphql.GetNoteListQuery
import app.model.NoteMood
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object JournalEntryAdapter: Adapter<GetNoteListQuery.NoteListItem> {
    /**
     * The branch numbers below index into this list, so reordering it without changing the when
     * would assign values to the wrong fields.
     */
    private val fieldNames = listOf("id", "content", "title", "mood", "createdAt", "challenge")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetNoteListQuery.NoteListItem {
        var id: String? = null
        var content: String? = null
        var title: String? = null
        var mood: NoteMood? = null
        var createdAt: String? = null
        var challenge: GetNoteListQuery.NoteChallenge? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> content = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // mood is a NoteMood read through OptionStringAdapter, and the nullable wrapper
                // lets a JSON null through as a null mood.
                3 -> mood = Adapters.nullable(OptionStringAdapter).fromJson(reader, customScalarAdapters)
                4 -> createdAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // challenge is a nested object parsed by IdNameAdapter7 and may be null.
                5 -> challenge = Adapters.nullable(
                    Adapters.obj(IdNameAdapter7)
                ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // All fields are nullable, so a missing key yields null rather than an error.
        return GetNoteListQuery.NoteListItem(id, content, title, mood, createdAt, challenge)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNoteListQuery.NoteListItem
    ) {
        writer.name("id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("content")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("mood")
        // Writing uses the same adapter as reading, so mood takes the same form on both sides.
        Adapters.nullable(OptionStringAdapter).toJson(writer, customScalarAdapters, value.mood)
        writer.name("createdAt")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("challenge")
        Adapters.nullable(
            Adapters.obj(IdNameAdapter7)
        ).toJson(writer, customScalarAdapters, value.challenge)
    }
}
