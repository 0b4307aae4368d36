/*
 * Wraps a GraphQL query that lists favorite challenges and takes no variables, because the
 * isFavorited filter is written into DOCUMENT itself. serializeVariables therefore writes nothing,
 * and adapter() parses the reply into Data, whose list holds each challenge together with its
 * goals. document(), name() and id() return the constants in the companion object.
 */
package app.graphql

import app.graphql.adapter.ChallengeListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetFavoriteChallengeListQuery : Query<GetFavoriteChallengeListQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> =
      ChallengeListAdapter.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  /**
   * With no variables, any two instances ask for the same thing, so equality checks only the
   * class.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && this::class == other::class
  }

  /**
   * Hashes the class, so every instance shares one hash, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = OPERATION_NAME

  data class Data(
    val getChallengeList: List<GetChallengeList>?
  ) : Query.Data

  data class GetChallengeList(
    val id: String,
    val bannerImageSmall: String?,
    val name: String,
    val en_name: String?,
    val joined: Int?,
    val premium: Boolean?,
    val shortDescription: String?,
    val featured: Boolean?,
    val goals: List<Goal>?
  )

  data class Goal(
    val id: String,
    val en_name: String?,
    val name: String?
  )

  companion object OperationDocument {
    val DOCUMENT: String = 
      "query GetFavoriteChallengeList { getChallengeList(filter: { isFavorited: true } ) { id bannerImageSmall name en_name joined premium shortDescription featured goals { id en_name name } } }"

    private val OPERATION_NAME: String = "GetFavoriteChallengeList"

    private val OPERATION_ID: String =
        "5dbb4ae4cb2bc38f98b2573aaed2f485ed93dcbd8a7b73f3077be8bae97fbbe1"
  }
}
