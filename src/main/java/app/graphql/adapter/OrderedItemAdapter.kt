/*
 * Converts GetRecipeTypeQuery.GetRecipeType to and from JSON: five nullable strings and one
 * nullable Int, "order". fromJson records each field that selectName matches and builds the result
 * once no more names match, so no field is required. Because selectName returns the index of
 * whichever name is read, the keys can arrive in any order. writeValue writes all six keys in
 * responseNames order, ending with "en_name".
 */
package app.graphql.adapter

import app.graphql.GetRecipeTypeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrderedItemAdapter: Adapter<GetRecipeTypeQuery.GetRecipeType> {
    /**
     * A field's position in this list is the number its branch uses in fromJson: "order" is index
     * 4 and "en_name" is index 5.
     */
    private val responseNames = listOf("id", "name", "description", "image", "order", "en_name")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetRecipeTypeQuery.GetRecipeType,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetRecipeTypeQuery.GetRecipeType {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var image: String? = null
        var order: Int? = null
        var enName: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // order is read as an Int through NullableIntAdapter. For example, {"order":3}
                // sets it to 3, while JSON null or a missing key leaves it null.
                4 -> order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetRecipeTypeQuery.GetRecipeType(
            id = id,
            name = name,
            description = description,
            image = image,
            order = order,
            en_name = enName,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipeTypeQuery.GetRecipeType) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        // A null order is written as JSON null rather than leaving the key out.
        writer.name("order")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.order)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    }
}
