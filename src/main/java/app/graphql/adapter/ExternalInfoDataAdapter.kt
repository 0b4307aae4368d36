/*
 * Reads and writes an event of the notifications query: three optional strings, description,
 * externalUrl and name. fromJson fills one local per recognised field and builds the Event once
 * the field loop ends. toJson writes all three keys every time, using JSON null for null values.
 */
package app.graphql.adapter

import app.graphql.GetNotificationsQuery.Event
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ExternalInfoDataAdapter : Adapter<Event> {
    private val RESPONSE_NAMES = listOf("description", "externalUrl", "name")

    @Suppress("DUPLICATE_LABEL_IN_WHEN")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Event {
        var description: String? = null
        var externalUrl: String? = null
        var name: String? = null
        while (true) {
            // Fields may arrive in any order, because each branch index points at one entry in
            // RESPONSE_NAMES. A field missing from the input leaves its local null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> externalUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Event(
            description = description,
            externalUrl = externalUrl,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Event) {
        // Keys are written in RESPONSE_NAMES order and nulls are kept, so reading the output back
        // with fromJson gives the same three values.
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("externalUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalUrl)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

}
