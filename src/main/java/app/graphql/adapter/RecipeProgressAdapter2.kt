/*
 * Converts GetOneLifeQuery.Recipe, which pairs a required nested recipe object with a required
 * integer progress, between JSON and its class. The nested object goes through
 * TypenameAndModelAdapter wrapped by obj(true), and the same wrapper is used in both directions so
 * reading and writing agree.
 */
package app.graphql.adapter

import app.graphql.GetOneLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecipeProgressAdapter2 : Adapter<GetOneLifeQuery.Recipe> {

    private val RECIPE_PROGRESS_KEYS = listOf(
        "recipe",
        "progress",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOneLifeQuery.Recipe {
        var recipe: GetOneLifeQuery.RecipeItem? = null
        var progress: Int? = null

        // The custom label lets break@custom leave the while loop from inside the when.
        custom@ while (true) {
            when (reader.selectName(RECIPE_PROGRESS_KEYS)) {
                0 -> recipe = TypenameAndModelAdapter.obj(true).fromJson(
                    reader,
                    customScalarAdapters,
                )
                1 -> progress = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@custom
            }
        }

        // Both values use !!, so a JSON object missing "recipe" or "progress" throws a
        // NullPointerException instead of building a partial Recipe.
        return GetOneLifeQuery.Recipe(
            recipe = recipe!!,
            progress = progress!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetOneLifeQuery.Recipe,
    ) {
        writer.name("recipe")
        TypenameAndModelAdapter.obj(true).toJson(
            writer,
            customScalarAdapters,
            value.recipe
        )

        writer.name("progress")
        IntAdapter.toJson(writer, customScalarAdapters, value.progress)
    }

}
