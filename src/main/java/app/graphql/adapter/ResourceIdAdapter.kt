package app.graphql.adapter

import app.graphql.CreateNoteMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object ResourceIdAdapter: b_2<CreateNoteMutation.CreateNoteResult> {
  private val RESOURCE_ID_KEYS = listOf("id")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      CreateNoteMutation.CreateNoteResult {
    // Left null when the response has no id; nothing here requires a created note to carry one.
    var id: String? = null
    while (true) {
      when (reader.T0(RESOURCE_ID_KEYS)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateNoteMutation.CreateNoteResult(
      id = id
    )
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: CreateNoteMutation.CreateNoteResult) {
    // The key must match RESOURCE_ID_KEYS.
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
  }
}
