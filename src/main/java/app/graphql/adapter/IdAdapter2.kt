/*
 * Reads and writes the result object of a delete-note mutation, whose only field is a nullable id
 * string.
 */
package app.graphql.adapter

import app.graphql.DeleteNoteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter2 : Adapter<DeleteNoteMutation.DeleteNote> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DeleteNoteMutation.DeleteNote {
        // Stays null when the response omits id, so the returned DeleteNote carries id null
        // instead of throwing.
        var id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DeleteNoteMutation.DeleteNote(
            id = id,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteNoteMutation.DeleteNote,
    ) {
        // Only the id pair is emitted. Opening and closing the surrounding object is left to the
        // caller.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
