/*
 * Converts GetNotificationsQuery.Challenge to and from JSON, with "id" and "name" required and
 * "en_name" optional. fromJson gathers matched fields until selectName matches no more, then
 * checks the two required ones. writeValue writes all three keys in the same order.
 */
package app.graphql.adapter

import app.graphql.GetNotificationsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RequiredNamedItemAdapter : Adapter<GetNotificationsQuery.Challenge> {
    private val responseNames = listOf(
        "id",
        "name",
        "en_name"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNotificationsQuery.Challenge,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetNotificationsQuery.Challenge {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // name is read with StringAdapter, so it is treated as non-null, like id.
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both id!! and name!! throw NullPointerException if their key never appeared. For
        // example, {"id":"c1","name":"Walk"} gives a Challenge with en_name null.
        return GetNotificationsQuery.Challenge(
            id = id!!,
            name = name!!,
            en_name = enName,
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNotificationsQuery.Challenge,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        // name is written with the non-null StringAdapter, matching the way it is read.
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)

    }
}
