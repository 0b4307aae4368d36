/*
 * Describes the updateNote mutation. It sends a note id and content plus an optional title and
 * mood, written by PostInputAdapter, and reads back only the updated note's id via
 * UpdateNoteAdapter.
 */
package app.graphql

import app.graphql.adapter.PostInputAdapter
import app.graphql.adapter.UpdateNoteAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.model.NoteMood

/**
 * Updates a note.
 */
data class UpdateNoteMutation(
  val id: String,
  val title: Optional<String?> = Optional.Absent,
  val content: String,
  val mood: Optional<String?> = Optional.Absent,
) : Mutation<UpdateNoteMutation.Data> {
  /**
   * title and mood default to Optional.Absent, which is a different case from
   * Optional.Present(null). PostInputAdapter decides how each case is written into the variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PostInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter() = UpdateNoteAdapter.obj()

  override fun id(): String = "5e728ce7ee23fafd4ab0124eb5e705c99d9d52cd38b456b597a2ce7742e00dc4"

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "updateNote"

  companion object {
    /**
     * id and content are declared with ! and are required, while title and mood may be null. mood
     * is typed NoteMood in the document and travels as a String value.
     */
    fun document(): String =
        "mutation updateNote(${'$'}id: String!, ${'$'}title: String, ${'$'}content: String!, ${'$'}mood: NoteMood) { updateNote(id: ${'$'}id, title: ${'$'}title, content: ${'$'}content, mood: ${'$'}mood) { id } }"
  }

  data class Data(
    val updateNote: UpdateNote?,
  ) : Mutation.Data

  /**
   * The selection asks only for id, so this is the only field the reply carries.
   */
  data class UpdateNote(
    val id: String?,
  )
}
