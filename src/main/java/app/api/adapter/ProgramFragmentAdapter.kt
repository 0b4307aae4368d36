package app.api.adapter

import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

public object ProgramFragmentAdapter : Adapter<ProgramFragment> {
  /**
   * Each name's index is its branch number in fromJson. "isSeries" at 5 is the only Boolean field.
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
    // Loops until selectName gives an index outside 0–5. Duplicated keys overwrite earlier values.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _enName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _imageSmall = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _shortDescription = Adapters.NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        5 -> _isSeries = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! is used here, so absent keys never throw and simply stay null.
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

	fun writeFragment(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		`value`: ProgramFragment,
	) {
    writer.q("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.q("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.q("imageSmall")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageSmall)
    writer.q("shortDescription")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    // Uses the Boolean adapter, so the value is written as a JSON boolean rather than a string.
    writer.q("isSeries")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSeries)
  }
}
