/*
 * Converts ProgramFragment to and from a JSON object with five string keys and one boolean key.
 * fromJson reads through selectName, putting index 5 into a Boolean through
 * NullableBooleanAdapter, and stops on any index outside 0..5. It then builds the fragment with no
 * required fields. toJson delegates to writeFragment, which writes the keys inside an object the
 * caller has already begun.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ProgramFragmentAdapter : Adapter<ProgramFragment> {
  /**
   * List positions drive the when below: "imageSmall" is 3 and "isSeries" is 5. Adding or moving a
   * name changes which branch handles it.
   */
  private val FIELD_NAMES: List<String> = listOf("id", "name", "en_name", "imageSmall",
      "shortDescription", "isSeries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgramFragment {
    var _id: String? = null
    var _name: String? = null
    var _enName: String? = null
    var _imageSmall: String? = null
    var _shortDescription: String? = null
    var _isSeries: Boolean? = null
    // The loop has no other exit than the else branch, so it ends only when selectName returns a
    // value outside 0..5.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _imageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _shortDescription = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        5 -> _isSeries = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is nullable here, so missing keys leave nulls and never throw. An empty object
    // gives six null fields.
    return ProgramFragment(
      id = _id,
      name = _name,
      en_name = _enName,
      imageSmall = _imageSmall,
      shortDescription = _shortDescription,
      isSeries = _isSeries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgramFragment,
  ) {
    writeFragment(writer, customScalarAdapters, value)
  }

	/**
	 * Writes all six keys in FIELD_NAMES order, each present even when its value is null.
	 */
	fun writeFragment(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		`value`: ProgramFragment,
	) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("imageSmall")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageSmall)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("isSeries")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSeries)
  }
}
