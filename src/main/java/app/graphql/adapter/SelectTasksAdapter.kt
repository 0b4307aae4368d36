/*
 * Reads and writes the data of the task selection mutation, whose one optional field selectTasks
 * is parsed by EntityIdAdapter as a nested object.
 */
package app.graphql.adapter

import app.graphql.SelectTaskMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SelectTasksAdapter : Adapter<SelectTaskMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("selectTasks")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SelectTaskMutation.Data {
    // Left null if the key never matches, in which case the returned Data carries null.
    var selectTasks: SelectTaskMutation.SelectTasks? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() passes a JSON null straight through, so only a non-null value reaches
        // EntityIdAdapter via obj().
        0 -> selectTasks = EntityIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SelectTaskMutation.Data(
      selectTasks = selectTasks
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SelectTaskMutation.Data,
  ) {
    writer.name("selectTasks")
    // Writes only the key and value, leaving the caller to open and close the surrounding object.
    EntityIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.selectTasks)

  }
}
