/*
 * Maps the Board object of GetNotificationsQuery between JSON and Kotlin. Its three nullable
 * fields, name, en_name and communityType, are read in whatever order the response gives them and
 * written back in a fixed order. communityType goes through RecipeTypeAdapter wrapped by
 * nullable(), so a JSON null becomes a null CommunityType and never reaches that adapter.
 */
package app.graphql.adapter

import app.adapter.RecipeTypeAdapter
import app.graphql.GetNotificationsQuery
import app.model.CommunityType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CommunityInfoAdapter : Adapter<GetNotificationsQuery.Board> {
    private val RESPONSE_NAMES = listOf("name", "en_name", "communityType")

    /**
     * Every field starts null and stays null when its key is missing. A response holding only
     * "name" still builds a Board, with en_name and communityType null, and unknown keys are
     * skipped by selectName.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Board {
        var name: String? = null
        var enName: String? = null
        var communityType: CommunityType? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> communityType = RecipeTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetNotificationsQuery.Board(
            name = name,
            en_name = enName,
            communityType = communityType
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationsQuery.Board) {
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("communityType")
        RecipeTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.communityType)
    }
}
