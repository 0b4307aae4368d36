/*
 * Converts the article detail goal object between JSON and GetArticleDetailQuery.Goal. fromJson
 * gathers the known fields into locals in whatever order they arrive and then builds the value,
 * and toJson writes the same three keys in a fixed order. Neither method opens or closes the
 * object itself.
 */
package app.graphql.adapter

import app.graphql.GetArticleDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter6 : Adapter<GetArticleDetailQuery.Goal> {
  private val RESPONSE_NAMES = listOf("id", "name", "en_name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetArticleDetailQuery.Goal {
    var id: String? = null
    var name: String? = null
    var enName: String? = null

    while (true) {
      // The returned index picks the branch by its position in RESPONSE_NAMES, and a repeated key
      // overwrites the value read before it.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without "id" makes id!! throw NullPointerException, while a missing name or
    // en_name simply stays null.
    return GetArticleDetailQuery.Goal(
        id = id!!,
        name = name,
        en_name = enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetArticleDetailQuery.Goal
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
  }
}
