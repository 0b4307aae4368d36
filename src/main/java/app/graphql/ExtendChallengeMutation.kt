/*
 * Describes the extendChallenge mutation. challengeId and day are written through
 * ChallengeDayInputAdapter, and ExtendChallengeAdapter parses the reply into Data. Unlike the
 * mutations here that return a Boolean, this one gets back an object whose selected fields map
 * onto ExtendChallenge.
 */
package app.graphql

import app.graphql.adapter.ChallengeDayInputAdapter
import app.graphql.adapter.ExtendChallengeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ExtendChallengeMutation(
    val challengeId: String,
    val day: Int,
) : Mutation<ExtendChallengeMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChallengeDayInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ExtendChallengeAdapter.obj()

  override fun id(): String =
      "57e477b84db52b0196bee5494749342dbab3cbe6ac0c81da8928fd3d39a1b92c"

  override fun document(): String = document

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "extendChallenge"

  data class Data(
    val extendChallenge: ExtendChallenge?,
  ) : Mutation.Data

  /**
   * Every field is nullable, so callers must check each one. The selection set in document decides
   * which of these fields the server sends.
   */
  data class ExtendChallenge(
    val id: String?,
    val activeDay: Int?,
    val challengeDays: Int?,
  )

  companion object {
    /**
     * Both variables are declared non-null (String!, Int!), matching the non-nullable constructor
     * parameters.
     */
    val document: String =
        "mutation extendChallenge(\$challengeId: String!, \$day: Int!) { extendChallenge(challengeId: \$challengeId, day: \$day) { id activeDay challengeDays } }"
  }
}
