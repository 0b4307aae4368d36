package app.graphql.adapter

import app.graphql.GetNoteQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object OperationIdAdapter: b_2<GetNoteQuery.Challenge> {
  private val ID_KEYS = listOf("id")

  override fun a(reader: f_2, customScalarAdapters: k_2): GetNoteQuery.Challenge {
    var id: String? = null
    while (true) {
      // Branch numbers follow the order of ID_KEYS.
      when (reader.T0(ID_KEYS)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException when the response never set id.
    return GetNoteQuery.Challenge(
      id = id!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: GetNoteQuery.Challenge) {
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
  }
}
