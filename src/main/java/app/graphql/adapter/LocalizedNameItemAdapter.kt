package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Maps an ImprovementArea with a required id and an optional name and en_name.
 * IdNameLocalizedAdapter uses the same shape for Goal.
 */
object LocalizedNameItemAdapter : Adapter<GetMyDaySuggestionsQuery.ImprovementArea> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "en_name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMyDaySuggestionsQuery.ImprovementArea {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! throws a NullPointerException if "id" never appeared, so a missing id fails the read
    // instead of yielding an ImprovementArea.
    return GetMyDaySuggestionsQuery.ImprovementArea(
      id = id!!,
      name = name,
      enName = enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMyDaySuggestionsQuery.ImprovementArea
  ) {
    // Keys are written under their JSON names in RESPONSE_NAMES order.
    writer.q("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.q("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
  }
}
