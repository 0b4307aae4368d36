/*
 * Converts one getRecipeContents entry of GetRecipeContentsQuery, made of a recipeType object and
 * a recipes array, between JSON and its Kotlin class. recipeType is delegated to
 * LocalizedNameAdapter3 and each recipe to TypenameAdapter5. fromJson collects both by name and
 * write emits them in list order, with toJson forwarding to write.
 */
package app.graphql.adapter

import app.graphql.GetRecipeContentsQuery
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object RecipeCategoryAdapter : Adapter<GetRecipeContentsQuery.GetRecipeContent> {

    private val RESPONSE_NAMES = listOf(
        "recipeType",
        "recipes"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetRecipeContentsQuery.GetRecipeContent {
        var recipeType: GetRecipeContentsQuery.RecipeType2? = null
        var recipes: List<GetRecipeContentsQuery.Recipe?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> recipeType = LocalizedNameAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                // Read inside out: obj(true) handles each recipe object in buffered mode, the
                // first nullable() lets a single element be null, list() reads the array, and the
                // last nullable() lets the whole array be null. So [null, {...}] gives a
                // two-element list whose first entry is null.
                1 -> recipes = TypenameAdapter5.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetRecipeContentsQuery.GetRecipeContent(
            recipeType = recipeType,
            recipes = recipes
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetRecipeContentsQuery.GetRecipeContent
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetRecipeContentsQuery.GetRecipeContent
    ) {
        writer.name("recipeType")
        LocalizedNameAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.recipeType)
        writer.name("recipes")
        // The writer uses the identical wrapper chain, so null elements and a null array are
        // emitted in the same shapes fromJson accepts.
        TypenameAdapter5.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.recipes)
    }
}
