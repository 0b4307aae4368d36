package app.graphql.adapter

import app.graphql.UpdateNoteMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object IdInputAdapter : b_2<UpdateNoteMutation.UpdateNoteResult> {
  private val FIELD_NAMES: List<String> = listOf("id")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      UpdateNoteMutation.UpdateNoteResult {
    var id: String? = null

    // A repeated "id" overwrites the earlier value. Any index other than 0 ends the loop.
    while (true) {
      when (reader.T0(FIELD_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! here, so a response without "id" still builds a result, with id left null.
    return UpdateNoteMutation.UpdateNoteResult(
        id = id
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: UpdateNoteMutation.UpdateNoteResult
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
  }
}
