package app.graphql.adapter

import app.graphql.MarkRecipeDoneMutation
import app.graphql.MarkRecipeDoneMutation.ReadRecipeData
import app.network.api.Adapter
import app.network.api.Adapters
import app.network.api.CustomScalarAdapters
import app.network.json.JsonReader
import app.network.json.JsonWriter

/**
 * Result data for the mark-recipe-done mutation, holding an optional readRecipe.
 */
object ReadRecipeAdapter : Adapter<ReadRecipeData> {

    val RESPONSE_NAMES = listOf(
        "readRecipe"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ReadRecipeData {
        var readRecipe: MarkRecipeDoneMutation.ReadRecipe? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or absent readRecipe leaves the field null. A present object is decoded
                // by ReadBadgeAdapter2.
                0 -> readRecipe =
                    Adapters.nullable(Adapters.obj(ReadBadgeAdapter2))
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ReadRecipeData(
            readRecipe
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReadRecipeData
    ) {
        writer.name("readRecipe")
        Adapters.nullable(Adapters.obj(ReadBadgeAdapter2)).toJson(writer, customScalarAdapters, value.readRecipe)
    }
}
