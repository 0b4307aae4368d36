package app.graphql.adapter

import app.graphql.GetProgramTaskSelectionListQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object DayTasksAdapter : b_2<GetProgramTaskSelectionListQuery.TaskSelection> {
  /**
   * day is typed Int? and tasks is a nested list. Both stay null when their keys are absent.
   */
  private val RESPONSE_NAMES = listOf("day", "tasks")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetProgramTaskSelectionListQuery.TaskSelection {
    var _day: Int? = null
    var _tasks: List<GetProgramTaskSelectionListQuery.Task?>? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> _day = d_2.k.a(reader, customScalarAdapters)
        // The same wrapper chain around NamedItemAdapter5 appears in b. Change both together.
        1 -> _tasks =
            d_2.b(d_2.a(d_2.b(d_2.d(NamedItemAdapter5)))).a(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    return GetProgramTaskSelectionListQuery.TaskSelection(
        day = _day,
        tasks = _tasks
    )
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: GetProgramTaskSelectionListQuery.TaskSelection,
  ) {
    writer.q("day")
    d_2.k.b(writer, customScalarAdapters, value.day)
    writer.q("tasks")
    d_2.b(d_2.a(d_2.b(d_2.d(NamedItemAdapter5)))).b(writer, customScalarAdapters,
        value.tasks)
  }
}
