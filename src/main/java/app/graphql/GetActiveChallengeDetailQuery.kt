/*
 * Defines an Apollo GraphQL query that fetches one challenge by id, along with its contents,
 * recommendations, videos, benefits and goals. The caller builds it with a challenge id. Apollo
 * writes that variable through QueryAdapter, sends DOCUMENT or the fixed id, and reads the
 * response into Data through the adapter taken from GetChallengeAdapter2. The nested data classes
 * mirror the selection set, one class per selected object, so DOCUMENT and these classes are kept
 * in step.
 */
package app.graphql

import app.graphql.adapter.GetChallengeAdapter2
import app.graphql.adapter.QueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Each instance carries the single non-null challengeId, which DOCUMENT binds to $challengeId and
 * passes to getChallenge.
 */
class GetActiveChallengeDetailQuery(
  val challengeId: String
) : Query<GetActiveChallengeDetailQuery.Data> {
  /**
   * Describes the response root as a field named data of object type Query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  /**
   * Must match the operation name written in DOCUMENT, getActiveChallengeDetail.
   */
  override fun name(): String = "getActiveChallengeDetail"

  override fun document(): String = DOCUMENT

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes the variables as JSON by handing this whole query to QueryAdapter, so challengeId is
    // read there rather than here.
    QueryAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * obj() wraps GetChallengeAdapter2 as the Adapter that reads the response JSON into Data.
   */
  override fun adapter(): Adapter<Data> = GetChallengeAdapter2.obj()

  /**
   * Fixed operation id returned as is. It is not computed from DOCUMENT, so it stays the same if
   * DOCUMENT is edited.
   */
  override fun id(): String = "d46c53e7acefca4fdd6a39dc0974312d88ae643cdb8884ceb1efcbbea4674a67"

  /**
   * Equality rests only on challengeId, so two queries for the same challenge compare equal.
   * hashCode below uses the same field to keep the equals and hashCode contract.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetActiveChallengeDetailQuery) return false

    return challengeId == other.challengeId
  }

  override fun hashCode(): Int = challengeId.hashCode()

  override fun toString(): String = "GetActiveChallengeDetailQuery(challengeId=$challengeId)"

  /**
   * DOCUMENT is a getter, so the string is rebuilt on each access. The ${'$'} form emits a literal
   * dollar sign, which keeps Kotlin from treating $challengeId as string interpolation.
   */
  companion object {
    // GraphQL document sent for this operation
    val DOCUMENT: String
      get() = "query getActiveChallengeDetail(${'$'}challengeId: String!) { getChallenge(id: ${'$'}challengeId) { id name en_name bannerImage bannerImageSmall shortDescription description featured challengeContents { recipes { id name en_name image premium goals { id name en_name } } recipeTypes { id description name en_name image } articles { id name en_name image premium time goals { id name en_name } } } recommendedChallenges { bannerImageSmall goals { id en_name name } id name en_name premium shortDescription } recommendedPrograms { id name image imageSmall premium published shortDescription en_name isSeries } recommendedMiniChallenges { bannerImageSmall id name en_name shortDescription improvementAreas { goals { id name en_name } } } totalHealthyCoins challengeDaysText challengeDaysDefault premium videos { id url thumbnail title description } isFavorited benefits { id name description image goals { name } } extraInformationsTitle extraInformations faqs tasks taskGroups goals { id en_name name } userInputs { id } abandonmentPage { title answers en_answers } communityBoard { id name en_name image } } }"
  }

  /**
   * getChallenge is nullable, so callers must handle a response that carries no challenge for the
   * id.
   */
  data class Data(
    val getChallenge: GetChallenge?
  ) : Query.Data

  /**
   * id and name are the only non-null properties. extraInformations, faqs, tasks and taskGroups
   * are typed List<Any?> and hold whatever values the adapter produces for them.
   */
  data class GetChallenge(
    val id: String,
    val name: String,
    val en_name: String?,
    val bannerImage: String?,
    val bannerImageSmall: String?,
    val shortDescription: String?,
    val description: String?,
    val featured: Boolean?,
    val challengeContents: ChallengeContents?,
    val recommendedChallenges: List<RecommendedChallenge?>?,
    val recommendedPrograms: List<RecommendedProgram?>?,
    val recommendedMiniChallenges: List<RecommendedValsaRio?>?,
    val totalHealthyCoins: String?,
    val challengeDaysText: String?,
    val challengeDaysDefault: Int?,
    val premium: Boolean?,
    val videos: List<Video?>?,
    val isFavorited: Boolean?,
    val benefits: List<Benefit?>?,
    val extraInformationsTitle: String?,
    val extraInformations: List<Any?>?,
    val faqs: List<Any?>?,
    val tasks: List<Any?>?,
    val taskGroups: List<Any?>?,
    val goals: List<Goal5?>?,
    val userInputs: List<UserInput?>?,
    val abandonmentPage: AbandonmentPage?,
    val communityBoard: CommunityBoard?
  )

  /**
   * answers and en_answers are untyped lists, like the other List<Any?> fields.
   */
  data class AbandonmentPage(
    val title: String?,
    val answers: List<Any?>?,
    val en_answers: List<Any?>?
  )

  data class CommunityBoard(
    val id: String?,
    val name: String?,
    val en_name: String?,
    val image: String?
  )

  data class UserInput(
    val id: String?
  )

  /**
   * Goal through Goal5 are separate classes because each mirrors a different goals selection.
   * Goal4, for instance, selects only name.
   */
  data class Goal5(
    val id: String,
    val en_name: String?,
    val name: String?
  )

  data class Benefit(
    val id: String,
    val name: String?,
    val description: String?,
    val image: String?,
    val goals: List<Goal4?>?
  )

  data class Goal4(
    val name: String?
  )

  data class Video(
    val id: String?,
    val url: String?,
    val thumbnail: String?,
    val title: String?,
    val description: String?
  )

  /**
   * improvementAreas nests one level deeper than the other goals, since each area holds its own
   * Goal3 list.
   */
  data class RecommendedValsaRio(
    val bannerImageSmall: String?,
    val id: String?,
    val name: String?,
    val en_name: String?,
    val shortDescription: String?,
    val improvementAreas: List<ImprovementArea?>?
  )

  data class ImprovementArea(
    val goals: List<Goal3?>?
  )

  data class Goal3(
    val id: String,
    val name: String?,
    val en_name: String?
  )

  data class RecommendedProgram(
    val id: String?,
    val name: String?,
    val image: String?,
    val imageSmall: String?,
    val premium: Boolean?,
    val published: Boolean?,
    val shortDescription: String?,
    val en_name: String?,
    val isSeries: Boolean?
  )

  data class RecommendedChallenge(
    val bannerImageSmall: String?,
    val goals: List<Goal2?>?,
    val id: String?,
    val name: String?,
    val en_name: String?,
    val premium: Boolean?,
    val shortDescription: String?
  )

  data class Goal2(
    val id: String,
    val en_name: String?,
    val name: String?
  )

  /**
   * Each list and each of its elements is nullable, so callers check both levels before use.
   */
  data class ChallengeContents(
    val recipes: List<Recipe?>?,
    val recipeTypes: List<RecipeType?>?,
    val articles: List<Article?>?
  )

  data class Article(
    val id: String?,
    val name: String?,
    val en_name: String?,
    val image: String?,
    val premium: Boolean?,
    val time: String?,
    val goals: List<Goal1?>?
  )

  data class Goal1(
    val id: String,
    val name: String?,
    val en_name: String?
  )

  data class RecipeType(
    val id: String?,
    val description: String?,
    val name: String?,
    val en_name: String?,
    val image: String?
  )

  data class Recipe(
    val id: String?,
    val name: String?,
    val en_name: String?,
    val image: String?,
    val premium: Boolean?,
    val goals: List<Goal?>?
  )

  /**
   * Goal mirrors the goals selection inside recipes. Its id is non-null, while name and en_name
   * may be null.
   */
  data class Goal(
    val id: String,
    val name: String?,
    val en_name: String?
  )
}
