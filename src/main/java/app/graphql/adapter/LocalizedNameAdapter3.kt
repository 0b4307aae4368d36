/*
 * Maps RecipeType2 of the recipe contents query between JSON and Kotlin, carrying an id, a name
 * and an English name. Every field is nullable, so a partial or even empty object still parses.
 * writeValue writes all three keys back, with explicit nulls where values are missing.
 */
package app.graphql.adapter

import app.graphql.GetRecipeContentsQuery.RecipeType2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object LocalizedNameAdapter3 : Adapter<RecipeType2> {
    /**
     * The JSON key is en_name while the Kotlin property is enName. This entry and the name written
     * in writeValue must both keep the underscore form.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "en_name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            RecipeType2 {
        var id: String? = null
        var name: String? = null
        var enName: String? = null


        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                // Index 2 matches en_name and stores its value in enName.
                2 -> enName = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return RecipeType2(
            id = id,
            name = name,
            enName = enName
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecipeType2
    ) {
        writeValue(writer,
            customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecipeType2
    ) {
        // Null properties are written as explicit JSON nulls, not skipped.
        writer.name("id")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.enName)
    }
}
