/*
 * Describes the getChallengeUserInputs GraphQL query for an Apollo client. An instance holds the
 * challengeId variable and passes itself to GetChallengeUserInputsQueryAdapter for serialization.
 * Responses are read through the adapter made by ChallengeQueryAdapter2.obj(). The result nests
 * Data, then GetChallenge, then a list of UserInput records whose fields mirror the selection set
 * in OPERATION_DOCUMENT.
 */
package app.graphql

import app.graphql.adapter.ChallengeQueryAdapter2
import app.graphql.adapter.GetChallengeUserInputsQueryAdapter
import app.model.UserInputType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * As a data class, two queries with the same challengeId are equal and hash alike.
 */
data class GetChallengeUserInputsQuery(val challengeId: String) : Query<GetChallengeUserInputsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetChallengeUserInputsQueryAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Adapter that reads the response data, built with the default arguments
  override fun adapter(): Adapter<Data> = ChallengeQueryAdapter2.obj()

  data class Data(public val getChallenge: GetChallenge?) : Query.Data

  /**
   * Both the list and its elements are nullable, so a missing list and null entries must be
   * handled separately.
   */
  data class GetChallenge(public val userInputs: List<UserInput?>?)

  /**
   * Every field is nullable; type is mapped to the app's UserInputType rather than kept as a
   * string.
   */
  data class UserInput(
    public val id: String?,
    public val name: String?,
    public val inputId: String?,
    public val type: UserInputType?,
    public val question: String?,
    public val placeholder: String?,
    public val defaultValue: String?,
  )

  companion object {
    public const val OPERATION_ID: String =
        "87827624086f14552541029f1028741933b402dd64e5ab4f57448c3b34f086db"

    /**
     * challengeId is sent as the id argument of getChallenge; the escaped dollars stop Kotlin
     * interpolation.
     */
    public val OPERATION_DOCUMENT: String =
        "query getChallengeUserInputs(\$challengeId: String!) { getChallenge(id: \$challengeId) { userInputs { id name inputId type question placeholder defaultValue } } }"

    public const val OPERATION_NAME: String = "getChallengeUserInputs"
  }
}
