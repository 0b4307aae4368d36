/*
 * Describes the deleteNote GraphQL mutation for an Apollo client. An instance carries the id
 * variable and hands variable writing to DeleteNoteMutationAdapter. Responses are read through the
 * adapter from DeleteNoteAdapter.obj(). The companion object supplies the operation text, name and
 * id, and the response is Data holding a nullable DeleteNote that carries only a nullable id.
 */
package app.graphql

import app.graphql.adapter.DeleteNoteAdapter
import app.graphql.adapter.DeleteNoteMutationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class DeleteNoteMutation(val id: String) : Mutation<DeleteNoteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance so the adapter can write its id property as the $id variable.
    DeleteNoteMutationAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Adapter that reads the response data, built with the default arguments
  override fun adapter(): Adapter<Data> = DeleteNoteAdapter.obj()

  /**
   * deleteNote is typed nullable, so a null result for the field can be represented in Data.
   */
  data class Data(public val deleteNote: DeleteNote?) : Mutation.Data

  data class DeleteNote(public val id: String?)

  companion object {
    public const val OPERATION_ID: String =
        "b35c0919f26bb7d8064c2bcb7773eee437bec3570d7db43b89ec1c566fb5d2bc"

    /**
     * The dollar signs are escaped so Kotlin keeps $id as literal GraphQL variable text instead of
     * interpolating it.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation deleteNote(\$id: String!) { deleteNote(id: \$id) { id } }"

    public const val OPERATION_NAME: String = "deleteNote"
  }
}
