/*
 * Describes the getRecipeListDiscovery query, which fetches a filtered page of recipes.
 * ListFilterInputAdapter writes the nine optional filter values, and document places them inside
 * one inline filter object. RecipeListAdapter parses the reply into a nullable list of
 * GetRecipeList, where each entry holds tips plus the shared RecipeFragment fields.
 */
package app.graphql

import app.api.adapter.RecipeFragment
import app.graphql.adapter.ListFilterInputAdapter
import app.graphql.adapter.RecipeListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Each parameter defaults to Optional.Absent, so a caller sets only the filters it needs. For
 * example, GetRecipeListDiscoveryQuery(limit = Optional.Present(20), skip = Optional.Present(40))
 * asks for 20 recipes after the first 40. Optional.Present(null) remains distinct from Absent.
 */
data class GetRecipeListDiscoveryQuery(
    val onHomePage: Optional<Boolean?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
    val skip: Optional<Int?> = Optional.Absent,
    val query: Optional<String?> = Optional.Absent,
    val typeIds: Optional<List<String?>?> = Optional.Absent,
    val activeChallenges: Optional<Boolean?> = Optional.Absent,
    val mealTypeIds: Optional<List<String?>?> = Optional.Absent,
    val minCalories: Optional<Double?> = Optional.Absent,
    val maxCalories: Optional<Double?> = Optional.Absent,
) : Query<GetRecipeListDiscoveryQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ListFilterInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RecipeListAdapter.obj()

  override fun id(): String =
      "b628a6b92b64abf556774c88289a5994398fe34180189e48090fa4e40a6e2660"

  override fun document(): String = document

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getRecipeListDiscovery"

  /**
   * Both the list and its entries are nullable, so callers must handle a null list as well as null
   * items.
   */
  data class Data(
    val getRecipeList: List<GetRecipeList?>?,
  ) : Query.Data

  /**
   * __typename is requested alongside the fragment. The fragment's fields land in recipeFragment
   * rather than directly on this class.
   */
  data class GetRecipeList(
    val __typename: String,
    val tips: String?,
    val recipeFragment: RecipeFragment,
  )

  companion object {
    /**
     * The RecipeFragment definition is appended to the same string because the server resolves
     * ...RecipeFragment only from definitions in the request document.
     */
    val document: String =
        "query getRecipeListDiscovery(\$onHomePage: Boolean, \$limit: Int, \$skip: Int, \$query: String, \$typeIds: [String], \$activeChallenges: Boolean, \$mealTypeIds: [String], \$minCalories: Float, \$maxCalories: Float) { getRecipeList(filter: { onHomePage: \$onHomePage limit: \$limit skip: \$skip query: \$query typeIds: \$typeIds activeChallenges: \$activeChallenges mealTypeIds: \$mealTypeIds minCalories: \$minCalories maxCalories: \$maxCalories } ) { __typename ...RecipeFragment tips } }  fragment RecipeFragment on Recipe { id name en_name description premium image time servings goals { id name en_name } }"
  }
}
