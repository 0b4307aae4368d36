/*
 * Reads and writes EditUserDeviceMutation.EditProfile, whose single required field is the string
 * id.
 */
package app.graphql.adapter

import app.graphql.EditUserDeviceMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdRefAdapter: Adapter<EditUserDeviceMutation.EditProfile> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditUserDeviceMutation.EditProfile {
    var id: String? = null

    // Only the name id is matched; the loop ends on the first result other than 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Building the object fails with a NullPointerException when no id was read.
    return EditUserDeviceMutation.EditProfile(
        id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditUserDeviceMutation.EditProfile) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id"
  )
}
