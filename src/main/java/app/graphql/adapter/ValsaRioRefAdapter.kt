/*
 * Maps ArchivedLifeQuery.ValsaRioRef to and from one JSON object that holds __typename plus the
 * ValsaRio fragment's fields. Reading takes two passes: __typename first, then, after a rewind,
 * the fragment.
 */
package app.graphql.adapter

import app.api.adapter.ValsaRioFragmentAdapter
import app.graphql.ArchivedLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting JSON to/from ValsaRioRef
 */
object ValsaRioRefAdapter : Adapter<ArchivedLifeQuery.ValsaRioRef> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ArchivedLifeQuery.ValsaRioRef {
        var typename: String? = null
        while (true) {
            // The loop stops at the first name other than "__typename". So __typename must come
            // first, or typename stays null and the !! below throws.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding returns the reader to the start of the object, so the fragment adapter sees
        // every field again.
        reader.rewind()
        val valsaRioFragment = ValsaRioFragmentAdapter.fromJson(
            reader,
            customScalarAdapters
        )
        return ArchivedLifeQuery.ValsaRioRef(
            __typename = typename!!,
            valsaRioFragment = valsaRioFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArchivedLifeQuery.ValsaRioRef
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields go into this same object, not under a nested key.
        ValsaRioFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value.valsaRioFragment
        )
    }
}
