/*
 * Describes a GraphQL mutation that creates a note from a required title and content, plus
 * optional mood, challengeId and type, and returns only the new note's id. The Apollo client calls
 * serializeVariables to write these properties as the operation's variables and sends them with
 * the document or its id. It then parses the response through adapter() into Data. The
 * Optional.Absent defaults keep an unset input apart from one explicitly set to null.
 */
package app.graphql

import app.graphql.adapter.CreateNoteMutationAdapter
import app.graphql.adapter.CreateNoteMutationVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.model.NoteMood
import app.model.NoteType

data class CreateNoteMutation(
  val title: String,
  val content: String,
  val mood: Optional<String?> = Optional.Absent,
  val challengeId: Optional<String?> = Optional.Absent,
  val type: Optional<String?> = Optional.Absent,
) : Mutation<CreateNoteMutation.Data> {
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = OPERATION_NAME
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateNoteMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateNoteMutationAdapter.obj()
  companion object {
    // Fixed identifier returned by id(), which a client using persisted operations can send in
    // place of the full document text.
    const val OPERATION_ID: String =
        "e057c9e8f415e7d87688cd73b9ba216da2cce7a1847f545abc87acab698701b0"

    // The selection asks only for id, so CreateNote below carries nothing else.
    val OPERATION_DOCUMENT: String = "mutation createNote(\$title: String!, \$content: String!, \$mood: NoteMood, \$challengeId: String, \$type: NoteType) { createNote(title: \$title, content: \$content, mood: \$mood, challengeId: \$challengeId, type: \$type) { id } }"

    val OPERATION_NAME: String = "createNote"
  }
  data class CreateNote(
    val id: String?,
  )

  /**
   * createNote is nullable, so callers must handle a response that holds no created note.
   */
  data class Data(
    val createNote: CreateNote?,
  ) : Mutation.Data
}
