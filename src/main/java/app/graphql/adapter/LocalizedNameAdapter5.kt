package app.graphql.adapter

import app.graphql.GetRecipeListQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object LocalizedNameAdapter5 : Adapter<GetRecipeListQuery.Goal> {
  /**
   * "en_name" is the wire key for englishName. This spelling must stay the same here and in
   * toJson.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "en_name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetRecipeListQuery.Goal {
    // id is required, and its absence throws when the result is built. The two names stay null
    // when missing.
    lateinit var id: kotlin.String
    var name: kotlin.String? = null
    var englishName: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> englishName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetRecipeListQuery.Goal(
        id,
        name,
        englishName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetRecipeListQuery.Goal,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.englishName)
  }
}
