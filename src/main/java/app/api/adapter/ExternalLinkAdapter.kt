/*
 * Reads and writes Tasks2.TlcProduct as a JSON object with four optional string keys. fromJson
 * fills local variables through selectName and stops on any number outside 0..3. toJson passes to
 * writeFragment, which writes the same keys with no begin or end of object, so the caller supplies
 * the enclosing object.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ExternalLinkAdapter : Adapter<Tasks2.TlcProduct> {
  /**
   * Indices 0..3 here must match the when branches below; for example, "image" is 2 and "id" is 3.
   */
  private val FIELD_NAMES: List<String> = listOf("externalUrl", "name", "image","id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Tasks2.TlcProduct {
    var _externalUrl: String? = null
    var _name: String? = null
    var _image: String? = null
    var _id : String? =null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _externalUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
	      3 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is forced non-null, so an empty object yields a TlcProduct with all four fields
    // null rather than an exception.
    return Tasks2.TlcProduct(
      externalUrl = _externalUrl,
      name = _name,
      image = _image,
	    id = _id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.TlcProduct,
  ) {
    writeFragment(writer, customScalarAdapters, value)
  }

  fun writeFragment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.TlcProduct,
  ) {
    // All four keys are always written, so a null field still produces its key.
    writer.name("externalUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalUrl)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
	  writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
