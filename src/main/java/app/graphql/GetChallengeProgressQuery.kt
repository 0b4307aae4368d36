/*
 * Describes a GraphQL query that fetches the progress of one challenge, chosen by the required
 * challengeId. The Apollo client writes challengeId as the operation's variable through
 * serializeVariables and sends it with the document or its id. It then reads the response through
 * adapter() into Data and GetChallengeProgress. Every field in the result is nullable, so callers
 * must check each one before use.
 */
package app.graphql

import app.graphql.adapter.ChallengeProgressQueryAdapter
import app.graphql.adapter.GetChallengeProgressQueryVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetChallengeProgressQuery(
  val challengeId: String,
) : Query<GetChallengeProgressQuery.Data> {
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = OPERATION_NAME
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetChallengeProgressQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      ChallengeProgressQueryAdapter.obj()
  companion object {
    const val OPERATION_ID: String =
        "778a54ea28944dd16b003f3f2b6d242acdcd068b83f9c56f44e26346037b84d1"

    // The fields selected here are the ones GetChallengeProgress declares, and they appear in the
    // same order.
    val OPERATION_DOCUMENT: String = "query getChallengeProgress(\$challengeId: String!) { getChallengeProgress(challengeId: \$challengeId) { id startDate tasks availableToStart onCountLimit status challengeDays activeDay } }"

    val OPERATION_NAME: String = "getChallengeProgress"
  }
  /**
   * tasks is typed Any?, so callers must check what it holds at run time before using it.
   */
  data class GetChallengeProgress(
    val id: String?,
    val startDate: String?,
    val tasks: Any?,
    val availableToStart: Boolean?,
    val onCountLimit: Boolean?,
    val status: String?,
    val challengeDays: Int?,
    val activeDay: Int?,
  )

  /**
   * getChallengeProgress is null when the response carries no progress for the requested
   * challenge.
   */
  data class Data(
    val getChallengeProgress: GetChallengeProgress?,
  ) : Query.Data
}
