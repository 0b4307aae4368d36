/*
 * Converts a recipe Step, made of three optional strings, between JSON and its model. fromJson
 * fills local variables as the reader meets each listed key, in whatever order the response sends
 * them, and returns once no listed key remains. toJson writes id, name and description in that
 * fixed order.
 */
package app.graphql.adapter

import app.graphql.GetRecipesDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescribedEntityAdapter : Adapter<GetRecipesDetailQuery.Step> {
    private val RESPONSE_KEYS: List<String> = listOf("id", "name", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipesDetailQuery.Step {
        var id: String? = null
        var name: String? = null
        var description: String? = null

        while (true) {
            // A key repeated in the response overwrites the earlier value, since each match just
            // reassigns the variable.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return GetRecipesDetailQuery.Step(
                        id = id,
                        name = name,
                        description = description
                    )
                }
            }
        }
    }

    /**
     * All three values go out through NullableStringAdapter, so a null field is written as a JSON
     * null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipesDetailQuery.Step) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
