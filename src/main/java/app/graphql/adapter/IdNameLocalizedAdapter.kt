package app.graphql.adapter

import app.graphql.GetArticleListQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Maps a Goal where id is required and name and en_name may be null.
 */
object IdNameLocalizedAdapter : Adapter<GetArticleListQuery.Goal> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "en_name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetArticleListQuery.Goal {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only id uses StringAdapter; the other two fields use NullableStringAdapter.
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! throws if the object had no "id" key, so such a response fails instead of producing a
    // Goal.
    return GetArticleListQuery.Goal(
      id = id!!,
      name = name,
      enName = enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetArticleListQuery.Goal
  ) {
    writer.q("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.q("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
  }
}
