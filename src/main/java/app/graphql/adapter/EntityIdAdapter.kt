package app.graphql.adapter

import app.graphql.SelectTaskMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object EntityIdAdapter: b_2<SelectTaskMutation.SelectTasks> {
  private val ENTITY_ID_KEYS = listOf("id")

  override fun a(reader: f_2, customScalarAdapters: k_2): SelectTaskMutation.SelectTasks {
    // id stays null when the response omits it, unlike OperationIdAdapter, which throws.
    var id: String? = null
    while (true) {
      when (reader.T0(ENTITY_ID_KEYS)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return SelectTaskMutation.SelectTasks(
      id = id
    )
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: SelectTaskMutation.SelectTasks) {
    // The id key is written on every call, whatever the value.
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
  }
}
