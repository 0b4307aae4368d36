/*
 * Converts a ValsaRio entry of the notifications query between JSON and its model, with id and
 * name required and en_name optional. fromJson gathers values in any key order and builds the
 * object when no listed key remains. toJson writes the three keys in list order.
 */
package app.graphql.adapter

import app.graphql.GetNotificationsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedEntityAdapter : Adapter<GetNotificationsQuery.ValsaRio> {
    private val RESPONSE_KEYS: List<String> = listOf("id", "name", "en_name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.ValsaRio {
        var id: String? = null
        var name: String? = null
        var enName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Both id and name go through the non-null StringAdapter, so an explicit JSON null
                // for either one fails while parsing.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The !! checks throw when id or name never appeared in the object; only
                    // en_name may be absent.
                    return GetNotificationsQuery.ValsaRio(
                        id = id!!,
                        name = name!!,
                        en_name = enName
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationsQuery.ValsaRio) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    }
}
