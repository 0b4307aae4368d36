/*
 * Converts GetGoalContentsQuery.GoalLite to and from an object with a required id and an optional
 * name and en_name. The JSON key en_name maps to the enName property.
 */
package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocalizedLabelAdapter : Adapter<GetGoalContentsQuery.GoalLite> {
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "name",
    "en_name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGoalContentsQuery.GoalLite {
    var _id: String? = null
    var _name: String? = null
    var _enName: String? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // Unlike the other two fields, id is read with the non-null StringAdapter.
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException when the object carried no id key, so a GoalLite is never
    // built without one.
    return GetGoalContentsQuery.GoalLite(
      id = _id!!,
      name = _name,
      enName = _enName
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGoalContentsQuery.GoalLite) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    // Written back under the key en_name, not under the property name enName.
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
  }
}
