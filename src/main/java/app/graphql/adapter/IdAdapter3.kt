/*
 * Reads and writes EditAgreementMutation.EditProfile, an object with one required string field,
 * id.
 */
package app.graphql.adapter

import app.graphql.EditAgreementMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdAdapter3: Adapter<EditAgreementMutation.EditProfile> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditAgreementMutation.EditProfile {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id must have been read: a missing key leaves the local null, so the !! throws a
    // NullPointerException instead of building the object.
    return EditAgreementMutation.EditProfile(
        id = id!!
    )
  }

  /**
   * Writes only the id key, the same name that fromJson matches at index 0.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditAgreementMutation.EditProfile) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id"
  )
}
