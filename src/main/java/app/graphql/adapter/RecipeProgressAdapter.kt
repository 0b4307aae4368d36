/*
 * Converts the recipe progress pair of ArchivedLifeQuery between JSON and RecipeProgress: recipe
 * is an object parsed by TypenameUnionAdapter and progress a required integer.
 */
package app.graphql.adapter

import app.graphql.ArchivedLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Adapter for recipe progress fields (recipe, progress)
 */
object RecipeProgressAdapter : Adapter<ArchivedLifeQuery.RecipeProgress> {

    private val RESPONSE_KEYS = listOf("recipe", "progress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivedLifeQuery.RecipeProgress {
        var recipe: ArchivedLifeQuery.RecipeRef? = null
        var progress:Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj(true) reads the whole recipe object into memory before handing it to
                // TypenameUnionAdapter, so that adapter is not bound to the order in which fields
                // appear in the stream.
                0 -> recipe = TypenameUnionAdapter.obj(true).fromJson(
                    reader,
                    customScalarAdapters
                )
                1 -> progress = IntAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }
        // Both fields are required: a missing recipe or progress key leaves its variable null and
        // the !! throws NullPointerException.
        return ArchivedLifeQuery.RecipeProgress(recipe = recipe!!, progress = progress!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivedLifeQuery.RecipeProgress) {
        writer.name("recipe")
        // Writes with the same buffered wrapper used for reading.
        TypenameUnionAdapter.obj(true).toJson(writer, customScalarAdapters, value.recipe)
        writer.name("progress")
        IntAdapter.toJson(writer, customScalarAdapters, value.progress)
    }
}
