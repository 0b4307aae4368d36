/*
 * Converts GetRecipeContentsQuery's Data, which holds the getRecipeContents list, and hands each
 * element to RecipeCategoryAdapter. fromJson and writeFields build the same wrapper chain, so a
 * value that is written out reads back with the same shape.
 */
package app.graphql.adapter

import app.graphql.GetRecipeContentsQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetRecipeContentsQuery

object RecipeContentsAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("getRecipeContents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var recipeContents: List<GetRecipeContentsQuery.GetRecipeContent?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain reads from the outside in: the whole field may be null; otherwise it
                // is a list whose entries may each be null or an object. For example, [{...},
                // null] gives a two-element list whose second entry is null.
                0 -> recipeContents = RecipeCategoryAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Data(recipeContents = recipeContents)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("getRecipeContents")
        RecipeCategoryAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.recipeContents)
    }
}
