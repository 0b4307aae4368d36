/*
 * Converts between ChallengeFragment and a JSON object with five string keys. fromJson reads keys
 * until selectName returns a number outside 0..4, then builds the result; toJson passes straight
 * to writeFragment. Neither method begins or ends a JSON object, so the caller must already have
 * the reader or writer inside one.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeFragmentAdapter : Adapter<app.api.adapter.ChallengeFragment> {
  /**
   * Each key's position here is the number matched in fromJson's when: bannerImageSmall is 3 and
   * shortDescription is 4. Reordering the list means renumbering the branches.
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
    // If a key appears twice, its last value wins, because each branch just reassigns its
    // variable.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _bannerImageSmall = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
	      4 -> _shortDescription = NullableStringAdapter.fromJson(reader,
			      customScalarAdapters)
        else -> break
      }
    }
    // Only id and name are forced non-null. For input {"name":"x"}, _id stays null and the !!
    // throws NullPointerException.
    return ChallengeFragment(
      id = _id!!,
      name = _name!!,
      en_name = _enName,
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
    // Each key is written whether or not its value is null, in the same order as FIELD_NAMES.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("bannerImageSmall")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageSmall)
	  writer.name("shortDescription")
	  NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
  }
}
