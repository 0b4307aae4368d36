/*
 * Declares the setFavoriteRecipe mutation, which sends a recipe id and reads back the nullable
 * Boolean favoriteRecipe field. SetFavoriteRecipeMutationAdapter writes recipeId as the only
 * variable, the runtime sends document() or id(), and FavoriteRecipeAdapter parses the reply into
 * Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.FavoriteRecipeAdapter
import app.graphql.adapter.SetFavoriteRecipeMutationAdapter

/**
 * As a data class, two mutations with the same recipeId are equal, unlike the property-less query
 * class that bases equality on its class alone.
 */
data class SetFavoriteRecipeMutation(
    val recipeId: String
) : Mutation<SetFavoriteRecipeMutation.Data> {
    companion object {
        const val OPERATION_ID: String =
                "c4562f483a95acf33259b6f9836cff6d07124a04d2f650925799e5f3556be402"
        val OPERATION_DOCUMENT: String
            get() = "mutation setFavoriteRecipe(\$recipeId: String!) { favoriteRecipe(recipeId: \$recipeId) }"

    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SetFavoriteRecipeMutationAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
        FavoriteRecipeAdapter.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    /**
     * name() returns setFavoriteRecipe, the operation name in the document, while the root field
     * it selects is favoriteRecipe.
     */
    override fun name(): String = "setFavoriteRecipe"

    data class Data(
        val favoriteRecipe: Boolean?
    ) : Mutation.Data
}
