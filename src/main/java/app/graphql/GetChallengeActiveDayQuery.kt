/*
 * Describes one GraphQL query that fetches the active day of a single challenge's progress, keyed
 * by challengeId. The Apollo runtime sends document() under name(), calls serializeVariables to
 * write challengeId through the variables adapter, and decodes the reply with adapter() into a
 * Data wrapping an optional ChallengeProgress. Each instance carries only its challengeId, and
 * equality is based on it.
 */
package app.graphql

import app.graphql.adapter.ChallengeProgressAdapter2
import app.graphql.adapter.GetChallengeActiveDayQueryVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class GetChallengeActiveDayQuery(
  val challengeId: String,
) : Query<GetChallengeActiveDayQuery.Data> {
  companion object {
    /**
     * The variable is declared String!, so the server requires a value, which matches the non-null
     * challengeId property. The ${'$'} template puts a literal dollar sign into the GraphQL text.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getChallengeActiveDay(${'$'}challengeId: String!) { getChallengeProgress(challengeId: ${'$'}challengeId) { activeDay } }"
  }

  /**
   * The types allow two distinct empty cases: no progress at all (Data.challengeProgress is null)
   * or progress without an active day (activeDay is null). Callers must handle both.
   */
  class ChallengeProgress(
    val activeDay: Int?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ChallengeProgress) return false
      if (activeDay != other.activeDay) return false
      return true
    }

    override fun hashCode(): Int {
      // A null activeDay hashes to 0, the same value a Data with a null challengeProgress
      // produces.
      var result = activeDay?.hashCode() ?: 0
      return result
    }

    /**
     * Printed under the response field name getChallengeProgress rather than the class name.
     */
    override fun toString(): String = "GetChallengeProgress(activeDay=${activeDay})"
  }

  class Data(
    val challengeProgress: ChallengeProgress?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (challengeProgress != other.challengeProgress) return false
      return true
    }

    override fun hashCode(): Int {
      var result = challengeProgress?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(getChallengeProgress=${challengeProgress})"
  }

  // Operation document
  override fun document(): String
      = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getChallengeActiveDay"

  // Operation id
  override fun id(): String = "fd1f6af50b9ca9ec5ed6cb3e144cde3a0389e7e99e5d895dd9f5afe2b8b3dfc4"

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    GetChallengeActiveDayQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Response adapter
  override fun adapter(): Adapter<Data> = ChallengeProgressAdapter2.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Two queries with the same challengeId are equal and hash alike, whether or not they are the
    // same object.
    if (other !is GetChallengeActiveDayQuery) return false
    if (challengeId != other.challengeId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = challengeId.hashCode()
    return result
  }

  override fun toString(): String = "GetChallengeActiveDayQuery(challengeId=${challengeId})"
}
