package app.api.adapter

import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Reads and writes ChallengeFragment as flat name/value pairs. Neither method opens or closes the
 * enclosing JSON object.
 */
object ChallengeFragmentAdapter : Adapter<app.api.adapter.ChallengeFragment> {
  /**
   * Each name's position is its branch number in fromJson. Reordering this list without
   * renumbering the branches stores values in the wrong fields.
   */
  private val FIELD_NAMES: List<String> = listOf("id", "name", "en_name", "bannerImageSmall",
      "shortDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChallengeFragment {
    var _id: String? = null
    var _name: String? = null
    var _enName: String? = null
    var _bannerImageSmall: String? = null
    var _shortDescription: String? = null
    // Any result other than 0–4 ends the loop. A repeated key keeps its last value.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _enName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _bannerImageSmall = Adapters.NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
	      4 -> _shortDescription = Adapters.NullableStringAdapter.fromJson(reader,
			      customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if "id" or "name" never appeared.
    return ChallengeFragment(
      id = _id!!,
      name = _name!!,
      enName = _enName,
      bannerImageSmall = _bannerImageSmall,
	    shortDescription = _shortDescription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChallengeFragment,
  ) {
    writeFragment(writer, customScalarAdapters, value)
  }

	fun writeFragment(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		`value`: ChallengeFragment,
	) {
    writer.q("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.q("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
    writer.q("bannerImageSmall")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageSmall)
	  writer.q("shortDescription")
	  Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
  }
}
