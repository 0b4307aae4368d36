package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Maps a CommunityBoard whose four fields are all nullable, so no key is required when reading.
 */
object NamedImageItemAdapter : Adapter<GetActiveChallengeDetailQuery.CommunityBoard> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "en_name",
    "image"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetActiveChallengeDetailQuery.CommunityBoard {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var image: String? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES. Reordering that list without renumbering
      // these branches assigns values to the wrong fields.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> image = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetActiveChallengeDetailQuery.CommunityBoard(
      id = id,
      name = name,
      enName = enName,
      image = image
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetActiveChallengeDetailQuery.CommunityBoard
  ) {
    // Keys go out in RESPONSE_NAMES order under their JSON names, so the enName property is
    // written as "en_name".
    writer.q("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.q("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
    writer.q("image")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
  }
}
