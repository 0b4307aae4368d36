/*
 * Converts a corporation object between JSON and GetCorporationQuery.GetCorporation, where id is
 * required and name is optional.
 */
package app.graphql.adapter

import app.graphql.GetCorporationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter2 : Adapter<GetCorporationQuery.GetCorporation> {
    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCorporationQuery.GetCorporation {
        var id: String? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id goes through StringAdapter rather than the nullable variant and is later
                // asserted with !!. A response missing id therefore throws NullPointerException
                // when the object is built.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // name may be absent or null; in either case GetCorporation receives name null.
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetCorporationQuery.GetCorporation(
            id = id!!,
            name = name,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCorporationQuery.GetCorporation,
    ) {
        writer.name("id")
        // The non-null id is written through StringAdapter, mirroring the read side.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
