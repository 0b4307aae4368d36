/*
 * Converts GetFavoriteChallengeListQuery.Goal, an id with two optional names, to and from JSON.
 * fromJson reads the three keys in any order and then builds the value. toJson writes id, en_name
 * and name in that order.
 */
package app.graphql.adapter

import app.graphql.GetFavoriteChallengeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocalizedIdNameAdapter : Adapter<GetFavoriteChallengeListQuery.Goal> {
    /**
     * Each name's index in this list is its branch number in fromJson's when.
     */
    private val RESPONSE_NAMES = listOf("id", "en_name", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteChallengeListQuery.Goal {
        var id: String? = null
        var enName: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id is read with the non-null StringAdapter, while en_name and name accept JSON
                // null.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetFavoriteChallengeListQuery.Goal(
            id = id!!,
            en_name = enName,
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteChallengeListQuery.Goal) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
