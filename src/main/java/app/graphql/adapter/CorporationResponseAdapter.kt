/*
 * Converts the corporation query's top-level data, a single optional "getCorporation" object, to
 * and from JSON. The nested object goes through IdNameAdapter2 wrapped in obj() and nullable(), so
 * a JSON null and an absent key both leave getCorporation null.
 */
package app.graphql.adapter

import app.graphql.GetCorporationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CorporationResponseAdapter : Adapter<GetCorporationQuery.Data> {
    private val responseNames = listOf(
        "getCorporation"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCorporationQuery.Data,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCorporationQuery.Data {
        var getCorporation: GetCorporationQuery.GetCorporation? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj() reads the start and end of the nested object, so IdNameAdapter2 only reads
                // the fields inside it.
                0 -> getCorporation =
                    IdNameAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetCorporationQuery.Data(getCorporation)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCorporationQuery.Data,
    ) {
        writer.name("getCorporation")
        IdNameAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.getCorporation)

    }
}
