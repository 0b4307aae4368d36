/*
 * Describes a GraphQL query without arguments that fetches a challenge progress list and keeps the
 * result as an untyped value. Because there are no variables, serializeVariables writes nothing
 * and all instances are interchangeable. ChallengeProgressListAdapter parses the reply into Data.
 */
package app.graphql

import app.graphql.adapter.ChallengeProgressListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class GetChallengeProgressListQuery : Query<GetChallengeProgressListQuery.Data> {
  // No variables to serialize
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  // Adapter for the response data
  override fun adapter(): Adapter<Data> = ChallengeProgressListAdapter.obj()

  // Operation hash
  override fun id(): String =
      "dcc6b9d67ec02257771b2525e0d6efe74f206b75d688ac5e21e1de34c6b7d732"

  // Operation document
  override fun document(): String = Companion.document()

  /**
   * Equality checks only the runtime class, so any two instances match; hashCode returns the class
   * hash to stay consistent with that.
   */
  override fun equals(`other`: Any?): Boolean = `other` != null && `other`::class ==
      GetChallengeProgressListQuery::class

  override fun hashCode(): Int = GetChallengeProgressListQuery::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getChallengeProgressList"

  /**
   * The list is typed Any?, so readers must check its runtime type themselves before using it.
   */
  class Data(
    val challengeProgressList: Any?,
  ) : Query.Data {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is Data) return false
      if (this.challengeProgressList != `other`.challengeProgressList) return false

      return true
    }

    /**
     * Calling hashCode on a nullable Any? resolves to the Kotlin extension, which returns 0 for
     * null.
     */
    override fun hashCode(): Int = challengeProgressList.hashCode()

    /**
     * The label printed is the server field name getChallengeProgressList, not the property name.
     */
    override fun toString(): String = "Data(getChallengeProgressList=$challengeProgressList)"
  }

  companion object {
    fun document(): String =
        "query getChallengeProgressList { getChallengeProgressList }"
  }
}
