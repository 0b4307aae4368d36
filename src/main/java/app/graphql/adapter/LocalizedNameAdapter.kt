/*
 * Maps GetSuggestedChallengesQuery.Goal between JSON and Kotlin, with one required field, id, and
 * two nullable text fields, en_name and name. The reader accepts the keys in any order, and toJson
 * always emits them as id, en_name, name.
 */
package app.graphql.adapter

import app.graphql.GetSuggestedChallengesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocalizedNameAdapter : Adapter<GetSuggestedChallengesQuery.Goal> {
    private val RESPONSE_NAMES = listOf("id", "en_name", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestedChallengesQuery.Goal {
        var id: String? = null
        var enName: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter reads a non-null string, matching the non-null id property that
                // Goal is built with.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The id key must have appeared in the object; if it is absent, the !! throws
        // NullPointerException before any Goal is built. Missing en_name or name simply stay null.
        return GetSuggestedChallengesQuery.Goal(
            id = id!!,
            en_name = enName,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestedChallengesQuery.Goal) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
