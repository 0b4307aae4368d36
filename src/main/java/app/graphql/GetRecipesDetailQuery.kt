/*
 * Describes the getRecipesDetail GraphQL query for the Apollo runtime. It carries the recipeId
 * variable and hands variable writing and response parsing to generated adapters. It also exposes
 * the operation text, id and name that the client sends. The nested data classes mirror the
 * selection set one to one: a reply is read into Data, whose getRecipe holds scalar fields plus
 * lists of Video, Ingredient and Step.
 */
package app.graphql

import app.graphql.adapter.RecipeQueryAdapter
import app.graphql.adapter.GetRecipesDetailQueryVariablesAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * recipeId fills the required $recipeId variable, and as a data class two queries with the same
 * recipeId compare equal.
 */
data class GetRecipesDetailQuery(val recipeId: String) : Query<GetRecipesDetailQuery.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetRecipesDetailQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Response adapter wrapped as an object adapter with the default buffering
    override fun adapter(): Adapter<Data> = RecipeQueryAdapter.obj()

    // Operation id (hash of the document)
    override fun id(): String =
        "e6c8fbbfbfba82656aac38584d61260b161cb992a7ae08c8c48460ab837d8e92"

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getRecipesDetail"

    data class Data(val getRecipe: GetRecipe?) : Query.Data

    /**
     * Every field and every list element is nullable, so callers must handle null at each level of
     * the recipe.
     */
    data class GetRecipe(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val image: String?,
        val description: String?,
        val servings: String?,
        val time: String?,
        val tips: String?,
        val premium: Boolean?,
        val isFavorited: Boolean?,
        val videos: List<Video?>?,
        val ingredients: List<Ingredient?>?,
        val steps: List<Step?>?
    )

    data class Ingredient(val id: String?, val name: String?, val description: String?)

    data class Step(val id: String?, val name: String?, val description: String?)

    data class Video(
        val id: String?,
        val url: String?,
        val thumbnail: String?,
        val title: String?,
        val description: String?
    )

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query getRecipesDetail(\$recipeId: String!) { getRecipe(id: \$recipeId) { id name en_name image description servings time tips premium isFavorited videos { id url thumbnail title description } ingredients { id name description } steps { id name description } } }"
    }
}
