/*
 * Converts a goal entry of the profile query, made of a required id plus optional name and
 * en_name, between JSON and GetMyProfileQuery.Goal.
 */
package app.graphql.adapter

import app.graphql.GetMyProfileQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedItemAdapter3 : Adapter<GetMyProfileQuery.Goal> {
    /**
     * Keys match the JSON names as sent, so en_name keeps its underscore while the local variable
     * is enName.
     */
    private val RESPONSE_NAMES =
        listOf("id", "name", "en_name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyProfileQuery.Goal {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id uses the non-null StringAdapter, unlike the two name fields.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A goal without id makes !! throw NullPointerException. For example,
        // {"id":"7","en_name":"Run"} gives name = null and en_name = "Run".
        return GetMyProfileQuery.Goal(
            id = id!!,
            name = name,
            en_name = enName
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyProfileQuery.Goal) {
        // Emits id, name and en_name in that order, with nulls written as JSON null.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    }
}
