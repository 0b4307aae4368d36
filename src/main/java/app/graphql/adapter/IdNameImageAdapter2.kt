/*
 * Converts the Badge returned by MarkRecipeDoneMutation between JSON and Kotlin as three nullable
 * strings: id, name and image. fromJson fills the locals as matching keys arrive, in any order,
 * and stops at the first selectName result outside 0..2. toJson writes the three keys in list
 * order without opening or closing the object.
 */
package app.graphql.adapter

import app.graphql.MarkRecipeDoneMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameImageAdapter2 : Adapter<MarkRecipeDoneMutation.Badge> {
  private val RESPONSE_NAMES = listOf("id", "name", "image")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarkRecipeDoneMutation.Badge {
    var id: String? = null
    var name: String? = null
    var image: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the object held only "name": "x", for example, the badge comes back with name "x" and
    // with id and image null.
    return MarkRecipeDoneMutation.Badge(id = id, name = name, image = image)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MarkRecipeDoneMutation.Badge,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
  }
}
