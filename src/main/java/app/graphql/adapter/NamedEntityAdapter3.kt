/*
 * Maps a Goal of the article-list discovery query between JSON and its Kotlin class, with id as a
 * required string and name and en_name as optional strings. fromJson fills one local per key as
 * selectName finds it, then builds the Goal once the loop stops.
 */
package app.graphql.adapter

import app.graphql.GetArticleListDiscoveryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NamedEntityAdapter3 : Adapter<GetArticleListDiscoveryQuery.Goal> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticleListDiscoveryQuery.Goal) {
        writer.name("id")
        // StringAdapter takes a non-null id, matching the non-null check fromJson applies on read.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticleListDiscoveryQuery.Goal {
        // Nullable here only to mark a value not yet read; a Goal without an id is rejected when
        // it is built.
        var id: String? = null
        var name: String? = null
        var enName: String? = null

        loop@while (true) {
            // Keys may come in any order: en_name then id gives 2 then 0, so each value lands in
            // its own local, and a repeated key keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id!! throws NullPointerException when the id key was never read, while a missing name or
        // en_name simply stays null.
        return GetArticleListDiscoveryQuery.Goal(
                id = id!!,
                name = name,
                en_name = enName
        )
    }

    private val RESPONSE_NAMES = listOf(
            "id",
            "name",
            "en_name"
    )
}
