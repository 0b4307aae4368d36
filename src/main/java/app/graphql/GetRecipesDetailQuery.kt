package app.graphql

import app.graphql.adapter.GetRecipesDetailQueryDataAdapter
import app.graphql.adapter.GetRecipesDetailQueryVariablesAdapter
import l2.d

/**
 * recipeId is sent as the non-null $recipeId variable of the document below.
 */
data class GetRecipesDetailQuery(val recipeId: String) : l2.e0_2<GetRecipesDetailQuery.Data> {
    override fun a(writer: p2.g_2, customScalarAdapters: l2.k_2) {
        GetRecipesDetailQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    // Response adapter wrapped as an object adapter with the default buffering
    override fun b(): l2.b_2<Data> = GetRecipesDetailQueryDataAdapter.d()

    // Operation id (hash of the document)
    override fun c(): String =
        "e6c8fbbfbfba82656aac38584d61260b161cb992a7ae08c8c48460ab837d8e92"

    override fun d(): String = OPERATION_DOCUMENT

    /**
     * Must equal the operation name written in the document.
     */
    override fun name(): String = "getRecipesDetail"

    data class Data(val getRecipe: GetRecipe?) : l2.z_2.a_2

    /**
     * Every field and every list element is nullable, so callers must handle a partial recipe.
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
        /**
         * The \$ escapes keep $recipeId literal in the text. Any edit here must be matched by a
         * new id in c().
         */
        val OPERATION_DOCUMENT: String
            get() = "query getRecipesDetail(\$recipeId: String!) { getRecipe(id: \$recipeId) { id name en_name image description servings time tips premium isFavorited videos { id url thumbnail title description } ingredients { id name description } steps { id name description } } }"
    }
}
