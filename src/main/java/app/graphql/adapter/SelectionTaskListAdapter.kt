/*
 * Converts the Data of GetSelectionTaskListQuery, which holds getSelectionTaskList, to and from
 * JSON without a typed model for the list's elements.
 */
package app.graphql.adapter

import app.graphql.GetSelectionTaskListQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list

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
        // NullableAnyAdapter keeps each array entry as an untyped value that may be null. The
        // outer nullable() lets the whole field be null, so an absent field and a JSON null both
        // give null.
        0 -> getSelectionTaskList = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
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
    NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.getSelectionTaskList)
  }
}
