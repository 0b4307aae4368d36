/*
 * Defines a GraphQL query that fetches one recipe type by recipeId and returns its name,
 * description, image, order and English name. serializeVariables hands this object to
 * RecipeTypeQueryVariablesAdapter to write recipeId. adapter() parses the reply into Data.
 * getRecipeType is nullable, so a type the server does not return arrives as null.
 */
package app.graphql

import app.graphql.adapter.RecipeTypeQueryAdapter
import app.graphql.adapter.RecipeTypeQueryVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * recipeId is non-null here to match the String! variable in the document; as a data class, two
 * queries with the same id are equal.
 */
data class GetRecipeTypeQuery(
   val recipeId: String
) : Query<GetRecipeTypeQuery.Data> {

    override fun id(): String = "285152a57570d58a89a446cc55a659bbf5bb7b621bbd5b480d6dd84c91e8b474"

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getRecipeType"

    override fun document(): String = operationDocument

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        RecipeTypeQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = RecipeTypeQueryAdapter.obj()

    /**
     * Get recipe type
     */
    data class Data(
        val getRecipeType: GetRecipeType?
    ) : Query.Data

    data class GetRecipeType(
        val id: String?,
        val name: String?,
        val description: String?,
        val image: String?,
        val order: Int?,
        val en_name: String?
    )

    companion object {
        /**
         * ${"$"} produces the literal $recipeId variable reference inside the text.
         */
        val operationDocument: String
            get() = "query getRecipeType(${"$"}recipeId: String!) { getRecipeType(id: ${"$"}recipeId) { id name description image order en_name } }"
    }
}
