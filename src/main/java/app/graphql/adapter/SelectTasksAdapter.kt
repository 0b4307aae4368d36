package app.graphql.adapter

import app.graphql.SelectTaskMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object SelectTasksAdapter : b_2<SelectTaskMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("selectTasks")

  public override fun a(reader: f_2, customScalarAdapters: k_2):
      SelectTaskMutation.Data {
    var selectTasks: SelectTaskMutation.SelectTasks? = null

    // Only "selectTasks" is recognised, and the loop stops at the first index outside the list. An
    // absent field leaves selectTasks null.
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> selectTasks = d_2.b(d_2.d(EntityIdAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return SelectTaskMutation.Data(
      selectTasks = selectTasks
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: SelectTaskMutation.Data,
  ) {
    writer.q("selectTasks")
    d_2.b(d_2.d(EntityIdAdapter)).b(writer, customScalarAdapters, value.selectTasks)

  }
}
