/*
 * Reads and writes the editProfile result of the set timezone mutation, which carries only a
 * string id. fromJson loops until no listed field remains, and a response lacking "id" makes id!!
 * throw NullPointerException. toJson always writes the id key with its string value.
 */
package app.graphql.adapter

import app.graphql.SetTimezoneMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter7 : Adapter<SetTimezoneMutation.EditProfile> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetTimezoneMutation.EditProfile {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SetTimezoneMutation.EditProfile(
        id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetTimezoneMutation.EditProfile) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
