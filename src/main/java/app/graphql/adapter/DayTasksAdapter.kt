/*
 * Maps one TaskSelection of GetProgramTaskSelectionListQuery: an optional day number plus an
 * optional list of Task2 objects, whose elements are handled by NamedItemAdapter5.adapter. Like
 * the other field adapters, it reads and writes only the pairs inside an object the caller has
 * opened.
 */
package app.graphql.adapter

import app.graphql.GetProgramTaskSelectionListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DayTasksAdapter : Adapter<GetProgramTaskSelectionListQuery.TaskSelection> {
  private val RESPONSE_NAMES = listOf("day", "tasks")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProgramTaskSelectionListQuery.TaskSelection {
    var _day: Int? = null
    var _tasks: List<GetProgramTaskSelectionListQuery.Task2>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _day = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // On reading, the list as a whole may be null, but its elements go through obj() without
        // nullable(), so a JSON null inside the list is not accepted as an element.
        1 -> _tasks =
            NamedItemAdapter5.adapter.obj().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    return GetProgramTaskSelectionListQuery.TaskSelection(
        day = _day,
        tasks = _tasks
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProgramTaskSelectionListQuery.TaskSelection,
  ) {
    writer.name("day")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.day)
    writer.name("tasks")
    // On writing, nullable() sits inside list() as well as outside it, so the writer accepts both
    // a null list and null elements, and writes each as JSON null.
    NamedItemAdapter5.adapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.tasks)
  }
}
