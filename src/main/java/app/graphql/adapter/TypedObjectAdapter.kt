/*
 * Reads and writes ArchivedLifeQuery.ProgramRef, which pairs the object's __typename with the
 * fields handled by ProgramFragmentAdapter. Parsing makes two passes over the same JSON object.
 * The first pass picks out __typename, and after rewind the second lets the fragment adapter read
 * its own fields.
 */
package app.graphql.adapter

import app.api.adapter.ProgramFragmentAdapter
import app.graphql.ArchivedLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedObjectAdapter : Adapter<ArchivedLifeQuery.ProgramRef> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivedLifeQuery.ProgramRef {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // The first pass consumed the object up to its end, so without the rewind the fragment
        // adapter would find no fields left. A missing __typename makes the !! below throw.
        val programFragment = ProgramFragmentAdapter.fromJson(reader, customScalarAdapters)
        return ArchivedLifeQuery.ProgramRef(
            __typename = typename!!,
            programFragment = programFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivedLifeQuery.ProgramRef) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written straight after __typename in the same object, with no
        // nested key.
        ProgramFragmentAdapter.toJson(writer, customScalarAdapters, value.programFragment)
    }
}
