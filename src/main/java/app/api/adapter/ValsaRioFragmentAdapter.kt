package app.api.adapter

import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object ValsaRioFragmentAdapter : Adapter<ValsaRioFragment> {
	/**
	 * Unlike ChallengeFragmentAdapter, shortDescription is index 3 and bannerImageSmall is index
	 * 4. The branches below follow this list, not that one.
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
				0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
				2 -> _enName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
				3 -> _shortDescription =
						Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

				4 -> _bannerImageSmall =
						Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// A missing "id" or "name" makes !! throw NullPointerException rather than produce a
		// partial fragment.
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

	/**
	 * Writes name/value pairs only. The enclosing object is not written here.
	 */
	fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
	                  value: ValsaRioFragment,
	) {
		writer.q("id")
		Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.q("name")
		Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
		writer.q("en_name")
		Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
		writer.q("shortDescription")
		Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
				value.shortDescription)
		writer.q("bannerImageSmall")
		Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
				value.bannerImageSmall)
	}
}
