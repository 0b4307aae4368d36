package app.api.adapter

import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Reads and writes one RecipeFragment.Goal as name/value pairs without the surrounding object.
 */
object GoalAdapter : Adapter<RecipeFragment.Goal> {
  private val FIELD_NAMES: List<String> = listOf("id", "name", "en_name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecipeFragment.Goal {
    var _id: String? = null
    var _name: String? = null
    var _enName: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Only id uses the non-nullable adapter. If the key never appears, the !! below throws
        // NullPointerException.
        0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _enName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RecipeFragment.Goal(
      id = _id!!,
      name = _name,
      en_name = _enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecipeFragment.Goal,
  ) {
    writeFragment(writer, customScalarAdapters, value)
  }

  fun writeFragment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecipeFragment.Goal,
  ) {
    writer.q("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.q("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
  }
}
