/*
 * Reads and writes PassiveChallengeDetailQuery.Goal, an object with a required "id" and an
 * optional "name". fromJson gathers matched fields until selectName finds none left, then builds
 * the Goal. writeValue writes both keys, with name written as JSON null when it is null. Opening
 * and closing the JSON object is left to the caller.
 */
package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter : Adapter<PassiveChallengeDetailQuery.Goal> {
    private val responseNames = listOf(
        "id",
        "name"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PassiveChallengeDetailQuery.Goal,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PassiveChallengeDetailQuery.Goal {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id!! throws NullPointerException when the response had no "id" key, while a missing
        // "name" just stays null. For example, {"id":"g1"} gives Goal(id = "g1", name = null).
        return PassiveChallengeDetailQuery.Goal(
            id = id!!,
            name = name,
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PassiveChallengeDetailQuery.Goal,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    }
}
