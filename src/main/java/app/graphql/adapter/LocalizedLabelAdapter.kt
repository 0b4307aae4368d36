package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object LocalizedLabelAdapter : Adapter<GetGoalContentsQuery.GoalLite> {
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "name",
    "en_name"
  )

  /**
   * Branch numbers are positions in FIELD_NAMES, and "en_name" in the JSON fills enName. A
   * repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGoalContentsQuery.GoalLite {
    var _id: String? = null
    var _name: String? = null
    var _enName: String? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _enName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is required: if it was never read, the !! throws NullPointerException. name and
    // enName may stay null.
    return GetGoalContentsQuery.GoalLite(
      id = _id!!,
      name = _name,
      enName = _enName
    )
  }

  /**
   * All three keys are emitted in FIELD_NAMES order, with null written for a missing name or
   * enName.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGoalContentsQuery.GoalLite) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
  }
}
