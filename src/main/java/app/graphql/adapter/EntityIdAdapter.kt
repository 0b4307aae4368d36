/*
 * Maps SelectTaskMutation.SelectTasks to and from a JSON object that carries only a nullable
 * string "id". fromJson loops over field names until selectName returns something other than 0,
 * and toJson always writes "id", even when it is null, so an absent id comes back out as {"id":
 * null}.
 */
package app.graphql.adapter

import app.graphql.SelectTaskMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EntityIdAdapter: Adapter<SelectTaskMutation.SelectTasks> {
  private val ENTITY_ID_KEYS = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectTaskMutation.SelectTasks {
    var id: String? = null
    while (true) {
      when (reader.selectName(ENTITY_ID_KEYS)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SelectTaskMutation.SelectTasks(
      id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectTaskMutation.SelectTasks) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
