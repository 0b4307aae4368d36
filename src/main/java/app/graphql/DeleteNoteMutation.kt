package app.graphql

import app.graphql.adapter.DeleteNoteAdapter
import app.graphql.adapter.DeleteNoteMutationAdapter
import l2.b_2
import l2.d
import l2.k_2
import l2.w_2
import l2.z_2
import p2.g_2

/**
 * The id becomes the non-null $id variable of the document. As a data class, two mutations with
 * the same id are equal.
 */
data class DeleteNoteMutation(val id: String) : w_2<DeleteNoteMutation.Data> {
  override fun c(): String = OPERATION_ID

  override fun d(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun a(writer: g_2, customScalarAdapters: k_2) {
    DeleteNoteMutationAdapter.write(writer, customScalarAdapters, this)
  }

  // Adapter that reads the response data, built with the default arguments
  override fun b(): b_2<Data> = DeleteNoteAdapter.d()

  /**
   * deleteNote is nullable, so a null here carries no deleted id.
   */
  data class Data(public val deleteNote: DeleteNote?) : z_2.a_2

  data class DeleteNote(public val id: String?)

  companion object {
    public const val OPERATION_ID: String =
        "b35c0919f26bb7d8064c2bcb7773eee437bec3570d7db43b89ec1c566fb5d2bc"

    public val OPERATION_DOCUMENT: String =
        "mutation deleteNote(\$id: String!) { deleteNote(id: \$id) { id } }"

    public const val OPERATION_NAME: String = "deleteNote"
  }
}
