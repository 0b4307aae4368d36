/*
 * Converts the Goal of EditUserProfileMutation to and from JSON; id is required and name is
 * optional.
 */
package app.graphql.adapter

import app.graphql.EditUserProfileMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedItemAdapter4 : Adapter<EditUserProfileMutation.Goal> {
  private val RESPONSE_NAMES = listOf("id", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EditUserProfileMutation.Goal {
    var id: String? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Uses StringAdapter rather than NullableStringAdapter because id is non-null in the Goal
        // type.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! throws a NullPointerException when the object ends without an "id" key, so a Goal is
    // never built without one.
    return EditUserProfileMutation.Goal(id = id!!, name = name)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EditUserProfileMutation.Goal,
  ) {
    writer.name("id")
    // Written with the non-null adapter, matching the read side.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
