package app.graphql.adapter

import app.graphql.GetSelectionTaskListQuery.Data
import app.network.api.Adapter
import app.network.api.Adapters
import app.network.api.CustomScalarAdapters
import app.network.json.JsonReader
import app.network.json.JsonWriter

/**
 * Top-level data whose list entries are not mapped to a model type.
 */
object SelectionTaskListAdapter : Adapter<Data> {

  val RESPONSE_NAMES = listOf(
    "getSelectionTaskList"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): Data {
    var getSelectionTaskList: List<Any?>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each entry is read through nullableAny and stored as Any?, so callers must check types
        // themselves.
        0 -> getSelectionTaskList = Adapters.nullable(Adapters.list(
          Adapters.nullableAny
        )).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return Data(
      getSelectionTaskList
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("getSelectionTaskList")
    Adapters.nullable(Adapters.list(
      Adapters.nullableAny
    )).toJson(writer, customScalarAdapters, value.getSelectionTaskList)
  }
}
