/*
 * Converts the program object inside a notification between JSON and
 * GetNotificationsQuery.Program. Its four fields, id, name, en_name and isSeries, are all
 * nullable, so reading accepts any subset of them and writing emits all four.
 */
package app.graphql.adapter

import app.graphql.GetNotificationsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesInfoAdapter : Adapter<GetNotificationsQuery.Program> {
    /**
     * The index of each name picks the when branch below, so this list and the branches must
     * change together.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "en_name", "isSeries")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetNotificationsQuery.Program {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var isSeries: Boolean? = null

        while (true) {
            // Index of the matched key; a result outside 0 to 3 ends the loop, leaving unmatched
            // fields null.
            val tmpId = reader.selectName(RESPONSE_NAMES)
            when (tmpId) {
                0 ->
                    id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    name = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                2 ->
                    enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                // isSeries is the only non-string field and is parsed with NullableBooleanAdapter.
                3 ->
                    isSeries = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Arguments follow the RESPONSE_NAMES order by position. For example,
        // {"name":"A","isSeries":false} yields Program(null, "A", null, false).
        return GetNotificationsQuery.Program(id, name, enName, isSeries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationsQuery.Program) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("isSeries")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSeries)
    }
}
