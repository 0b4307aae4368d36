/*
 * Reads and writes the Data returned by MarkRecipeDoneMutation, which carries one optional
 * readRecipe object. The object itself is decoded and encoded by ReadBadgeAdapter2. This adapter
 * only locates the readRecipe name, wraps the result in Data, and writes it back under the same
 * name.
 */
package app.graphql.adapter

import app.graphql.MarkRecipeDoneMutation
import app.graphql.MarkRecipeDoneMutation.Data as ReadRecipeData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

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
                // If readRecipe is absent or JSON null, the loop leaves it null and Data is still
                // built, so callers must handle a null result.
                0 -> readRecipe =
                    ReadBadgeAdapter2.obj().nullable()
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
        ReadBadgeAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.readRecipe)
    }
}
