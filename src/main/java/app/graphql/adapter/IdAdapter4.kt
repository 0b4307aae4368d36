package app.graphql.adapter

import app.graphql.SetSuggestedTasksMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object IdAdapter4 : b_2<SetSuggestedTasksMutation.SetSuggestedTasks> {
  private val RESPONSE_NAMES = listOf("id")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      SetSuggestedTasksMutation.SetSuggestedTasks {
    var id: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // Only branch 0 exists, so every other result of T0 ends the loop.
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is not forced with "!!", so a missing "id" gives null.
    return SetSuggestedTasksMutation.SetSuggestedTasks(id = id)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: SetSuggestedTasksMutation.SetSuggestedTasks,
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
  }
}
