/*
 * Maps GetMyDaySuggestionsQuery.RecipeType to and from JSON. All five string fields are nullable,
 * so fromJson does not fail on a missing key. fromJson fills a local for each field that
 * selectName matches and builds the value once no further name matches. writeValue writes all five
 * keys in responseNames order, each as a string or JSON null.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemDetailsAdapter : Adapter<GetMyDaySuggestionsQuery.RecipeType> {
    /**
     * Each position here is the branch number used in fromJson. "en_name" is both the JSON key and
     * the constructor parameter name.
     */
    private val responseNames = listOf(
        "id",
        "name",
        "en_name",
        "image",
        "description"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMyDaySuggestionsQuery.RecipeType,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMyDaySuggestionsQuery.RecipeType {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        var description: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any field can end up null. For example, {"name":"Soup","image":null} yields a RecipeType
        // with name "Soup" and the other four fields null.
        return GetMyDaySuggestionsQuery.RecipeType(
            id = id,
            name = name,
            en_name = enName,
            image = image,
            description = description,
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMyDaySuggestionsQuery.RecipeType,
    ) {
        // All five keys are written even when their values are null, so the output always has the
        // full key set.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)

        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    }
}
