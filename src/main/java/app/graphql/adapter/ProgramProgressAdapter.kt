/*
 * Maps a program-progress entry from an archived-life query, made of a nested program object and
 * an integer progress, between JSON and ArchivedLifeQuery.ProgramProgress. Both fields are
 * required: fromJson asserts each with !! after the loop, so a missing key throws.
 */
package app.graphql.adapter

import app.graphql.ArchivedLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProgramProgressAdapter : Adapter<ArchivedLifeQuery.ProgramProgress> {
    private val RESPONSE_NAMES = listOf("program", "progress")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ArchivedLifeQuery.ProgramProgress {
        // The nested program is decoded entirely by TypedObjectAdapter; this adapter only supplies
        // the key.
        var program: ArchivedLifeQuery.ProgramRef? = null
        var progress: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) is used identically here and in toJson, so both directions wrap
                // TypedObjectAdapter the same way.
                0 -> program = TypedObjectAdapter.obj(true)
                    .fromJson(reader, customScalarAdapters)
                // IntAdapter is the non-null integer adapter. progress must be present for the !!
                // below to pass.
                1 -> progress = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ArchivedLifeQuery.ProgramProgress(
            program = program!!,
            progress = progress!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArchivedLifeQuery.ProgramProgress,
    ) {
        // The program object is written before progress, following the RESPONSE_NAMES order.
        writer.name("program")
        TypedObjectAdapter.obj(true).toJson(writer, customScalarAdapters, value.program)

        writer.name("progress")
        IntAdapter.toJson(writer, customScalarAdapters, value.progress)
    }
}
