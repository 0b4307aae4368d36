/*
 * Describes the addMood GraphQL mutation for one MoodType value. serializeVariables writes
 * moodType through AddMoodMutationVariablesAdapter, document() supplies the operation text, and
 * AddMoodAdapter, wrapped by obj(), parses the reply into Data.
 */
package app.graphql

import app.graphql.adapter.AddMoodAdapter
import app.graphql.adapter.AddMoodMutationVariablesAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.model.MoodType

/**
 * Logs the user's mood.
 */
data class AddMoodMutation(
  val moodType: MoodType,
) : Mutation<AddMoodMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddMoodMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter() = AddMoodAdapter.obj()

  /**
   * Fixed literal identifier that is not derived from document(), so editing the query text leaves
   * it unchanged.
   */
  override fun id(): String = "35f9212d0fb926103714979cba2a3786101234fbddf8ffdcc71356edf85048cc"

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "addMood"

  companion object {
    /**
     * ${'$'} yields a literal dollar sign, so the text reads $moodType, the GraphQL variable
     * reference.
     */
    fun document(): String =
        "mutation addMood(${'$'}moodType: MoodType!) { addMood(moodType: ${'$'}moodType) }"
  }

  data class Data(
    val addMood: Boolean?,
  ) : Mutation.Data
}
