/*
 * Maps a goal entry of the article-list response, which has a required id plus optional name and
 * en_name. Parsing stores each matched key by the index selectName returns and stops at the first
 * result outside 0 to 2. Serialising writes the three keys in list order.
 */
package app.graphql.adapter

import app.graphql.GetArticleListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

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
        // A JSON null for id is rejected by StringAdapter, and a missing id fails at the !! below
        // with NullPointerException. name and en_name may be absent or null.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The data class keeps the snake_case property en_name. The local enName is therefore passed
    // under that name here and read back as value.en_name in toJson.
    return GetArticleListQuery.Goal(
      id = id!!,
      name = name,
      en_name = enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetArticleListQuery.Goal
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
  }
}
