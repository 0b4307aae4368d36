/*
 * Describes a GraphQL query with no variables that fetches a list of suggested recipes, reading
 * each one through the shared RecipeFragment. The document carries the operation and the fragment
 * definition together. SuggestedRecipesAdapter decodes the reply into Data, and each list item
 * keeps its __typename next to the decoded fragment. Instances hold no state, so all of them
 * compare equal.
 */
package app.graphql

import app.api.adapter.RecipeFragment
import app.graphql.adapter.SuggestedRecipesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class GetSuggestedRecipesQuery : Query<GetSuggestedRecipesQuery.Data> {
  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query getSuggestedRecipes { getSuggestedRecipes { __typename ...RecipeFragment } }  fragment RecipeFragment on Recipe { id name en_name description premium image time servings goals { id name en_name } }"
  }

  class SuggestedRecipe(
    val typename: String,
    val recipeFragment: RecipeFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SuggestedRecipe) return false
      if (typename != other.typename) return false
      if (recipeFragment != other.recipeFragment) return false
      return true
    }

    /**
     * The type name and the fragment both take part, so two items with identical recipe data but
     * different __typename values hash and compare differently.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + recipeFragment.hashCode()
      return result
    }

    override fun toString(): String = "GetSuggestedRecipe(__typename=${typename}, recipeFragment=${recipeFragment})"
  }

  /**
   * A null list and an empty list are different values. Data(null) hashes to 0 while
   * Data(emptyList()) hashes to 1, and the two are not equal.
   */
  class Data(
    val suggestedRecipes: List<SuggestedRecipe>?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (suggestedRecipes != other.suggestedRecipes) return false
      return true
    }

    override fun hashCode(): Int {
      var result = suggestedRecipes?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(getSuggestedRecipes=${suggestedRecipes})"
  }

  // Operation document
  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getSuggestedRecipes"

  // Operation id
  override fun id(): String = "d7b4c11db5cbe632ecadfcb4975d86a0d937b769b2ffc07508c00abbee2dc467"

  // The query has no variables to write
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  // Response adapter
  override fun adapter(): Adapter<Data> = SuggestedRecipesAdapter.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    
    return true
  }

  /**
   * Returning the class hash keeps hashCode consistent with equals, which treats every instance as
   * the same.
   */
  override fun hashCode(): Int = this::class.hashCode()
}
