/*
 * Converts ValsaRioFragment to and from a JSON object with five string keys. fromJson reads values
 * by selectName index until an index outside 0..4 ends the loop. It then builds the fragment,
 * requiring id and name. toJson delegates to writeFragment, and neither reading nor writing begins
 * or ends the object itself.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValsaRioFragmentAdapter : Adapter<ValsaRioFragment> {
	/**
	 * Here shortDescription is index 3 and bannerImageSmall is index 4. The when branches and
	 * writeFragment follow this order.
	 */
	private val FIELD_NAMES: List<String> = listOf("id", "name", "en_name", "shortDescription",
			"bannerImageSmall")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
	): ValsaRioFragment {
		var _id: String? = null
		var _name: String? = null
		var _enName: String? = null
		var _shortDescription: String? = null
		var _bannerImageSmall: String? = null
		while (true) {
			when (reader.selectName(FIELD_NAMES)) {
				// id and name use the non-null StringAdapter, while the remaining three keys
				// accept null.
				0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
				2 -> _enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				3 -> _shortDescription =
						NullableStringAdapter.fromJson(reader, customScalarAdapters)

				4 -> _bannerImageSmall =
						NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// A payload lacking id or name leaves that variable null, and its !! throws
		// NullPointerException.
		return ValsaRioFragment(
				id = _id!!,
				name = _name!!,
				en_name = _enName,
				shortDescription = _shortDescription,
				bannerImageSmall = _bannerImageSmall,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
	                    value: ValsaRioFragment,
	) {
		writeFragment(writer, customScalarAdapters, value)
	}

	fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
	                  value: ValsaRioFragment,
	) {
		// Every key is written, including nulls, in FIELD_NAMES order.
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("name")
		StringAdapter.toJson(writer, customScalarAdapters, value.name)
		writer.name("en_name")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
		writer.name("shortDescription")
		NullableStringAdapter.toJson(writer, customScalarAdapters,
				value.shortDescription)
		writer.name("bannerImageSmall")
		NullableStringAdapter.toJson(writer, customScalarAdapters,
				value.bannerImageSmall)
	}
}
