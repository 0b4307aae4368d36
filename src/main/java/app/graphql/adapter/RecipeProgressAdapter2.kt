package app.graphql.adapter

import app.graphql.GetOneLifeQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object RecipeProgressAdapter2 : b_2<GetOneLifeQuery.Recipe> {

    private val RECIPE_PROGRESS_KEYS = listOf(
        "recipe",
        "progress",
    )

    override fun a(reader: f_2, customScalarAdapters: k_2): GetOneLifeQuery.Recipe {
        var recipe: GetOneLifeQuery.RecipeItem? = null
        var progress: Int? = null

        // The label lets break leave the while loop from inside when.
        custom@ while (true) {
            when (reader.T0(RECIPE_PROGRESS_KEYS)) {
                // Branch numbers follow the order of RECIPE_PROGRESS_KEYS: 0 is recipe, 1 is
                // progress.
                0 -> recipe = d_2.c(TypenameAndModelAdapter, true).a(
                    reader,
                    customScalarAdapters,
                )
                1 -> progress = d_2.b.a(reader, customScalarAdapters)
                else -> break@custom
            }
        }

        // Both fields are required; a response missing either throws NullPointerException here.
        return GetOneLifeQuery.Recipe(
            recipe = recipe!!,
            progress = progress!!,
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetOneLifeQuery.Recipe,
    ) {
        writer.q("recipe")
        d_2.c(TypenameAndModelAdapter, true).b(
            writer,
            customScalarAdapters,
            value.recipe
        )

        writer.q("progress")
        d_2.b.b(writer, customScalarAdapters, value.progress)
    }

}
