/*
 * Describes the GetOneLife GraphQL query for an Apollo client. It takes no variables and asks
 * getALife for five lists: articles, recipes, challenges, programs and miniChallenges. Each list
 * entry pairs an item with an Int progress. Each item keeps its type name plus a fragment object
 * from app.api.adapter that holds the shared fields. Responses are read through the adapter from
 * ALifeAdapter.obj(), and OPERATION_DOCUMENT carries the query text together with all five
 * fragment definitions.
 */
package app.graphql

import app.api.adapter.ArticleFragment
import app.api.adapter.ChallengeFragment
import app.api.adapter.ValsaRioFragment
import app.api.adapter.ProgramFragment
import app.api.adapter.RecipeFragment
import app.graphql.adapter.ALifeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Kotlin data classes need at least one constructor property, so with no variables this stays a
 * plain class and defines equals and hashCode by hand below.
 */
class GetOneLifeQuery() : Query<GetOneLifeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing, as the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  // Adapter that reads the response data, built with the default arguments
  override fun adapter(): Adapter<Data> = ALifeAdapter.obj()

  /**
   * Any two instances compare equal, since they hold no state; the runtime classes are compared
   * exactly, so a subclass instance is not equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class.java ==
      GetOneLifeQuery::class.java

  /**
   * Returns the same value for every instance, consistent with equals, so a hash set holds at most
   * one of them.
   */
  override fun hashCode(): Int = GetOneLifeQuery::class.hashCode()

  data class Data(public val getALife: GetALife?) : Query.Data

  data class GetALife(
    public val articles: List<Article2?>?,
    public val recipes: List<Recipe?>?,
    public val challenges: List<Challenge?>?,
    public val programs: List<Program?>?,
    public val miniChallenges: List<ValsaRio?>?,
  )

  /**
   * Unlike the nullable outer lists and their entries, the item wrapper and progress are non-null
   * here.
   */
  data class Article2(public val article: ArticleItem, public val progress: Int)

  /**
   * typename holds the __typename requested next to ...ArticleFragment, and articleFragment
   * carries that fragment's fields.
   */
  data class ArticleItem(public val typename: String, public val articleFragment: ArticleFragment)

  data class Recipe(public val recipe: RecipeItem, public val progress: Int)

  data class RecipeItem(public val __typename: String, public val recipeFragment: RecipeFragment)

  data class Challenge(public val challenge: ChallengeItem, public val progress: Int)

  data class ChallengeItem(public val typename: String, public val challengeFragment: ChallengeFragment)

  data class Program(public val program: ProgramItem, public val progress: Int)

  data class ProgramItem(public val typename: String, public val programFragment: ProgramFragment)

  /**
   * Models one entry of miniChallenges, whose inner GraphQL field is named valsaRio.
   */
  data class ValsaRio(public val valsaRio: ValsaRioItem, public val progress: Int)

  data class ValsaRioItem(public val typename: String, public val valsaRioFragment: ValsaRioFragment)

  companion object {
    public const val OPERATION_ID: String =
        "2f996ce029f4cc6b1d044de0f2c2a08b587822b08b0a2e8cb76a90a129e80aca"

    /**
     * Each ...Fragment spread in the selection needs its definition in the same document, so all
     * five fragments follow the operation text; the dollar-free text needs no escaping.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetOneLife { getALife { articles { article { __typename ...ArticleFragment } progress } recipes { recipe { __typename ...RecipeFragment } progress } challenges { challenge { __typename ...ChallengeFragment } progress } programs { program { __typename ...ProgramFragment } progress } miniChallenges { valsaRio { __typename ...ValsaRioFragment } progress } } }  fragment ArticleFragment on Article { id name en_name image time premium isRead goals { id name en_name } }  fragment RecipeFragment on Recipe { id name en_name description premium image time servings goals { id name en_name } }  fragment ChallengeFragment on Challenge { id name en_name bannerImageSmall shortDescription }  fragment ProgramFragment on Program { id name en_name imageSmall shortDescription isSeries }  fragment ValsaRioFragment on ValsaRio { id name en_name shortDescription bannerImageSmall }"

    public const val OPERATION_NAME: String = "GetOneLife"
  }
}
