/*
 * Reads and writes CreateNoteMutation.CreateNote, whose only field is a nullable string "id".
 * fromJson stops reading at the first selectName result other than 0, and an absent key leaves id
 * null. toJson writes the "id" name and value, null included, into an object the caller has
 * already opened.
 */
package app.graphql.adapter

import app.graphql.CreateNoteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ResourceIdAdapter: Adapter<CreateNoteMutation.CreateNote> {
  private val RESOURCE_ID_KEYS = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateNoteMutation.CreateNote {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESOURCE_ID_KEYS)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateNoteMutation.CreateNote(
      id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNoteMutation.CreateNote) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
